/*
 * Tests the bridges for three ad SDKs. Each bridge reports its SDK's version, and static helpers
 * read fields from that SDK's objects. ViewEventBridge.createObjectBridge builds a listener that
 * passes each callback both to the app's own listener and to script listeners registered on the
 * BridgeContext. The seen list collects the argument lists those script listeners receive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VendorBridgesTest {
    /**
     * No config and no user info; only message dispatch is used here.
     */
    private final BridgeContext ctx = new BridgeContext(RuntimeEnvironment.getApplication(), null, "test", null);
    private final List<Object> seen = new ArrayList<>();

    /** Has the script context record each message of this name. */
    private void listen(String name) {
        // Registered with true, false, so the listener runs during dispatch and its entry is in
        // seen without idling the looper.
        ctx.addListener(name, new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext context) {
                seen.add(callback.getArgs());
                return new Result(true);
            }
        }, true, false);
    }

    /** What a script does to put itself between a vendor object and the app's listener. */
    private Object bridgeOver(Class<?> type, Object appListener, String name) {
        listen(name);
        // The arguments are the interface to implement, the app listener to forward to, true, and
        // the message name the script listens on.
        return new ViewEventBridge().createObjectBridge(ctx, new ArrayList<>(Arrays.asList(type, appListener, true, name)));
    }

    @Test
    public void bridgesReportTheirSdksVersion() {
        // Each version must match what the SDK itself reports.
        assertEquals(MobileAds.getLibraryVersion(), new YandexAdsBridge("yandex").getSdkVersion());
        assertEquals(FiveAd.getSdkSemanticVersion(), new FiveAdBridge("five").getSdkVersion());
        assertEquals(MaioAds.getSdkVersion(), new MaioAdapter("maio").getSdkVersion());
    }

    @Test
    public void functionsReadValuesFromVendorObjects() {
        AdInfo info = new AdInfo("unit-7");
        // Reads the ad unit id through the interstitial's info object.
        assertEquals("unit-7", YandexAdsBridge.callExtractAdUnitId(YandexAdsBridge.callExtractInterstitialInfo(new InterstitialAd(info))));
        assertEquals(5, YandexAdsBridge.callGetRewardAmount(new Reward(5, "coins")));
        assertEquals("coins", YandexAdsBridge.callGetRewardType(new Reward(5, "coins")));
        assertEquals("http://cdn/v.mp4", YandexAdsBridge.callGetMediaFileUrl(
                YandexAdsBridge.callExtractMediaFile(new VideoAd(new MediaFile("http://cdn/v.mp4"), "{}"))));

        FiveAdCustomLayout layout = new FiveAdCustomLayout("slot-1", "tag", null, "param", "Acme");
        assertEquals("app-9", FiveAdBridge.callGetAppId(new FiveAdConfig("app-9")));
        assertEquals("slot-1", FiveAdBridge.callGetSlotId(layout));
        assertEquals("Acme", FiveAdBridge.callGetAdvertiserName(layout));
        // Must return the SDK's own singleton instance.
        assertSame(FiveAd.getSingleton(), FiveAdBridge.callGetSingleton());
    }

    @Test
    public void replacedListenersReachTheScriptAndTheAppListener() {
        List<String> app = new ArrayList<>();
        InterstitialAd interstitial = new InterstitialAd(new AdInfo("unit"));
        // The bridge takes the app listener's place on the interstitial, and show() then fires its
        // shown callback.
        YandexAdsBridge.callSetInterstitialListener(interstitial, (InterstitialAdEventListener) bridgeOver(
                InterstitialAdEventListener.class, (InterstitialAdEventListener) () -> app.add("shown"), "yandex"));
        interstitial.show();

        FiveAdInterface five = new FiveAdInterface("slot", "tag", null, "param");
        // loadAd fires the load callback with the ad itself.
        FiveAdBridge.callSetLoadListener(five, (FiveAdLoadListener) bridgeOver(
                FiveAdLoadListener.class, (FiveAdLoadListener) ad -> app.add("loaded " + ad.getSlotId()), "five"));
        five.loadAd();

        // This SDK keeps its listener in a static, so the bridge is set once for the whole SDK.
        MaioAdapter.setListenerFromHandler((MaioAdsListenerInterface) bridgeOver(
                MaioAdsListenerInterface.class, (MaioAdsListenerInterface) zone -> app.add("maio " + zone), "maio"));
        MaioAds.show("zone-3");

        // Each app listener still got its call, in the order the ads fired.
        assertEquals(Arrays.asList("shown", "loaded slot", "maio zone-3"), app);
        assertEquals(3, seen.size());
        // In each recorded list the item at index 1 is the callback's method name, and from index
        // 2 come that callback's own arguments.
        assertEquals("onAdShown", ((List<?>) seen.get(0)).get(1));
        assertEquals(Arrays.asList("onLoad", five), ((List<?>) seen.get(1)).subList(1, 3));
        assertEquals(Arrays.asList("onAdShown", "zone-3"), ((List<?>) seen.get(2)).subList(1, 3));
    }
}
