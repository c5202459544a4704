// Stand-in for com.amazon.device.ads.DTBAdView, a class of the Amazon APS SDK (not in the build), for our bridge/ApsBidBridge.java.
package com.amazon.device.ads;

public class DTBAdView {
}
