// Stand-in for com.amazon.device.ads.DTBAdSize, a class of the Amazon APS SDK (not in the build), for our bridge/ApsBidBridge.java.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private final String slotUUID;
    private final AdType adType;
    private final boolean interstitial;
    private final JSONObject pubSettings = new JSONObject();

    public DTBAdSize(String slotUUID, AdType adType, boolean interstitial) {
        this.slotUUID = slotUUID;
        this.adType = adType;
        this.interstitial = interstitial;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    public AdType getDTBAdType() {
        return adType;
    }

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public boolean isInterstitialAd() {
        return interstitial;
    }
}
