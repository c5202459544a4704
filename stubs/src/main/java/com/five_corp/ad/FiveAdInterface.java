// Stand-in for com.five_corp.ad.FiveAdInterface, a class of the Five SDK (not in the build), for our bridge/FiveAdBridge.java.
package com.five_corp.ad;

public class FiveAdInterface {
    private final String slotId;
    private final String fiveAdTag;
    private final CreativeType creativeType;
    private final String adParameter;
    private FiveAdListener listener;
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;

    public FiveAdInterface(String slotId, String fiveAdTag, CreativeType creativeType, String adParameter) {
        this.slotId = slotId;
        this.fiveAdTag = fiveAdTag;
        this.creativeType = creativeType;
        this.adParameter = adParameter;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getFiveAdTag() {
        return fiveAdTag;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public String getAdParameter() {
        return adParameter;
    }

    public FiveAdListener getListener() {
        return listener;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    public void setLoadListener(FiveAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setViewEventListener(FiveAdViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    // Loads the ad: the load listener hears it.
    public void loadAd() {
        if (loadListener != null) {
            loadListener.onLoad(this);
        }
    }
}
