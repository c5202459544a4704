// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAd, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private final AdInfo info;
    private InterstitialAdEventListener adEventListener;

    public InterstitialAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    // Shows the ad: the ad event listener hears it.
    public void show() {
        // Displays nothing and calls back at once, unlike Yandex, which shows an ad first.
        if (adEventListener != null) {
            adEventListener.onAdShown();
        }
    }
}
