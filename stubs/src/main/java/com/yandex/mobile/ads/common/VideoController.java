// Stand-in for com.yandex.mobile.ads.common.VideoController, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener videoEventListener;

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        // Only stored here and never called, unlike Yandex, which reports video events.
        this.videoEventListener = videoEventListener;
    }
}
