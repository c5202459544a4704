// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAd, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private final AdInfo info;
    private RewardedAdEventListener adEventListener;

    public RewardedAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
