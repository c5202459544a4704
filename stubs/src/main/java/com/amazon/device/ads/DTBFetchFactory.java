// Stand-in for com.amazon.device.ads.DTBFetchFactory, a class of the Amazon APS SDK (not in the build), for our bridge/ApsBidBridge.java.
package com.amazon.device.ads;

public final class DTBFetchFactory {
    private static DTBFetchFactory instance;

    public static synchronized DTBFetchFactory getInstance() {
        if (instance == null) {
            instance = new DTBFetchFactory();
        }
        return instance;
    }
}
