// Stand-in for com.amazon.device.ads.DTBAdResponse, a class of the Amazon APS SDK (not in the build), for our bridge/ApsBidBridge.java.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final String bidId;
    private final String crid;
    private final String impressionUrl;
    private final HashMap<String, Object> renderingMap = new HashMap<>();
    private final Map<String, String> videoCustomParams = new HashMap<>();
    /**
     * Nothing here fills pricePoints, so getDTBAds is always empty and getPricePoints null; the
     * APS SDK fills them from the bid response.
     */
    private final Map<DTBAdSize, String> pricePoints = new LinkedHashMap<>();

    public DTBAdResponse(String bidId, String crid, String impressionUrl) {
        this.bidId = bidId;
        this.crid = crid;
        this.impressionUrl = impressionUrl;
    }

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public HashMap<String, Object> getRenderingMap() {
        return renderingMap;
    }

    // The rendering map as a Bundle of strings.
    public Bundle getRenderingBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : renderingMap.entrySet()) {
            bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return bundle;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return videoCustomParams;
    }

    public List<DTBAdSize> getDTBAds() {
        return new ArrayList<>(pricePoints.keySet());
    }

    public String getPricePoints(DTBAdSize size) {
        return pricePoints.get(size);
    }
}
