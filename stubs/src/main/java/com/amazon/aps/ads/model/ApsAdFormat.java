// Stand-in for com.amazon.aps.ads.model.ApsAdFormat, a class of the Amazon APS SDK (not in the build), for our bridge/ApsBidBridge.java.
package com.amazon.aps.ads.model;

public class ApsAdFormat {
}
