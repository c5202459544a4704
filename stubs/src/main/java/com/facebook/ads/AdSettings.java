// Stand-in for com.facebook.ads.AdSettings, a class of the Facebook Audience Network SDK (not in the build), for our bridge/FacebookSdkInfo.java, which names only its class.
package com.facebook.ads;

public class AdSettings {
}
