// Stand-in for com.five_corp.ad.FiveAdCustomLayout, a class of the Five SDK (not in the build), for our bridge/FiveAdBridge.java.
package com.five_corp.ad;

public class FiveAdCustomLayout extends FiveAdInterface {
    private final String advertiserName;

    public FiveAdCustomLayout(String slotId, String fiveAdTag, CreativeType creativeType, String adParameter,
                              String advertiserName) {
        super(slotId, fiveAdTag, creativeType, adParameter);
        this.advertiserName = advertiserName;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }
}
