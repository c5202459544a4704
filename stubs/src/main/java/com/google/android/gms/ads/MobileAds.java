// Stand-in for com.google.android.gms.ads.MobileAds, a class of the Google AdMob SDK (not in the build), for our i/AdMobInfoProvider.java, which names only its class.
package com.google.android.gms.ads;

public class MobileAds {
}
