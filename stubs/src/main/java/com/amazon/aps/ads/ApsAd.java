// Stand-in for com.amazon.aps.ads.ApsAd, a class of the Amazon APS SDK (not in the build), for our bridge/ApsBidBridge.java.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

public class ApsAd {
    private final ApsAdRequest apsAdRequest;
    private final String bidInfo;
    private final String pricePoint;
    private final String slotUuid;
    private final ApsAdFormat apsAdFormat;
    private DTBAdView adView;

    public ApsAd(ApsAdRequest apsAdRequest, String bidInfo, String pricePoint, String slotUuid, ApsAdFormat apsAdFormat) {
        this.apsAdRequest = apsAdRequest;
        this.bidInfo = bidInfo;
        this.pricePoint = pricePoint;
        this.slotUuid = slotUuid;
        this.apsAdFormat = apsAdFormat;
    }

    public ApsAdRequest getApsAdRequest() {
        return apsAdRequest;
    }

    // The request that loaded this ad.
    public ApsAdRequest getAdLoader() {
        return apsAdRequest;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    public String getPricePoint() {
        return pricePoint;
    }

    public String getSlotUuid() {
        return slotUuid;
    }

    public ApsAdFormat getApsAdFormat() {
        return apsAdFormat;
    }

    // The view that renders this ad, built on first use.
    public synchronized DTBAdView getAdView() {
        if (adView == null) {
            adView = new DTBAdView();
        }
        return adView;
    }
}
