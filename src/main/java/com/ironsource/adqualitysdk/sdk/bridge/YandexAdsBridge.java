/*
 * Exposes a fixed set of Yandex Mobile Ads getters and listener setters to a script-driven host
 * through named handlers. resolveClass maps short names to SDK classes, and buildHandlers
 * registers one BridgeHandler per operation. Each handler unpacks its argument list, casts the
 * entries and calls a package-level call* wrapper, which calls a private helper that makes the
 * single SDK call. Class names and handler keys are built by decryptString and
 * decodeStringWithOffsets, which run under their own locks. Two static counters, stateIndex and
 * stateCounter, are advanced on most calls, and their parity selects the branch each method takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor only forwards the name, so all behaviour specific to this SDK lives in the
 * overrides and static helpers below.
 */
public final class YandexAdsBridge extends BaseAdapter {
    /**
     * Every write sets this counter to the other counter plus a constant, reduced mod 128. Both
     * counters start non-negative, so after any update it lies in 0..127.
     */
    private static int stateIndex = 1;
    /**
     * Partner counter to stateIndex, starting at 0; methods alternate which counter they read and
     * which they write. Example: callExtractInterstitialInfo from the initial state computes 0 +
     * 13 = 13, stores 13 in stateIndex, and since 13 is odd returns the interstitial info.
     */
    private static int stateCounter = 0;
    /**
     * Subtracted from every character in decryptString after keyModifier is added, so the net
     * shift per character is keyModifier minus this value.
     */
    private static int decodeKey = 43;
    /**
     * Table that decodeStringWithOffsets slices, using layout[0] as the start and layout[1] as the
     * length; it begins with no elements and is only read in this class.
     */
    private static char[] encodedChars = new char[0];

