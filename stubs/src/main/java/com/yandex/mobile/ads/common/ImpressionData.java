// Stand-in for com.yandex.mobile.ads.common.ImpressionData, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
