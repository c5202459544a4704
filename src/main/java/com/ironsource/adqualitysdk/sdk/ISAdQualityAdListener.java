package com.ironsource.adqualitysdk.sdk;

/** The host's callback for the ads the SDK sees shown and closed. */
public interface ISAdQualityAdListener {
    /**
     * Called with the ad's id and its format when the SDK sees it shown.
     */
    void adDisplayed(String adId, ISAdQualityAdType adType);

    void adClosed(String adId, ISAdQualityAdType adType);
}