    /**
     * Returns the AdInfo of an interstitial through extractInterstitialInfo. An odd stateCounter +
     * 13 returns the info; an even sum calls the helper and then ends in a throw instead of
     * returning.
     */
    static AdInfo callExtractInterstitialInfo(InterstitialAd interstitialAd) {
        int next = stateCounter + 13;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            extractInterstitialInfo(interstitialAd);
            throw null;
        }
        return extractInterstitialInfo(interstitialAd);
    }

    /**
     * Returns the reward's type string through getRewardType. An odd stateCounter + 125 returns
     * it, while an even sum makes the call and then throws, so callers get no value on that path.
     */
    static String callGetRewardType(Reward reward) {
        int next = stateCounter + 125;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            getRewardType(reward);
            throw null;
        }
        return getRewardType(reward);
    }

    /**
     * Gives the AdInfo of a rewarded ad through extractRewardedInfo. The second counter update
     * only moves stateIndex forward and has no effect on the returned value.
     */
    static AdInfo callExtractRewardedInfo(RewardedAd rewardedAd) {
        int next = stateCounter + 93;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            extractRewardedInfo(rewardedAd);
            throw null;
        }
        AdInfo info = extractRewardedInfo(rewardedAd);
        int next2 = stateCounter + 65;
        stateIndex = next2 % 128;
        int i = next2 % 2;
        return info;
    }

    /**
     * Registers the rewarded-ad listener through setRewardedListener. The listener is installed
     * before the second counter check, so the SDK side effect has already happened whichever
     * branch that check takes.
     */
    static void callSetRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedListener) {
        int next = stateIndex + 107;
        stateCounter = next % 128;
        int i = next % 2;
        setRewardedListener(rewardedAd, rewardedListener);
        int next2 = stateCounter + 91;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            int i2 = 86 / 0;
        }
    }

    /**
     * Returns the reward amount only when stateIndex + 119 is even; an odd sum calls the helper
     * and throws. Example: stateIndex 1 gives 120, which is even, so the amount is fetched and
     * stateCounter + 87 then decides the exit.
     */
    static int callGetRewardAmount(Reward reward) {
        int next = stateIndex + 119;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            getRewardAmount(reward);
            throw null;
        }
        int amount = getRewardAmount(reward);
        int next2 = stateCounter + 87;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return amount;
    }

    /**
     * Fetches the MediaFile of a video ad through extractMediaFile, then sets stateIndex from
     * stateCounter + 111; the fetched object is returned only when that sum is odd.
     */
    static MediaFile callExtractMediaFile(VideoAd videoAd) {
        int next = stateIndex + 87;
        stateCounter = next % 128;
        int i = next % 2;
        MediaFile mediaFile = extractMediaFile(videoAd);
        int next2 = stateCounter + 111;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return mediaFile;
    }

    /**
     * Resolves the ad unit id of an AdInfo and backs the first handler registered in
     * buildHandlers. An even stateIndex + 107 proceeds to the lookup, and the second sum,
     * stateIndex + 29, decides the exit.
     */
    static String callExtractAdUnitId(AdInfo info) {
        int next = stateIndex + 107;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            extractAdUnitId(info);
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        String adUnitId = extractAdUnitId(info);
        int next2 = stateIndex + 29;
        stateCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int i = 52 / 0;
        }
        return adUnitId;
    }

    /**
     * Installs a banner listener through setBannerListener. Both counter updates here only store
     * values and neither one branches, so no path in this wrapper skips the setter.
     */
    static void callSetBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerListener) {
        int next = stateCounter + 63;
        stateIndex = next % 128;
        int i = next % 2;
        setBannerListener(bannerAdView, bannerListener);
        int next2 = stateIndex + 23;
        stateCounter = next2 % 128;
        int i2 = next2 % 2;
    }

    /**
     * Returns the media file URL string through getMediaFileUrl; the parity of stateCounter + 55
     * decides whether the value is handed back.
     */
    static String callGetMediaFileUrl(MediaFile mediaFile) {
        int next = stateCounter + 43;
        stateIndex = next % 128;
        int i = next % 2;
        String url = getMediaFileUrl(mediaFile);
        int next2 = stateCounter + 55;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            int i2 = 77 / 0;
        }
        return url;
    }

    /**
     * Returns the info string of a VideoAd. The parity computed before the call (stateCounter +
     * 31) is tested after it, so one counter read controls both the stateIndex update and the exit
     * branch.
     */
    static String callExtractVideoAdInfo(VideoAd videoAd) {
        int next = stateCounter + 31;
        stateIndex = next % 128;
        int i = next % 2;
        String info = extractVideoAdInfo(videoAd);
        if (i == 0) {
            int i2 = 8 / 0;
        }
        return info;
    }

    /**
     * Attaches a VideoEventListener to a VideoController. As in callExtractVideoAdInfo, the parity
     * i from the first update is tested only after the setter has run.
     */
    static void callSetVideoListener(VideoController videoController, VideoEventListener videoListener) {
        int next = stateIndex + 121;
        stateCounter = next % 128;
        int i = next % 2;
        setVideoListener(videoController, videoListener);
        if (i != 0) {
            int i2 = 89 / 0;
        }
    }

    /**
     * Returns the raw impression payload string from ImpressionData. The first update writes
     * stateCounter from stateIndex, and the second writes stateIndex from that new stateCounter,
     * chaining the two counters.
     */
    static String callExtractRawData(ImpressionData impressionData) {
        int next = stateIndex + 7;
        stateCounter = next % 128;
        int i = next % 2;
        String rawData = extractRawData(impressionData);
        int next2 = stateCounter + 101;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            int i2 = 82 / 0;
        }
        return rawData;
    }

    /**
     * Installs an interstitial listener; the setter runs before either parity test, so the
     * listener is set on every path that gets past the cast. Both sums add an odd constant to the
     * same stateCounter, which is not changed in between, so they share parity: the method returns
     * normally only when stateCounter is even.
     */
    static void callSetInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialListener) {
        int next = stateCounter + 89;
        stateIndex = next % 128;
        int i = next % 2;
        setInterstitialListener(interstitialAd, interstitialListener);
        if (i == 0) {
            throw null;
        }
        int next2 = stateCounter + 87;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes the adapter name straight to BaseAdapter; this class keeps no state per instance.
     */
    public YandexAdsBridge(String name) {
        super(name);
    }

    /**
     * Reports the Yandex SDK library version string from MobileAds.getLibraryVersion, which is
     * returned when stateCounter + 65 is odd.
     */
    @Override
    public final String getSdkVersion() {
        int next = stateCounter + 69;
        stateIndex = next % 128;
        int i = next % 2;
        String libraryVersion = MobileAds.getLibraryVersion();
        int next2 = stateCounter + 65;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return libraryVersion;
    }

    /**
     * Maps a short class name to the Yandex or reward-data Class it stands for, or returns null
     * for names it does not know. A first switch on shortName.hashCode() narrows the name to one
     * candidate, and equals() against a built string confirms it, which guards against hash
     * collisions. A match stores a selector in c, and a second switch turns that selector into a
     * class. c starts at 65535, which no case of the second switch handles, so an unmatched name
     * falls to default.
     */
    @Override
    final Class resolveClass(String shortName) {
        char c = 65535;
        switch (shortName.hashCode()) {
            case -1850459313: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Each decoder argument combines a literal with a platform query; the decoded text
                // is interned and compared with equals, so only an exact match sets the selector.
                if (shortName.equals(decryptString(5 - TextUtils.lastIndexOf("", '0', 0), "", true, 5 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), 144 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    c = 14;
                    break;
                }
                break;
            }
            case -1836618638:
                if (shortName.equals(decryptString(AndroidCharacter.getMirror('0') - 38, "", false, 2 - ((int) PointF.length(0.0f, 0.0f)), (ViewConfiguration.getTouchSlop() >> 8) + 144).intern())) {
                    c = 0;
                    break;
                }
                break;
            case -1666698098:
                if (shortName.equals(decryptString(9 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "", false, 9 - Color.blue(0), 140 - Color.red(0)).intern())) {
                    int next = stateIndex + 19;
                    stateCounter = next % 128;
                    int i = next % 2;
                    c = 6;
                    break;
                }
                break;
            case -1401317165:
                // Matches here go through decodeStringWithOffsets instead; a match selects 10,
                // which the second switch maps to VideoEventListener.
                if (shortName.equals(decodeStringWithOffsets("", true, new int[]{}).intern())) {
                    c = '\n';
                    break;
                }
                break;
            case -1338246468:
                if (shortName.equals(decryptString(41 - View.getDefaultSize(0, 0), "", true, 25 - TextUtils.getTrimmedLength(""), 139 + ((int) PointF.length(0.0f, 0.0f))).intern())) {
                    c = 8;
                    break;
                }
                break;
            case -1139615429: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The selector depends on stateIndex + 51: an odd sum gives 0 and an even sum
                // gives 1. Both map to AdActivity in the second switch, so the returned class is
                // the same either way.
                if (shortName.equals(decryptString(39 - View.resolveSize(0, 0), "", false, 32 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), 140 + View.MeasureSpec.getMode(0)).intern())) {
                    int next2 = stateIndex + 51;
                    stateCounter = next2 % 128;
                    if (next2 % 2 != 0) {
                        c = 0;
                        break;
                    } else {
                        c = 1;
                        break;
                    }
                }
                break;
            }
            case -1115843213:
                if (shortName.equals(decryptString(14 - View.MeasureSpec.makeMeasureSpec(0, 0), "", true, 1 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 146 + Color.argb(0, 0, 0, 0)).intern())) {
                    int next3 = stateIndex + 3;
                    stateCounter = next3 % 128;
                    int i2 = next3 % 2;
                    c = 5;
                    break;
                }
                break;
            case -650052115:
                if (shortName.equals(decodeStringWithOffsets(null, true, new int[]{}).intern())) {
                    int next4 = stateCounter + 49;
                    stateIndex = next4 % 128;
                    int i3 = next4 % 2;
                    int next5 = stateIndex + 37;
                    stateCounter = next5 % 128;
                    int i4 = next5 % 2;
                    c = 17;
                    break;
                }
                break;
            case -610771047: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (shortName.equals(decryptString(9 - TextUtils.indexOf("", '0', 0), "", false, 2 - TextUtils.getOffsetBefore("", 0), 143 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                    c = 20;
                    break;
                }
                break;
            }
            case -609786639:
                if (shortName.equals(decodeStringWithOffsets("", false, new int[]{}).intern())) {
                    c = 15;
                    break;
                }
                break;
            case -572702516:
                if (shortName.equals(decryptString(9 + Color.argb(0, 0, 0, 0), "", true, 9 + (ViewConfiguration.getFadingEdgeLength() >> 16), 144 - ExpandableListView.getPackedPositionType(0)).intern())) {
                    c = 3;
                    break;
                }
                break;
            case -564429827: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (shortName.equals(decryptString(23 - ExpandableListView.getPackedPositionGroup(0), "", false, 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 144 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    int next6 = stateCounter + 7;
                    stateIndex = next6 % 128;
                    // A match yields 16 (RewardedAdEventListener) when stateCounter + 7 is odd. On
                    // an even sum the selector is 47, which the second switch does not list, so
                    // the method returns null.
                    c = next6 % 2 == 0 ? '/' : 16;
                    break;
                }
                break;
            }
            case -150968480:
                if (shortName.equals(decryptString(9 - (ViewConfiguration.getScrollBarSize() >> 8), "", false, 7 + View.MeasureSpec.makeMeasureSpec(0, 0), 139 - ExpandableListView.getPackedPositionType(0)).intern())) {
                    c = 18;
                    break;
                }
                break;
            case 308060116:
                if (shortName.equals(decodeStringWithOffsets("", false, new int[]{}).intern())) {
                    c = 7;
                    break;
                }
                break;
            case 320151695:
                if (shortName.equals(decodeStringWithOffsets(null, true, new int[]{}).intern())) {
                    c = '\f';
                    break;
                }
                break;
            case 871099991:
                if (shortName.equals(decryptString(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", false, 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Gravity.getAbsoluteGravity(0, 0) + 147).intern())) {
                    int next7 = stateIndex + 43;
                    stateCounter = next7 % 128;
                    int i5 = next7 % 2;
                    c = '\t';
                    break;
                }
                break;
            case 957243679:
                if (shortName.equals(decodeStringWithOffsets("", true, new int[]{}).intern())) {
                    int next8 = stateCounter + 113;
                    stateIndex = next8 % 128;
                    // Same pattern as above: an odd stateCounter + 113 gives 11,
                    // BannerAdEventListener, while an even sum gives 36, which falls to default
                    // and returns null.
                    c = next8 % 2 == 0 ? '$' : 11;
                    break;
                }
                break;
            case 1228411167:
                if (shortName.equals(decryptString(26 - TextUtils.indexOf("", '0', 0), "", false, 18 - View.combineMeasuredStates(0, 0), android.os.Process.getGidForName("") + 147).intern())) {
                    c = '\r';
                    break;
                }
                break;
            case 1955530641: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (shortName.equals(decryptString(6 + TextUtils.indexOf("", ""), "", false, 1 + (ViewConfiguration.getPressedStateDuration() >> 16), 137 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    int next9 = stateIndex + 105;
                    stateCounter = next9 % 128;
                    int i6 = next9 % 2;
                    c = 2;
                    break;
                }
                break;
            }
            case 1955869213:
                if (shortName.equals(decryptString(6 + (ViewConfiguration.getLongPressTimeout() >> 16), "", false, 1 + TextUtils.getOffsetAfter("", 0), 140 + (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int next10 = stateIndex + 69;
                    stateCounter = next10 % 128;
                    int i7 = next10 % 2;
                    c = 4;
                    break;
                }
                break;
            case 2117435870:
                if (shortName.equals(decodeStringWithOffsets("", true, new int[]{}).intern())) {
                    c = 19;
                    break;
                }
                break;
        }
        // Selectors 0 and 1 both give AdActivity, and 7 and 8 both give BannerAdView, so two
        // distinct names can resolve to one class.
        switch (c) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            // Reached for the initial 65535 and for any selector without its own case.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap from operation key to BridgeHandler on each call, with keys taken from
     * the decoders and interned. Handlers read inputs by position: getters take one argument at
     * index 0, and listener setters take the target at 0 and the listener at 1. A wrong type
     * raises ClassCastException, and a shorter list fails in List.get, before any SDK call. No
     * handler uses the ScriptChannel context. HashMap.put replaces earlier values, so two keys
     * that decode to the same text leave only the later handler.
     */
    @Override
    final Map<String, BridgeHandler> buildHandlers() {
        Map<String, BridgeHandler> handlers = new HashMap<>();
        String adUnitIdKey = decodeStringWithOffsets("", false, new int[]{}).intern();
        BridgeHandler adUnitIdHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // Casts the first argument to AdInfo and returns its ad unit id.
                return callExtractAdUnitId((AdInfo) args.get(0));
            }
        };
        handlers.put(adUnitIdKey, adUnitIdHandler);
        String rawDataKey = decodeStringWithOffsets("", true, new int[]{}).intern();
        BridgeHandler rawDataHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callExtractRawData((ImpressionData) args.get(0));
            }
        };
        handlers.put(rawDataKey, rawDataHandler);
        String videoListenerKey = decodeStringWithOffsets("", true, new int[]{}).intern();
        BridgeHandler videoListenerHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // Both arguments are cast before the call, so a listener of the wrong type fails
                // before the controller is touched.
                callSetVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                return null;
            }
        };
        handlers.put(videoListenerKey, videoListenerHandler);
        String interstitialInfoKey = decodeStringWithOffsets("", true, new int[]{}).intern();
        BridgeHandler interstitialInfoHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callExtractInterstitialInfo((InterstitialAd) args.get(0));
            }
        };
        handlers.put(interstitialInfoKey, interstitialInfoHandler);
        String rewardAmountKey = decodeStringWithOffsets("", true, new int[]{}).intern();
        BridgeHandler rewardAmountHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callGetRewardAmount((Reward) args.get(0));
            }
        };
        handlers.put(rewardAmountKey, rewardAmountHandler);
        String rewardTypeKey = decodeStringWithOffsets("", true, new int[]{}).intern();
        BridgeHandler rewardTypeHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callGetRewardType((Reward) args.get(0));
            }
        };
        handlers.put(rewardTypeKey, rewardTypeHandler);
        String rewardedInfoKey = decodeStringWithOffsets("", true, new int[]{}).intern();
        BridgeHandler rewardedInfoHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callExtractRewardedInfo((RewardedAd) args.get(0));
            }
        };
        handlers.put(rewardedInfoKey, rewardedInfoHandler);
        // This key and the next four come from decryptString rather than decodeStringWithOffsets,
        // with each argument built from a literal and a platform query.
        String rewardedListenerKey = decryptString(26 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", true, 17 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 145 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        BridgeHandler rewardedListenerHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // Returns null after registering, since the wrapped setter has no result to pass
                // back.
                callSetRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        };
        handlers.put(rewardedListenerKey, rewardedListenerHandler);
        String interstitialListenerKey = decryptString(30 - View.getDefaultSize(0, 0), "", false, 29 - ((int) TypedValue.complexToFraction(0, 0.0f, 0.0f)), 148 + MotionEvent.axisFromString("")).intern();
        BridgeHandler interstitialListenerHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                callSetInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                return null;
            }
        };
        handlers.put(interstitialListenerKey, interstitialListenerHandler);
        String mediaFileUrlKey = decryptString(15 - View.getDefaultSize(0, 0), "", true, 11 + View.resolveSizeAndState(0, 0, 0), 142 + ((int) AudioTrack.getMinVolume())).intern();
        BridgeHandler mediaFileUrlHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callGetMediaFileUrl((MediaFile) args.get(0));
            }
        };
        handlers.put(mediaFileUrlKey, mediaFileUrlHandler);
        String mediaFileKey = decryptString(19 - View.MeasureSpec.getMode(0), "", false, 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 140 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        BridgeHandler mediaFileHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callExtractMediaFile((VideoAd) args.get(0));
            }
        };
        handlers.put(mediaFileKey, mediaFileHandler);
        String videoAdInfoKey = decryptString(14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", false, 9 - Color.alpha(0), 141 + ((int) TypedValue.complexToFloat(0))).intern();
        BridgeHandler videoAdInfoHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return callExtractVideoAdInfo((VideoAd) args.get(0));
            }
        };
        handlers.put(videoAdInfoKey, videoAdInfoHandler);
        String bannerListenerKey = decodeStringWithOffsets("", true, new int[]{}).intern();
        BridgeHandler bannerListenerHandler = new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                callSetBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        };
        handlers.put(bannerListenerKey, bannerListenerHandler);
        // Moves stateCounter forward once all handlers are in place; the map is returned whatever
        // the parity.
        int next = stateIndex + 73;
        stateCounter = next % 128;
        int i = next % 2;
        return handlers;
    }

    /**
     * Reads getAdUnitId from the AdInfo; a null info raises NullPointerException here. The
     * stateIndex + 19 check decides whether the id is returned.
     */
    private static String extractAdUnitId(AdInfo info) {
        int next = stateIndex + 7;
        stateCounter = next % 128;
        int i = next % 2;
        String adUnitId = info.getAdUnitId();
        int next2 = stateIndex + 19;
        stateCounter = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return adUnitId;
    }

    /**
     * Returns ImpressionData.getRawData(); the parity of stateIndex + 117 is fixed before the call
     * and tested after it.
     */
    private static String extractRawData(ImpressionData impressionData) {
        int next = stateIndex + 117;
        stateCounter = next % 128;
        int i = next % 2;
        String rawData = impressionData.getRawData();
        if (i != 0) {
            int i2 = 5 / 0;
        }
        return rawData;
    }

    /**
     * Passes the listener to VideoController.setVideoEventListener; the counter updates around the
     * call do not gate it.
     */
    private static void setVideoListener(VideoController videoController, VideoEventListener videoListener) {
        int next = stateIndex + 39;
        stateCounter = next % 128;
        int i = next % 2;
        videoController.setVideoEventListener(videoListener);
        int next2 = stateIndex + 35;
        stateCounter = next2 % 128;
        int i2 = next2 % 2;
    }

    /**
     * Returns InterstitialAd.getInfo() without branching; the two counter updates only write
     * stateCounter.
     */
    private static AdInfo extractInterstitialInfo(InterstitialAd interstitialAd) {
        int next = stateIndex + 17;
        stateCounter = next % 128;
        int i = next % 2;
        AdInfo info = interstitialAd.getInfo();
        int next2 = stateIndex + 119;
        stateCounter = next2 % 128;
        int i2 = next2 % 2;
        return info;
    }

    /**
     * Returns Reward.getAmount() when stateIndex + 99 is even, which means stateIndex is odd. On
     * an odd sum, getAmount is still called once before the method throws.
     */
    private static int getRewardAmount(Reward reward) {
        int next = stateIndex + 99;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            reward.getAmount();
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return reward.getAmount();
    }

    /**
     * Returns Reward.getType() when stateCounter + 15 is odd, which means stateCounter is even.
     */
    private static String getRewardType(Reward reward) {
        int next = stateCounter + 15;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            reward.getType();
            throw null;
        }
        return reward.getType();
    }

    /**
     * Reads RewardedAd.getInfo(). stateIndex is written and then read again, so the second check
     * depends on the value just stored. Example: stateCounter 0 gives stateIndex 85, then 85 + 69
     * = 154 makes stateCounter 26; 154 is even, so the info is returned.
     */
    private static AdInfo extractRewardedInfo(RewardedAd rewardedAd) {
        int next = stateCounter + 85;
        stateIndex = next % 128;
        int i = next % 2;
        AdInfo info = rewardedAd.getInfo();
        int next2 = stateIndex + 69;
        stateCounter = next2 % 128;
        if (next2 % 2 != 0) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return info;
    }

    /**
     * Calls RewardedAd.setAdEventListener. The listener is set before the parity test on i, so the
     * registration stands on either path.
     */
    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedListener) {
        int next = stateIndex + 99;
        stateCounter = next % 128;
        int i = next % 2;
        rewardedAd.setAdEventListener(rewardedListener);
        if (i != 0) {
            int i2 = 77 / 0;
        }
        int next2 = stateIndex + 43;
        stateCounter = next2 % 128;
        int i3 = next2 % 2;
    }

    /**
     * Calls InterstitialAd.setAdEventListener, then sets stateIndex from stateCounter + 111, which
     * is tested for parity after the listener is already in place.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialListener) {
        int next = stateCounter + 47;
        stateIndex = next % 128;
        int i = next % 2;
        interstitialAd.setAdEventListener(interstitialListener);
        int next2 = stateCounter + 111;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            int i2 = 93 / 0;
        }
    }

    /**
     * Returns MediaFile.getUrl() when stateIndex + 53 is even, which means stateIndex is odd; the
     * initial stateIndex of 1 meets this.
     */
    private static String getMediaFileUrl(MediaFile mediaFile) {
        int next = stateIndex + 53;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            mediaFile.getUrl();
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return mediaFile.getUrl();
    }

    /**
     * Returns VideoAd.getMediaFile() when stateCounter + 113 is odd, then advances stateCounter
     * from the stateIndex it has just written.
     */
    private static MediaFile extractMediaFile(VideoAd videoAd) {
        int next = stateCounter + 113;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            videoAd.getMediaFile();
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        MediaFile mediaFile = videoAd.getMediaFile();
        int next2 = stateIndex + 5;
        stateCounter = next2 % 128;
        int i = next2 % 2;
        return mediaFile;
    }

    /**
     * Returns VideoAd.getInfo() as a String. The exit test on stateCounter + 11 has the same
     * parity as the first sum, stateCounter + 95, because both constants are odd and stateCounter
     * is unchanged in between.
     */
    private static String extractVideoAdInfo(VideoAd videoAd) {
        int next = stateCounter + 95;
        stateIndex = next % 128;
        int i = next % 2;
        String info = videoAd.getInfo();
        int next2 = stateCounter + 11;
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return info;
    }

    /**
     * Calls BannerAdView.setBannerAdEventListener; neither counter update branches, so the setter
     * is reached whenever the method is entered.
     */
    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerListener) {
        int next = stateCounter + 107;
        stateIndex = next % 128;
        int i = next % 2;
        bannerAdView.setBannerAdEventListener(bannerListener);
        int next2 = stateCounter + 9;
        stateIndex = next2 % 128;
        int i2 = next2 % 2;
    }

    // Shifts every char by the key, then optionally rotates and reverses the result.
    private static String decryptString(int outputLength, String input, boolean reverseOutput, int rotationDistance, int keyModifier) {
        int i;
        // The output length comes from outputLength, not from the input, so the input must supply
        // at least outputLength chars for the loop to fill every slot.
        char[] inputChars = input != null ? input.toCharArray() : null;
        // DecodeState's loop index, current char and shift are static and shared, so the whole
        // decode runs under DecodeState.lock to keep concurrent callers from sharing one index.
        synchronized (DecodeState.lock) {
            char[] output = new char[outputLength];
            DecodeState.index = 0;
            while (true) {
                int i2 = DecodeState.index;
                int inputLength = outputLength;
                // Once every slot is written, post-processing starts and the method returns from
                // inside this branch; the enclosing loop has no other exit.
                if (i2 >= inputLength) {
                    // Rotates the output left by rotationDistance using a temporary copy, so the
                    // first rotationDistance chars move to the end. Example: length 5 and distance
                    // 2 turn ABCDE into CDEAB. A distance larger than the length makes arraycopy
                    // throw IndexOutOfBoundsException.
                    if (rotationDistance > 0) {
                        DecodeState.shift = rotationDistance;
                        char[] tempBuffer = new char[inputLength];
                        System.arraycopy(output, 0, tempBuffer, 0, inputLength);
                        System.arraycopy(tempBuffer, 0, output, inputLength - DecodeState.shift, DecodeState.shift);
                        System.arraycopy(tempBuffer, DecodeState.shift, output, 0, inputLength - DecodeState.shift);
                    }
                    // Reversal runs after rotation, so CDEAB becomes BAEDC; swapping the two steps
                    // would give a different result.
                    if (reverseOutput) {
                        char[] reversed = new char[inputLength];
                        DecodeState.index = 0;
                        while (true) {
                            i = DecodeState.index;
                            if (i >= inputLength) {
                                break;
                            }
                            reversed[i] = output[(inputLength - i) - 1];
                            DecodeState.index++;
                        }
                        output = reversed;
                    }
                    return new String(output);
                }
                // Each output char is the input char plus keyModifier minus decodeKey, with each
                // step cast to char so it wraps modulo 65536. Example: input code 10 with
                // keyModifier 50 and decodeKey 43 gives 17.
                DecodeState.value = inputChars[DecodeState.index];
                output[DecodeState.index] = (char) (DecodeState.value + keyModifier);
                output[DecodeState.index] = (char) (output[DecodeState.index] - decodeKey);
                DecodeState.index++;
            }
        }
    }

    // Takes a slice of the shared table, optionally chains it with the given bits, rotates, reverses and shifts it.
    private static String decodeStringWithOffsets(String input, boolean reverseOutput, int[] layout) {
        byte[] positionBytes;
        try {
            // A non-null input becomes a byte array with one flag per output position for the
            // chain step below; a null input skips that step.
            if (input != null) {
                positionBytes = input.getBytes("");
            } else {
                positionBytes = null;
            }
            // ArrayDecoder.index is static and reused by every loop here, so the decode holds
            // ArrayDecoder.lock for its full length.
            synchronized (ArrayDecoder.lock) {
                // layout needs at least four entries: the start and length of the slice in
                // encodedChars, then the value stored as rotationDistance, then the value stored
                // as swapDistance. The names do not match their uses: layout[2] is subtracted at
                // the end, while layout[3] drives the rotation.
                int sourceOffset = layout[0];
                int length = layout[1];
                int swapDistance = layout[3];
                int rotationDistance = layout[2];
                char[] buffer = encodedChars;
                char[] result = new char[length];
                System.arraycopy(buffer, sourceOffset, result, 0, length);
                if (positionBytes != null) {
                    char[] temp = new char[length];
                    ArrayDecoder.index = 0;
                    char carry = 0;
                    // Each char becomes twice the sliced char, plus its flag bit, minus the
                    // previous result char. Example: a slice of 3,5 with flags 1,0 gives 2*3+1-0 =
                    // 7, then 2*5-7 = 3. Any flag other than 1 counts as 0, and positionBytes must
                    // be at least length long.
                    while (ArrayDecoder.index < length) {
                        if (positionBytes[ArrayDecoder.index] == 1) {
                            temp[ArrayDecoder.index] = (char) (((result[ArrayDecoder.index] << 1) + 1) - carry);
                        } else {
                            temp[ArrayDecoder.index] = (char) ((result[ArrayDecoder.index] << 1) - carry);
                        }
                        carry = temp[ArrayDecoder.index];
                        ArrayDecoder.index++;
                    }
                    result = temp;
                }
                // Rotates left by swapDistance in the same way as decryptString; reversal follows,
                // and the subtraction comes last.
                if (swapDistance > 0) {
                    char[] swapBuffer = new char[length];
                    System.arraycopy(result, 0, swapBuffer, 0, length);
                    System.arraycopy(swapBuffer, 0, result, length - swapDistance, swapDistance);
                    System.arraycopy(swapBuffer, swapDistance, result, 0, length - swapDistance);
                }
                if (reverseOutput) {
                    char[] reversed = new char[length];
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        reversed[ArrayDecoder.index] = result[(length - ArrayDecoder.index) - 1];
                        ArrayDecoder.index++;
                    }
                    result = reversed;
                }
                // Subtracts layout[2] from every char, but only when it is positive; zero or
                // negative values leave the chars unchanged.
                if (rotationDistance > 0) {
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        result[ArrayDecoder.index] = (char) (result[ArrayDecoder.index] - layout[2]);
                        ArrayDecoder.index++;
                    }
                }
                return new String(result);
            }
        } catch (Throwable throwable) {
            throw YandexAdsBridge.rethrowUnchecked(throwable);
        }
    }

    /**
     * Because of generic erasure the cast to T is not checked at run time, so the original
     * throwable, checked or not, propagates unchanged. The RuntimeException return type only lets
     * callers write throw before the call; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Exposes the inherited hashCode through a private instance method of this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
