// Stand-in for com.five_corp.ad.FiveAdConfig, a class of the Five SDK (not in the build), for our bridge/FiveAdBridge.java.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
