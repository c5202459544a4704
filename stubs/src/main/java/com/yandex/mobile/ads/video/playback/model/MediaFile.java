// Stand-in for com.yandex.mobile.ads.video.playback.model.MediaFile, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    private final String url;

    public MediaFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
