// Stand-in for com.yandex.mobile.ads.banner.BannerAdView, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener bannerAdEventListener;

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        // Only stored here and never called, unlike Yandex, which sends banner events.
        this.bannerAdEventListener = bannerAdEventListener;
    }
}
