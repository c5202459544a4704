// Stand-in for com.yandex.mobile.ads.common.AdInfo, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.common;

public class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
