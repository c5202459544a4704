// Stand-in for com.yandex.mobile.ads.video.playback.model.VideoAd, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    private final MediaFile mediaFile;
    private final String info;

    public VideoAd(MediaFile mediaFile, String info) {
        this.mediaFile = mediaFile;
        this.info = info;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }

    public String getInfo() {
        return info;
    }
}
