// Stand-in for com.yandex.mobile.ads.banner.BannerAdEventListener, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
