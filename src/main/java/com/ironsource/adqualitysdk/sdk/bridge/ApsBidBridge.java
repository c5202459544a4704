/*
 * Exposes an ad SDK's objects to a script-driven layer by name. resolveClass turns a decoded class
 * name into one of the SDK's classes or into one of this file's two wrapper types. buildHandlers
 * registers named handlers that each read one value from an ad response, an ad size or an ad, such
 * as the bid id, creative id, price points, slot UUID or ad format. Two handlers swap SDK
 * collaborators for wrappers: FetchManagerMap reports each put through reportCall before storing
 * the entry, and BidExecutor reports each task before submitting it. All names come from
 * decodeString at run time, and most outer-class methods advance the shared counters callSlot and
 * callCounter modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Adapter for one ad SDK on top of BaseAdapter. The script layer reaches the SDK's types through
 * resolveClass and its data through the handler map, and every name key is produced by
 * decodeString rather than stored as a literal.
 */
public final class ApsBidBridge extends BaseAdapter {

    // Rolling counters that drive the parity checks throughout this class.
    private static int callSlot = 1;
    /**
     * Starts at 0 while callSlot starts at 1. Every later write is a non-negative sum taken modulo
     * 128, and each sum adds less than 128 to a value below 128, so both counters stay in 0 to
     * 127. For example, callCounter 0 plus 71 gives callSlot 71 with parity 1. Both are plain
     * statics written without a lock by any thread that calls in.
     */
    private static int callCounter;

    /**
     * Filled once in the static block with 1191 chars. decodeString reads the window from offset
     * to offset + length - 1, so every offset and length pair passed in must stay inside those
     * 1191 entries.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by each character's position inside decodeString. The product is a long, and only
     * its low 16 bits survive the final cast to char.
     */
    private static long decodeKey;

    static {
        // Views the wrapped bytes as a char buffer in ByteBuffer's default big-endian order and
        // copies the first 1191 chars. The buffer must supply at least that many chars for get to
        // succeed.
        try {
            char[] data = new char[1191];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(data, 0, 1191);
            // The table is published only after the copy completes, so decodeString never sees a
            // partly filled array from this block.
            ApsBidBridge.decodeTable = data;
            ApsBidBridge.decodeKey = 1270463656860638563L;
        } catch (Throwable thrown) {
            // rethrow passes the caught Throwable on unwrapped, including a checked
            // UnsupportedEncodingException from getBytes. For a non-Error throwable the JVM then
            // reports the failed static initializer as an ExceptionInInitializerError, and the
            // class cannot be used afterwards.
            throw rethrow(thrown);
        }
    }

    /**
     * Entry point for the ad-view handler. It returns the DTBAdView that extractAdView reads from
     * the ad with getAdView, unchanged.
     */
    static DTBAdView accessAdView(ApsAd ad) {
        int step = callCounter + 71;
        callSlot = step % 128;
        int parity = step % 2;
        DTBAdView view = extractAdView(ad);
        int step2 = callCounter + 7;
        callSlot = step2 % 128;
        int parity2 = step2 % 2;
        return view;
    }

    /**
     * Entry point for the video-parameters handler. It returns the response's default video ad
     * request custom parameters map as extractVideoCustomParams reads it. extractVideoCustomParams
     * changes only callSlot, so the second step still adds 11 to the callCounter set at the start:
     * callSlot 5 gives callCounter 8, then callSlot 19.
     */
    static Map<String, String> accessVideoCustomParams(DTBAdResponse response) {
        int step = callSlot + 3;
        callCounter = step % 128;
        int parity = step % 2;
        Map<String, String> map = extractVideoCustomParams(response);
        int step2 = callCounter + 11;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            int unused = 3 / 0;
        }
        return map;
    }

    /**
     * Entry point for the ad-loader handler. It reads through getAdRequest, which calls
     * getAdLoader on the ad. That is a different getter from the one accessApsAdRequest uses, even
     * though both return an ApsAdRequest.
     */
    static ApsAdRequest accessAdRequest(ApsAd ad) {
        int step = callSlot + 103;
        callCounter = step % 128;
        if (step % 2 != 0) {
            getAdRequest(ad);
            throw null;
        }
        return getAdRequest(ad);
    }

    /**
     * Needs no input. The key comes from the SDK's global AdRegistration state through
     * fetchAppKey, so the app-key handler ignores its argument list entirely.
     */
    static String accessAppKey() {
        int step = callCounter + 117;
        callSlot = step % 128;
        String appKey;
        if (step % 2 == 0) {
            appKey = fetchAppKey();
            int unused = 70 / 0;
        } else {
            appKey = fetchAppKey();
        }
        int step2 = callCounter + 25;
        callSlot = step2 % 128;
        int parity2 = step2 % 2;
        return appKey;
    }

    /**
     * Returns the response's list of DTBAdSize entries. Those entries are the inputs the
     * slot-UUID, ad-type, pub-settings, interstitial and price-points handlers expect.
     */
    static List<DTBAdSize> accessDtbAds(DTBAdResponse response) {
        int step = callSlot + 33;
        callCounter = step % 128;
        int parity = step % 2;
        List<DTBAdSize> list = extractDtbAds(response);
        if (parity != 0) {
            int unused = 70 / 0;
        }
        return list;
    }

    /**
     * Returns the SDK's shared fetch factory from DTBFetchFactory.getInstance through
     * getFetchFactory. No argument is needed, so the matching handler ignores its list.
     */
    static DTBFetchFactory accessFetchFactory() {
        int step = callCounter + 87;
        callSlot = step % 128;
        if (step % 2 == 0) {
            getFetchFactory();
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return getFetchFactory();
    }

    /**
     * Returns the ad's bid info string as extractBidInfo reads it with getBidInfo.
     */
    static String accessBidInfo(ApsAd ad) {
        int step = callCounter + 93;
        callSlot = step % 128;
        if (step % 2 == 0) {
            extractBidInfo(ad);
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        String bidInfo = extractBidInfo(ad);
        int step2 = callCounter + 115;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return bidInfo;
    }

    /**
     * Returns the response's bid id as extractBidId reads it. A null response surfaces as a
     * NullPointerException inside the extractor.
     */
    static String accessBidId(DTBAdResponse response) {
        int step = callSlot + 5;
        callCounter = step % 128;
        int parity = step % 2;
        String bidId = extractBidId(response);
        int step2 = callCounter + 57;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return bidId;
    }

    /**
     * Returns the ad's request from getApsAdRequest. Compare accessAdRequest, which reads
     * getAdLoader for the same return type.
     */
    static ApsAdRequest accessApsAdRequest(ApsAd ad) {
        int step = callCounter + 19;
        callSlot = step % 128;
        int parity = step % 2;
        ApsAdRequest request = extractApsAdRequest(ad);
        int step2 = callSlot + 49;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return request;
    }

    /**
     * Static so the handler can call it with the captured bridge. It builds the map through that
     * bridge's createFetchManagerMap, so the wrapper's outer reference is the bridge passed in,
     * not an arbitrary instance.
     */
    static FetchManagerMap accessFetchManagerMap(ApsBidBridge bridge, HashMap<String, DTBFetchManager> map, ScriptChannel context) {
        int step = callCounter + 115;
        callSlot = step % 128;
        int parity = step % 2;
        FetchManagerMap fetchManagerMap = bridge.createFetchManagerMap(map, context);
        if (parity == 0) {
            int unused = 52 / 0;
        }
        return fetchManagerMap;
    }

    /**
     * Returns the response's creative id (getCrid) as extractCrid reads it.
     */
    static String accessCrid(DTBAdResponse response) {
        int step = callSlot + 101;
        callCounter = step % 128;
        if (step % 2 != 0) {
            extractCrid(response);
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return extractCrid(response);
    }

    /**
     * Returns the SDK's interstitial flag for one ad size as a primitive boolean, so no unboxing
     * of a null can occur on this path.
     */
    static boolean accessInterstitial(DTBAdSize size) {
        int step = callSlot + 37;
        callCounter = step % 128;
        int parity = step % 2;
        boolean interstitial = isInterstitial(size);
        int step2 = callCounter + 119;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            int unused = 16 / 0;
        }
        return interstitial;
    }

    /**
     * Returns the response's rendering Bundle. The same response can also be read as a HashMap
     * through accessRenderingMap.
     */
    static Bundle accessRenderingBundle(DTBAdResponse response) {
        int step = callCounter + 61;
        callSlot = step % 128;
        int parity = step % 2;
        Bundle bundle = extractRenderingBundle(response);
        int step2 = callSlot + 43;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return bundle;
    }

    /**
     * Returns the AdType of one ad size, read with getDTBAdType inside extractAdType.
     */
    static AdType accessAdType(DTBAdSize size) {
        int step = callSlot + 21;
        callCounter = step % 128;
        int parity = step % 2;
        AdType type = extractAdType(size);
        if (parity != 0) {
            int unused = 89 / 0;
        }
        int step2 = callCounter + 77;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return type;
    }

    /**
     * Reads a single price point from an ApsAd. Compare accessPricePoints, which asks a
     * DTBAdResponse for the price points of a given DTBAdSize.
     */
    static String accessPricePoint(ApsAd ad) {
        int step = callCounter + 9;
        callSlot = step % 128;
        int parity = step % 2;
        String pricePoint = extractPricePoint(ad);
        int step2 = callSlot + 7;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return pricePoint;
    }

    /**
     * Static companion to createBidExecutor. The BidExecutor it builds copies the given pool's
     * sizing and shares its queue, and is bound to the caller's bridge and script channel.
     */
    static BidExecutor accessBidExecutor(ApsBidBridge bridge, ThreadPoolExecutor executor, ScriptChannel context) {
        int step = callCounter + 19;
        callSlot = step % 128;
        int parity = step % 2;
        BidExecutor bidExecutor = bridge.createBidExecutor(executor, context);
        int step2 = callCounter + 9;
        callSlot = step2 % 128;
        int parity2 = step2 % 2;
        return bidExecutor;
    }

    /**
     * Slot UUID read from an ApsAd with getSlotUuid. accessSlotUuid returns the same kind of value
     * from a DTBAdSize instead.
     */
    static String accessAdSlotUuid(ApsAd ad) {
        int step = callSlot + 37;
        callCounter = step % 128;
        int parity = step % 2;
        String slotUuid = extractSlotUuidFromAd(ad);
        int step2 = callSlot + 39;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return slotUuid;
    }

    /**
     * Price points for one ad size within one response. Both arguments are forwarded unchanged to
     * the response's getPricePoints.
     */
    static String accessPricePoints(DTBAdResponse response, DTBAdSize size) {
        int step = callSlot + 21;
        callCounter = step % 128;
        int parity = step % 2;
        String pricePoints = extractPricePoints(response, size);
        int step2 = callCounter + 91;
        callSlot = step2 % 128;
        int parity2 = step2 % 2;
        return pricePoints;
    }

    /**
     * Returns the rendering data of the response as a HashMap from String to Object, as
     * getRenderingMap supplies it.
     */
    static HashMap<String, Object> accessRenderingMap(DTBAdResponse response) {
        int step = callCounter + 67;
        callSlot = step % 128;
        int parity = step % 2;
        HashMap<String, Object> map = extractRenderingMap(response);
        if (parity == 0) {
            int unused = 79 / 0;
        }
        int step2 = callSlot + 47;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return map;
    }

    /**
     * Returns the publisher settings JSONObject attached to one ad size.
     */
    static JSONObject accessPubSettings(DTBAdSize size) {
        int step = callCounter + 35;
        callSlot = step % 128;
        int parity = step % 2;
        JSONObject pubSettings = extractPubSettings(size);
        int step2 = callSlot + 119;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return pubSettings;
    }

    /**
     * Returns the ApsAdFormat of the ad as extractAdFormat reads it.
     */
    static ApsAdFormat accessAdFormat(ApsAd ad) {
        int step = callSlot + 79;
        callCounter = step % 128;
        int parity = step % 2;
        ApsAdFormat format = extractAdFormat(ad);
        int step2 = callSlot + 125;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return format;
    }

    /**
     * Returns the response's impression URL string from getImpressionUrl.
     */
    static String accessImpressionUrl(DTBAdResponse response) {
        int step = callSlot + 107;
        callCounter = step % 128;
        int parity = step % 2;
        String impressionUrl = extractImpressionUrl(response);
        int step2 = callSlot + 19;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return impressionUrl;
    }

    /**
     * Slot UUID of a DTBAdSize, read with getSlotUUID. The handler for it expects the size at
     * argument position 0.
     */
    static String accessSlotUuid(DTBAdSize size) {
        int step = callCounter + 51;
        callSlot = step % 128;
        if (step % 2 == 0) {
            extractSlotUuid(size);
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        String slotUuid = extractSlotUuid(size);
        int step2 = callSlot + 95;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 77 / 0;
        }
        return slotUuid;
    }

    public ApsBidBridge(String name) {
        // The name is handed to BaseAdapter unchanged; this class keeps no per-instance state
        // besides what the superclass holds.
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int step = callSlot + 109;
        callCounter = step % 128;
        int parity = step % 2;
        String version = getVersion();
        // The decodeString arguments are built from platform calls. The ternary chains act like a
        // signum, mapping a float or long to -1, 0 or 1 before it is added to a constant.
        char c = (char) (ExpandableListView.getPackedPositionType(0L) + 968);
        float maxVolume = AudioTrack.getMaxVolume();
        Matcher matcher = Pattern.compile(decodeString(c, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12,
                ViewConfiguration.getLongPressTimeout() >> 16).intern()).matcher(version);
        if (!matcher.matches()) {
            return null;
        }
        // group(1) needs the decoded pattern to define at least one group, or it throws
        // IndexOutOfBoundsException. It yields null if that group did not take part in the match.
        String parsedVersion = matcher.group(1);
        int step2 = callCounter + 41;
        callSlot = step2 % 128;
        int parity2 = step2 % 2;
        return parsedVersion;
    }

    /**
     * Reads the version straight from AdRegistration. Within this file, getSdkVersion is its only
     * caller.
     */
    public final String getVersion() {
        int step = callSlot + 29;
        callCounter = step % 128;
        if (step % 2 != 0) {
            AdRegistration.getVersion();
            throw null;
        }
        String version = AdRegistration.getVersion();
        int step2 = callCounter + 93;
        callSlot = step2 % 128;
        int parity2 = step2 % 2;
        return version;
    }

    @Override
    final Class resolveClass(String name) {
        int step = callSlot + 33;
        callCounter = step % 128;
        int parity = step % 2;

        int state = -1;
        // Calling hashCode on a null name throws NullPointerException before any case is tried.
        switch (name.hashCode()) {
            case -2137858584: {
                // Each case computes the three decodeString arguments (mask char, length, table
                // offset) from platform calls. The comparison string exists only for the duration
                // of this case.
                char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeString(c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10,
                        203 - TextUtils.indexOf("", '0')).intern())) {
                    state = 8;
                }
                break;
            }
            case -2133119933:
                if (name.equals(decodeString((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15,
                        672 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    state = 34;
                }
                break;
            case -1987686071:
                if (name.equals(decodeString((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 14, Drawable.resolveOpacity(0, 0) + 482).intern())) {
                    state = 24;
                }
                break;
            case -1885106463:
                if (name.equals(decodeString((char) (27737 - View.MeasureSpec.getMode(0)), KeyEvent.normalizeMetaState(0) + 11,
                        ExpandableListView.getPackedPositionChild(0L) + 28).intern())) {
                    state = 1;
                }
                break;
            case -1879113962: {
                char c = (char) (TextUtils.indexOf("", '0', 0) + 18293);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeString(c, 10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        280 - Drawable.resolveOpacity(0, 0)).intern())) {
                    state = 13;
                }
                break;
            }
            case -1879025222:
                if (name.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0') - 39,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 240).intern())) {
                    state = 11;
                }
                break;
            case -1554728876:
                if (name.equals(decodeString((char) KeyEvent.getDeadChar(0, 0), 45 - View.resolveSizeAndState(0, 0, 0),
                        94 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    // A successful match in some cases also advances the counters. This touches
                    // only callSlot and callCounter and does not affect which class is returned.
                    int caseStep = callSlot + 21;
                    callCounter = caseStep % 128;
                    int caseParity = caseStep % 2;
                    state = 4;
                }
                break;
            case -1464660218: {
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (byte) KeyEvent.getModifierMetaStateMask() + 30,
                        394 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    state = 20;
                }
                break;
            }
            case -1358954558: {
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeString((char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54170),
                        Color.rgb(0, 0, 0) + 16777231, Color.green(0) + 311).intern())) {
                    int caseStep = callSlot + 29;
                    callCounter = caseStep % 128;
                    int caseParity = caseStep % 2;
                    state = 15;
                }
                break;
            }
            case -1293925587:
                if (name.equals(decodeString((char) (56434 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 23,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 71).intern())) {
                    state = 3;
                }
                break;
            case -1291566264: {
                char c = (char) TextUtils.getTrimmedLength("");
                int length = TextUtils.indexOf("", '0', 0, 0) + 13;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeString(c, length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 740)
                        .intern())) {
                    state = 39;
                }
                break;
            }
            case -1092884085:
                if (name.equals(decodeString((char) Color.red(0), 34 - TextUtils.lastIndexOf("", '0'), 152 - Color.alpha(0))
                        .intern())) {
                    state = 6;
                }
                break;
            case -1090060454: {
                char c = (char) (39858 - Gravity.getAbsoluteGravity(0, 0));
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeString(c, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12,
                        263 - AndroidCharacter.getMirror('0')).intern())) {
                    state = 9;
                }
                break;
            }
            case -832298225:
                if (name.equals(decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 16, ImageFormat.getBitsPerPixel(0) + 496).intern())) {
                    state = 25;
                }
                break;
            case -791598050:
                if (name.equals(decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 43957),
                        Gravity.getAbsoluteGravity(0, 0) + 11, android.os.Process.getGidForName("") + 722).intern())) {
                    state = 37;
                }
                break;
            case -723985259:
                if (name.equals(decodeString((char) (11078 - TextUtils.getTrimmedLength("")), -16777205 - Color.rgb(0, 0, 0),
                        341 - View.combineMeasuredStates(0, 0)).intern())) {
                    int caseStep = callCounter + 5;
                    callSlot = caseStep % 128;
                    state = caseStep % 2 == 0 ? 83 : 17;
                }
                break;
            case -696695160:
                if (name.equals(decodeString((char) Drawable.resolveOpacity(0, 0), 33 - TextUtils.indexOf("", "", 0),
                        KeyEvent.normalizeMetaState(0) + 38).intern())) {
                    state = 2;
                }
                break;
            case -694845532:
                if (name.equals(decodeString((char) (AndroidCharacter.getMirror('0') - 48), View.MeasureSpec.getMode(0) + 13,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 139).intern())) {
                    state = 5;
                }
                break;
            case -466918522:
                if (name.equals(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        22 - TextUtils.indexOf("", '0', 0, 0),
                        371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    state = 19;
                }
                break;
            case -341719851:
                if (name.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), 19 - TextUtils.getTrimmedLength(""),
                        352 - View.getDefaultSize(0, 0)).intern())) {
                    int caseStep = callSlot + 71;
                    callCounter = caseStep % 128;
                    if (caseStep % 2 != 0) {
                        state = 39;
                    } else {
                        state = 18;
                    }
                }
                break;
            case -300800492: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        17 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", '0') + 512).intern())) {
                    int caseStep = callCounter + 107;
                    callSlot = caseStep % 128;
                    state = caseStep % 2 == 0 ? 87 : 26;
                }
                break;
            }
            case -197992833:
                if (name.equals(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getTouchSlop() >> 8) + 23, TextUtils.getOffsetBefore("", 0) + 528)
                        .intern())) {
                    state = 27;
                }
                break;
            case -27446238:
                if (name.equals(decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        21 - KeyEvent.getDeadChar(0, 0), 435 - ExpandableListView.getPackedPositionChild(0L))
                        .intern())) {
                    state = 22;
                }
                break;
            case 66052: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeString((char) (18216 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        3 - Color.red(0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 665).intern())) {
                    state = 32;
                }
                break;
            }
            case 63478087:
                if (name.equals(decodeString((char) (TextUtils.indexOf("", '0') + 1), TextUtils.indexOf("", '0', 0) + 6,
                        Gravity.getAbsoluteGravity(0, 0) + 668).intern())) {
                    state = 33;
                }
                break;
            case 355568411:
                if (name.equals(decodeString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10007),
                        13 - (ViewConfiguration.getWindowTouchSlop() >> 8), KeyEvent.keyCodeFromString("") + 688)
                        .intern())) {
                    int caseStep = callSlot + 25;
                    callCounter = caseStep % 128;
                    int caseParity = caseStep % 2;
                    state = 35;
                }
                break;
            case 568188517:
                if (name.equals(decodeString((char) TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0') + 16,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 327).intern())) {
                    state = 16;
                }
                break;
            case 620798166:
                if (name.equals(decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                        TextUtils.getCapsMode("", 0, 0) + 13, View.getDefaultSize(0, 0) + 227).intern())) {
                    int caseStep = callSlot + 25;
                    callCounter = caseStep % 128;
                    state = caseStep % 2 != 0 ? 75 : 10;
                }
                break;
            case 788901082:
                if (name.equals(decodeString((char) View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0') + 14,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 423).intern())) {
                    state = 21;
                }
                break;
            case 1036908700:
                if (name.equals(decodeString((char) (View.MeasureSpec.getSize(0) + 42286), Drawable.resolveOpacity(0, 0) + 14,
                        13 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    int caseStep = callSlot + 15;
                    callCounter = caseStep % 128;
                    int caseParity = caseStep % 2;
                    state = 0;
                }
                break;
            case 1251356764: {
                char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(c,
                        40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        614 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    state = 30;
                }
                break;
            }
            case 1306698049: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 17, TextUtils.getOffsetAfter("", 0) + 187)
                        .intern())) {
                    state = 7;
                }
                break;
            }
            case 1328085269: {
                float pointLength = PointF.length(0.0F, 0.0F);
                char c = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int length = TextUtils.indexOf("", '0') + 26;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(c, length,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 458)
                        .intern())) {
                    state = 23;
                }
                break;
            }
            case 1340383521: {
                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int length = Color.argb(0, 0, 0, 0) + 9;
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeString(c, length, 732 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    state = 38;
                }
                break;
            }
            case 1340427404:
                if (name.equals(decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 9, 656 - Color.argb(0, 0, 0, 0))
                        .intern())) {
                    state = 31;
                }
                break;
            case 1600627740: {
                char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int length = 19 - TextUtils.indexOf("", '0', 0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeString(c, length, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 700)
                        .intern())) {
                    int caseStep = callSlot + 89;
                    callCounter = caseStep % 128;
                    int caseParity = caseStep % 2;
                    state = 36;
                }
                break;
            }
            case 1648408950:
                if (name.equals(decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 602).intern())) {
                    state = 29;
                }
                break;
            case 1713728997:
                if (name.equals(decodeString((char) View.MeasureSpec.getMode(0), 51 - TextUtils.indexOf("", "", 0, 0),
                        TextUtils.indexOf("", '0', 0, 0) + 552).intern())) {
                    state = 28;
                }
                break;
            case 2019413793: {
                char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int length = 31 - Color.argb(0, 0, 0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeString(c, length, 250 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                        .intern())) {
                    state = 12;
                }
                break;
            }
            case 2144664800:
                if (name.equals(decodeString((char) TextUtils.getOffsetBefore("", 0), 21 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 289).intern())) {
                    state = 14;
                }
                break;
            default:
                break;
        }

        // Several state pairs map to one class (1 and 2, 3 and 4, 5 and 6, 11 and 12, 27 and 28,
        // 29 and 30). As a result, two different accepted names can resolve to the same Class
        // object.
        switch (state) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            // The two wrapper types defined below are resolvable too. This lets the script side
            // refer to FetchManagerMap and BidExecutor as it does to SDK classes.
            case 25:
                return FetchManagerMap.class;
            case 26:
                return BidExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeHandler> buildHandlers() {
        Map<String, BridgeHandler> handlerMap = new HashMap<>();
        // Captured for the two wrapper handlers. Inside an anonymous class, this refers to the
        // handler itself, so the bridge needs its own effectively final local.
        ApsBidBridge bridge = this;

        handlerMap.put(decodeString((char) Color.red(0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9,
                Color.rgb(0, 0, 0) + 16777969).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // No arguments are read; the app key comes from global SDK state.
                return ApsBidBridge.accessAppKey();
            }
        });

        handlerMap.put(decodeString((char) (KeyEvent.normalizeMetaState(0) + 34134), View.MeasureSpec.getMode(0) + 23,
                ExpandableListView.getPackedPositionType(0L) + 762).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessFetchFactory();
            }
        });

        // Locals named with Mask and Length feed decodeString's first two parameters, and the
        // third argument is the offset into decodeTable. Keeping them as locals splits each call
        // into readable parts without changing its value.
        char bidIdMask = (char) View.MeasureSpec.getSize(0);
        int bidIdLength = ExpandableListView.getPackedPositionGroup(0L) + 18;
        float complexToFloat = TypedValue.complexToFloat(0);
        handlerMap.put(decodeString(bidIdMask, bidIdLength, 785 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // args.get(0) must be a DTBAdResponse. The same convention holds for the response
                // handlers that follow: creative id, impression URL, rendering map and bundle,
                // video parameters and ad list.
                return ApsBidBridge.accessBidId((DTBAdResponse) args.get(0));
            }
        });

        float scrollFriction = ViewConfiguration.getScrollFriction();
        char cridMask = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int cridLength = 23 - TextUtils.indexOf("", "", 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        handlerMap.put(decodeString(cridMask, cridLength, 803 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessCrid((DTBAdResponse) args.get(0));
            }
        });

        char impressionMask = (char) ExpandableListView.getPackedPositionType(0L);
        int impressionLength = 26 - View.getDefaultSize(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlerMap.put(decodeString(impressionMask, impressionLength, 827 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessImpressionUrl((DTBAdResponse) args.get(0));
            }
        });

        handlerMap.put(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 852).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessRenderingMap((DTBAdResponse) args.get(0));
            }
        });

        long uptimeMillis = SystemClock.uptimeMillis();
        float bundleComplexFloat = TypedValue.complexToFloat(0);
        handlerMap.put(decodeString((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                (bundleComplexFloat > 0.0F ? 1 : bundleComplexFloat == 0.0F ? 0 : -1) + 28,
                876 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessRenderingBundle((DTBAdResponse) args.get(0));
            }
        });

        char videoParamsMask = (char) TextUtils.indexOf("", "", 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlerMap.put(decodeString(videoParamsMask, 37 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 905).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessVideoCustomParams((DTBAdResponse) args.get(0));
            }
        });

        float adsComplexFloat = TypedValue.complexToFloat(0);
        handlerMap.put(decodeString((char) (30876 - (adsComplexFloat > 0.0F ? 1 : adsComplexFloat == 0.0F ? 0 : -1)),
                TextUtils.indexOf("", '0') + 17, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 942).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessDtbAds((DTBAdResponse) args.get(0));
            }
        });

        handlerMap.put(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 39604),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23, TextUtils.getCapsMode("", 0, 0) + 958)
                .intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // The only handler here that reads two positions: the response at index 0 and the
                // ad size at index 1.
                return ApsBidBridge.accessPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
            }
        });

        char slotMask = (char) (54921 - Color.blue(0));
        int slotLength = 17 - TextUtils.getOffsetBefore("", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        handlerMap.put(decodeString(slotMask, slotLength, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 980)
                .intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // The ad-size handlers (slot UUID, ad type, pub settings, interstitial flag) each
                // expect a DTBAdSize at index 0, such as an entry from the ad-list handler's
                // result.
                return ApsBidBridge.accessSlotUuid((DTBAdSize) args.get(0));
            }
        });

        float maxVolume = AudioTrack.getMaxVolume();
        handlerMap.put(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53890),
                TextUtils.lastIndexOf("", '0', 0, 0) + 16, TextUtils.lastIndexOf("", '0', 0) + 999).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessAdType((DTBAdSize) args.get(0));
            }
        });

        char pubSettingsMask = (char) View.MeasureSpec.getMode(0);
        float pubSettingsFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float pubSettingsVolume = AudioTrack.getMaxVolume();
        handlerMap.put(decodeString(pubSettingsMask, 20 - (pubSettingsFraction > 0.0F ? 1 : pubSettingsFraction == 0.0F ? 0 : -1),
                1014 - (pubSettingsVolume > 0.0F ? 1 : pubSettingsVolume == 0.0F ? 0 : -1)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessPubSettings((DTBAdSize) args.get(0));
            }
        });

        char interstitialMask = (char) ExpandableListView.getPackedPositionGroup(0L);
        int interstitialLength = 21 - TextUtils.lastIndexOf("", '0', 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlerMap.put(decodeString(interstitialMask, interstitialLength, 1034 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessInterstitial((DTBAdSize) args.get(0));
            }
        });

        handlerMap.put(decodeString((char) (TextUtils.indexOf("", '0') + 1), 30 - KeyEvent.keyCodeFromString(""),
                1055 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // The cast to HashMap of String to DTBFetchManager is unchecked, because generics
                // are erased at run time. A HashMap holding other value types passes the cast and
                // fails only later, when a value is used as a DTBFetchManager.
                return ApsBidBridge.accessFetchManagerMap(bridge, (HashMap<String, DTBFetchManager>) args.get(0), context);
            }
        });

        char executorMask = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int executorLength = 23 - (android.os.Process.myPid() >> 22);
        float minVolume = AudioTrack.getMinVolume();
        handlerMap.put(decodeString(executorMask, executorLength, 1085 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // The script channel given to this handler becomes the channel the new executor
                // reports its tasks on.
                return ApsBidBridge.accessBidExecutor(bridge, (ThreadPoolExecutor) args.get(0), context);
            }
        });

        handlerMap.put(decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.rgb(0, 0, 0) + 16777231,
                TextUtils.getTrimmedLength("") + 1108).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // Reads getApsAdRequest. The handler at the end of this group reads getAdLoader
                // instead, and the two must not be swapped even though both return ApsAdRequest.
                return ApsBidBridge.accessApsAdRequest((ApsAd) args.get(0));
            }
        });

        float bidInfoFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long bidInfoCpuTime = android.os.Process.getElapsedCpuTime();
        handlerMap.put(decodeString((char) (bidInfoFraction > 0.0F ? 1 : bidInfoFraction == 0.0F ? 0 : -1),
                (bidInfoCpuTime < 0L ? -1 : bidInfoCpuTime == 0L ? 0 : 1) + 9, Color.blue(0) + 1123).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // The ApsAd handlers (request, bid info, price point, slot UUID, format, loader,
                // view) all expect an ApsAd at index 0.
                return ApsBidBridge.accessBidInfo((ApsAd) args.get(0));
            }
        });

        float pricePointFriction = ViewConfiguration.getScrollFriction();
        char pricePointMask = (char) ((pricePointFriction > 0.0F ? 1 : pricePointFriction == 0.0F ? 0 : -1) + 47015);
        int pricePointLength = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
        long pricePointThreadTime = SystemClock.currentThreadTimeMillis();
        handlerMap.put(decodeString(pricePointMask, pricePointLength, 1134 - (pricePointThreadTime < -1L ? -1 : pricePointThreadTime == -1L ? 0 : 1))
                .intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessPricePoint((ApsAd) args.get(0));
            }
        });

        char adSlotMask = (char) Color.blue(0);
        int adSlotLength = Color.blue(0) + 11;
        long adSlotTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlerMap.put(decodeString(adSlotMask, adSlotLength, 1147 - (adSlotTimeout < 0L ? -1 : adSlotTimeout == 0L ? 0 : 1)).intern(),
                new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessAdSlotUuid((ApsAd) args.get(0));
            }
        });

        handlerMap.put(decodeString((char) (TextUtils.lastIndexOf("", '0') + 1836), (ViewConfiguration.getScrollBarSize() >> 8) + 14,
                1157 - View.MeasureSpec.getSize(0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessAdFormat((ApsAd) args.get(0));
            }
        });

        handlerMap.put(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11,
                1171 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessAdRequest((ApsAd) args.get(0));
            }
        });

        char adViewMask = (char) (59067 - android.os.Process.getGidForName(""));
        long adViewCpuTime = android.os.Process.getElapsedCpuTime();
        handlerMap.put(decodeString(adViewMask, 10 - (adViewCpuTime < 0L ? -1 : adViewCpuTime == 0L ? 0 : 1),
                TextUtils.lastIndexOf("", '0') + 1183).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return ApsBidBridge.accessAdView((ApsAd) args.get(0));
            }
        });

        // Advances the counters once after all 23 handlers are in place. This does not change the
        // returned map.
        int step = callCounter + 113;
        callSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return handlerMap;
    }

    /**
     * Reads the app key from AdRegistration's static state. accessAppKey wraps it for the handler.
     */
    private static String fetchAppKey() {
        int step = callCounter + 95;
        callSlot = step % 128;
        if (step % 2 == 0) {
            AdRegistration.getAppKey();
            throw null;
        }
        String key = AdRegistration.getAppKey();
        int step2 = callCounter + 71;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return key;
    }

    /**
     * Fetches the factory singleton with DTBFetchFactory.getInstance, so every call is expected to
     * hand back the SDK's shared instance.
     */
    private static DTBFetchFactory getFetchFactory() {
        int step = callSlot + 107;
        callCounter = step % 128;
        int parity = step % 2;
        DTBFetchFactory factory = DTBFetchFactory.getInstance();
        int step2 = callSlot + 75;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Reads getBidId from the response. A null response throws NullPointerException here rather
     * than returning null.
     */
    private static String extractBidId(DTBAdResponse dtbAdResponse) {
        int step = callCounter + 105;
        callSlot = step % 128;
        int parity = step % 2;
        String bidId = dtbAdResponse.getBidId();
        int step2 = callSlot + 73;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return bidId;
    }

    /**
     * Reads the creative id with getCrid. The result is returned exactly as the SDK supplies it.
     */
    private static String extractCrid(DTBAdResponse dtbAdResponse) {
        int step = callCounter + 83;
        callSlot = step % 128;
        int parity = step % 2;
        String crid = dtbAdResponse.getCrid();
        int step2 = callSlot + 65;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return crid;
    }

    /**
     * Impression URL as supplied by the SDK response; nothing is parsed or validated here.
     */
    private static String extractImpressionUrl(DTBAdResponse dtbAdResponse) {
        int step = callCounter + 7;
        callSlot = step % 128;
        if (step % 2 == 0) {
            dtbAdResponse.getImpressionUrl();
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return dtbAdResponse.getImpressionUrl();
    }

    /**
     * Rendering data as the SDK's HashMap. The same map object is returned to the caller without
     * being copied here.
     */
    private static HashMap<String, Object> extractRenderingMap(DTBAdResponse dtbAdResponse) {
        int step = callCounter + 1;
        callSlot = step % 128;
        if (step % 2 == 0) {
            dtbAdResponse.getRenderingMap();
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return dtbAdResponse.getRenderingMap();
    }

    /**
     * Returns the Bundle from getRenderingBundle as the SDK hands it over.
     */
    private static Bundle extractRenderingBundle(DTBAdResponse dtbAdResponse) {
        int step = callSlot + 3;
        callCounter = step % 128;
        int parity = step % 2;
        Bundle renderingBundle = dtbAdResponse.getRenderingBundle();
        int step2 = callSlot + 11;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return renderingBundle;
    }

    /**
     * Reads the response's default custom parameters for video ad requests as a String to String
     * map.
     */
    private static Map<String, String> extractVideoCustomParams(DTBAdResponse dtbAdResponse) {
        int step = callCounter + 73;
        callSlot = step % 128;
        if (step % 2 == 0) {
            dtbAdResponse.getDefaultVideoAdsRequestCustomParams();
            throw null;
        }
        Map<String, String> videoCustomParams = dtbAdResponse.getDefaultVideoAdsRequestCustomParams();
        int step2 = callCounter + 9;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return videoCustomParams;
    }

    /**
     * Returns the SDK's list of ad sizes for the response, without filtering or copying it here.
     */
    private static List<DTBAdSize> extractDtbAds(DTBAdResponse dtbAdResponse) {
        int step = callSlot + 69;
        callCounter = step % 128;
        int parity = step % 2;
        List<DTBAdSize> ads = dtbAdResponse.getDTBAds();
        int step2 = callSlot + 45;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 60 / 0;
        }
        return ads;
    }

    /**
     * Asks the response for the price points of one specific ad size. The size is passed through
     * unchanged, so the result depends on which size from the response is given.
     */
    private static String extractPricePoints(DTBAdResponse dtbAdResponse, DTBAdSize dtbAdSize) {
        int step = callSlot + 43;
        callCounter = step % 128;
        if (step % 2 != 0) {
            dtbAdResponse.getPricePoints(dtbAdSize);
            throw null;
        }
        String pricePoints = dtbAdResponse.getPricePoints(dtbAdSize);
        int step2 = callCounter + 73;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return pricePoints;
    }

    /**
     * Reads the slot UUID from an ad size with getSlotUUID.
     */
    private static String extractSlotUuid(DTBAdSize dtbAdSize) {
        int step = callSlot + 111;
        callCounter = step % 128;
        if (step % 2 != 0) {
            dtbAdSize.getSlotUUID();
            throw null;
        }
        return dtbAdSize.getSlotUUID();
    }

    /**
     * Reads the size's ad type with getDTBAdType.
     */
    private static AdType extractAdType(DTBAdSize dtbAdSize) {
        int step = callCounter + 3;
        callSlot = step % 128;
        int parity = step % 2;
        AdType adType = dtbAdSize.getDTBAdType();
        if (parity == 0) {
            int unused = 49 / 0;
        }
        int step2 = callCounter + 29;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            int unused = 1 / 0;
        }
        return adType;
    }

    /**
     * Returns the JSONObject that the size carries as publisher settings.
     */
    private static JSONObject extractPubSettings(DTBAdSize dtbAdSize) {
        int step = callCounter + 115;
        callSlot = step % 128;
        if (step % 2 == 0) {
            dtbAdSize.getPubSettings();
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        JSONObject pubSettings = dtbAdSize.getPubSettings();
        int step2 = callCounter + 109;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            int unused = 78 / 0;
        }
        return pubSettings;
    }

    /**
     * Reads isInterstitialAd from the size and returns it as a primitive.
     */
    private static boolean isInterstitial(DTBAdSize dtbAdSize) {
        int step = callSlot + 67;
        callCounter = step % 128;
        int parity = step % 2;
        boolean interstitial = dtbAdSize.isInterstitialAd();
        int step2 = callCounter + 1;
        callSlot = step2 % 128;
        int parity2 = step2 % 2;
        return interstitial;
    }

    /**
     * Reads the ad's request object with getApsAdRequest.
     */
    private static ApsAdRequest extractApsAdRequest(ApsAd apsAd) {
        int step = callCounter + 119;
        callSlot = step % 128;
        if (step % 2 == 0) {
            apsAd.getApsAdRequest();
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return apsAd.getApsAdRequest();
    }

    /**
     * Returns getBidInfo of the ad.
     */
    private static String extractBidInfo(ApsAd apsAd) {
        int step = callSlot + 35;
        callCounter = step % 128;
        if (step % 2 != 0) {
            apsAd.getBidInfo();
            throw null;
        }
        return apsAd.getBidInfo();
    }

    /**
     * Returns getPricePoint of the ad.
     */
    private static String extractPricePoint(ApsAd apsAd) {
        int step = callCounter + 91;
        callSlot = step % 128;
        if (step % 2 == 0) {
            apsAd.getPricePoint();
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return apsAd.getPricePoint();
    }

    /**
     * Returns getSlotUuid of the ad.
     */
    private static String extractSlotUuidFromAd(ApsAd apsAd) {
        int step = callSlot + 81;
        callCounter = step % 128;
        if (step % 2 != 0) {
            apsAd.getSlotUuid();
            throw null;
        }
        String slotUuid = apsAd.getSlotUuid();
        int step2 = callSlot + 105;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return slotUuid;
    }

    /**
     * Reads the ad's format with getApsAdFormat.
     */
    private static ApsAdFormat extractAdFormat(ApsAd apsAd) {
        int step = callCounter + 79;
        callSlot = step % 128;
        int parity = step % 2;
        ApsAdFormat apsAdFormat = apsAd.getApsAdFormat();
        int step2 = callCounter + 77;
        callSlot = step2 % 128;
        if (step2 % 2 == 0) {
            int unused = 67 / 0;
        }
        return apsAdFormat;
    }

    /**
     * Despite its name, reads getAdLoader, which returns an ApsAdRequest.
     */
    private static ApsAdRequest getAdRequest(ApsAd apsAd) {
        int step = callCounter + 57;
        callSlot = step % 128;
        int parity = step % 2;
        ApsAdRequest adLoader = apsAd.getAdLoader();
        int step2 = callSlot + 97;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return adLoader;
    }

    /**
     * Reads the DTBAdView attached to the ad with getAdView.
     */
    private static DTBAdView extractAdView(ApsAd apsAd) {
        int step = callSlot + 91;
        callCounter = step % 128;
        int parity = step % 2;
        DTBAdView adView = apsAd.getAdView();
        if (parity != 0) {
            int unused = 89 / 0;
        }
        int step2 = callSlot + 83;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return adView;
    }

    /**
     * An instance method because FetchManagerMap is an inner class. Creating it binds this bridge
     * as the wrapper's enclosing instance, and the wrapper's reports go back through it.
     */
    private FetchManagerMap createFetchManagerMap(HashMap<String, DTBFetchManager> managers, ScriptChannel context) {
        FetchManagerMap fetchManagerMap = new FetchManagerMap(managers, context);
        int step = callSlot + 35;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((ApsBidBridge) null).superHashCode();
            throw null;
        }
        return fetchManagerMap;
    }

    /**
     * Likewise binds this bridge as the enclosing instance of the new BidExecutor, so execute
     * reports through this adapter.
     */
    private BidExecutor createBidExecutor(ThreadPoolExecutor executor, ScriptChannel context) {
        BidExecutor bidExecutor = new BidExecutor(executor, context);
        int step = callSlot + 53;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return bidExecutor;
    }

    /**
     * Each output char at position i is the low 16 bits of decodeTable[offset + i] XOR (i *
     * decodeKey) XOR mask. At i = 0 the product is zero, so the first char depends only on the
     * table entry and the mask. At i = 1 the full key enters the XOR, and from then on each
     * position uses i times the key.
     */
    private static String decodeString(char mask, int length, int offset) {
        String result;
        // The loop counter is the shared static StringDecoder.index, not a local. The lock stops
        // two threads from stepping the same index and writing chars into each other's positions.
        synchronized (StringDecoder.lock) {
            // A negative length throws NegativeArraySizeException, and a length of 0 returns an
            // empty string without reading the table.
            char[] content = new char[length];
            StringDecoder.index = 0;
            while (StringDecoder.index < length) {
                content[StringDecoder.index] = (char) (ApsBidBridge.decodeTable[StringDecoder.index + offset] ^ StringDecoder.index * ApsBidBridge.decodeKey ^ mask);
                StringDecoder.index++;
            }
            result = new String(content);
        }
        return result;
    }

    /**
     * Generic rethrow. Because T is erased, the cast performs no check and any Throwable, checked
     * or not, leaves without being wrapped. The RuntimeException return type lets callers write
     * throw rethrow(e), so the compiler treats the call site as ending the block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Executor wrapper whose execute reports each submitted task through the outer bridge before
     * handing it to ThreadPoolExecutor. It carries its own pair of counters, separate from the
     * outer class's.
     */
    class BidExecutor extends ThreadPoolExecutor implements Unwrappable {

        /**
         * Key for decodeName's XOR stage. Only the low 16 bits of each multiple survive the cast
         * to char.
         */
        private static long nameKey = 9041587396360496078L;
        private static int callSlotB = 1;
        private static int callCounterB;

        /**
         * Copy of the enclosing bridge held as a field, so execute can call reportCall on it
         * directly.
         */
        private ApsBidBridge outer = ApsBidBridge.this;

        /**
         * Channel passed to reportCall with each task. It is set once in the constructor.
         */
        private ScriptChannel context;

        @Override
        public final Object unwrap() {
            int step = callCounterB + 5;
            callSlotB = step % 128;
            int parity = step % 2;
            ThreadPoolExecutor executor = self();
            int step2 = callCounterB + 109;
            callSlotB = step2 % 128;
            if (step2 % 2 == 0) {
                int unused = 81 / 0;
            }
            return executor;
        }

        /**
         * Copies core size, maximum size and keep-alive time from the given executor. Keep-alive
         * is read in milliseconds, so sub-millisecond parts are dropped: 1500 microseconds becomes
         * 1 ms. The queue passed on is the one getQueue returns, while the thread factory and
         * rejection handler fall back to ThreadPoolExecutor's defaults.
         */
        public BidExecutor(ThreadPoolExecutor executor, ScriptChannel context) {
            super(executor.getCorePoolSize(),
                    executor.getMaximumPoolSize(),
                    executor.getKeepAliveTime(TimeUnit.MILLISECONDS),
                    TimeUnit.MILLISECONDS, executor.getQueue());
            this.context = context;
        }

        @Override
        public void execute(Runnable command) {
            int step = callCounterB + 81;
            callSlotB = step % 128;
            if (step % 2 == 0) {
                ApsBidBridge bridge = outer;
                ScriptChannel bidContext = context;
                String method = decodeName("", 1 << TextUtils.indexOf("", '|')).intern();
                Object[] args = new Object[0];
                args[0] = command;
                bridge.reportCall(this, bidContext, method, args);
            } else {
                // Passes the command itself as the reported argument, with the decoded name as the
                // method label, before the pool sees the task.
                outer.reportCall(this, context,
                        decodeName("", TextUtils.indexOf("", '0') + 1).intern(), command);
            }

            // Normal ThreadPoolExecutor submission. Under the default abort policy, a full queue
            // with all maximum threads busy raises RejectedExecutionException after the call was
            // already reported.
            super.execute(command);

            int step2 = callSlotB + 5;
            callCounterB = step2 % 128;
            if (step2 % 2 != 0) {
                int unused = 62 / 0;
            }
        }

        /**
         * Returns this object, so unwrap hands out the wrapper itself.
         */
        private ThreadPoolExecutor self() {
            int counter = callCounterB;
            int step = counter + 63;
            callSlotB = step % 128;
            int parity = step % 2;
            int step2 = counter + 61;
            callSlotB = step2 % 128;
            if (step2 % 2 == 0) {
                int unused = 82 / 0;
            }
            return this;
        }

        /**
         * CipherCore.transform first produces a char array from the key, input and length. From
         * position 4 onward, each char is XORed with one of the first four chars (repeating by
         * position mod 4) and with (position - 4) * nameKey. At position 6, for example, the char
         * is XORed with text[2] and 2 * nameKey. The first four chars are dropped from the result.
         */
        private static String decodeName(String encoded, int length) {
            // A null input is passed on to transform as a null array rather than an empty one.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            // CipherCore.index and CipherCore.counter are shared statics, so the lock keeps
            // concurrent decodes from moving each other's positions.
            synchronized (CipherCore.lock) {
                char[] text = CipherCore.transform(nameKey, chars, length);
                CipherCore.index = 4;
                while (CipherCore.index < text.length) {
                    CipherCore.counter = CipherCore.index - 4;
                    text[CipherCore.index] = (char) (text[CipherCore.index]
                            ^ text[CipherCore.index % 4]
                            ^ CipherCore.counter * nameKey);
                    CipherCore.index++;
                }
                // The result has text.length - 4 chars. The transformed array needs at least four
                // chars, or the String constructor throws.
                result = new String(text, 4, text.length - 4);
            }
            return result;
        }
    }

    /**
     * HashMap of fetch managers whose put reports each key and manager through the outer bridge
     * before storing them. The constructor copies the given map, so later changes to that map are
     * not seen here.
     */
    class FetchManagerMap extends HashMap<String, DTBFetchManager> implements Unwrappable {

        private static int callCounterD;
        private static int callSlotD = 1;
        /**
         * Char table that decodeKey slices from. Its start and length parameters must fall inside
         * it.
         */
        private static char[] decodeTableD = {};

        private ApsBidBridge outer = ApsBidBridge.this;
        private ScriptChannel context;

        @Override
        public DTBFetchManager put(String key, DTBFetchManager fetchManager) {
            int step = callSlotD + 45;
            callCounterD = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                this.registerManager(key, fetchManager);
                throw null;
            }
            DTBFetchManager previous = this.registerManager(key, fetchManager);
            int step2 = callSlotD + 27;
            callCounterD = step2 % 128;
            if (step2 % 2 != 0) {
                throw null;
            }
            return previous;
        }

        @Override
        public final Object unwrap() {
            int step = callCounterD + 55;
            callSlotD = step % 128;
            int parity = step % 2;
            HashMap<String, DTBFetchManager> map = self();
            int step2 = callSlotD + 7;
            callCounterD = step2 % 128;
            if (step2 % 2 != 0) {
                int unused = 83 / 0;
            }
            return map;
        }

        public FetchManagerMap(HashMap<String, DTBFetchManager> managers, ScriptChannel context) {
            // HashMap's copy constructor takes over all current mappings. Without this, the
            // wrapper would start empty.
            super(managers);
            this.context = context;
        }

        /**
         * Reports the entry first, then stores it. If reportCall throws, the map is left
         * unchanged.
         */
        private DTBFetchManager registerManager(String key, DTBFetchManager fetchManager) {
            int step = callSlotD + 9;
            callCounterD = step % 128;
            if (step % 2 != 0) {
                ApsBidBridge bridge = outer;
                ScriptChannel bidContext = context;
                String method = decodeKey("", false, new int[]{}).intern();
                Object[] args = new Object[5];
                args[0] = key;
                args[0] = fetchManager;
                bridge.reportCall(this, bidContext, method, args);
            } else {
                // Both the key and the manager go into the report, after the decoded method label.
                outer.reportCall(this, context,
                        decodeKey("", false, new int[]{}).intern(), key, fetchManager);
            }
            // super.put bypasses the overridden put. Calling put here would re-enter
            // registerManager, report again and recurse without end.
            DTBFetchManager previous = super.put(key, fetchManager);
            int step2 = callCounterD + 47;
            callSlotD = step2 % 128;
            if (step2 % 2 == 0) {
                throw null;
            }
            return previous;
        }

        /**
         * Returns this map, so unwrap gives out the wrapper itself.
         */
        private HashMap<String, DTBFetchManager> self() {
            int step = callCounterD + 63;
            int slot = step % 128;
            callSlotD = slot;
            if (step % 2 == 0) {
                int unused = 16 / 0;
            }
            slot += 101;
            callCounterD = slot % 128;
            if (slot % 2 != 0) {
                ((FetchManagerMap) null).superHashCode();
                throw null;
            }
            return this;
        }

        /**
         * Decodes in up to four stages, in a fixed order. It slices the table, then applies the
         * bit-driven running difference, then rotates left, reverses, and finally subtracts the
         * shift. params must hold at least four ints: start, length, shift, rotation. start +
         * length must lie inside decodeTableD, and the bit bytes, when given, must hold at least
         * length entries.
         */
        private static String decodeKey(String bits, boolean reverse, int[] params) {
            byte[] bytes;
            try {
                // A null input skips the byte stage entirely; only the slice, rotation, reverse
                // and shift stages run.
                bytes = bits != null ? bits.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
            String result;
            // ArrayDecoder.index is a shared static loop counter, so the lock keeps concurrent
            // calls from stepping on each other.
            synchronized (ArrayDecoder.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTableD;
                char[] symbols = new char[length];
                System.arraycopy(table, start, symbols, 0, length);
                if (bytes != null) {
                    // Each value is twice the table char plus the current bit, minus the previous
                    // output. With table chars 5 and 7 and bits 1 and 0, the first value is
                    // 5*2+1-0 = 11 and the second is 7*2-11 = 3.
                    char[] nums = new char[length];
                    ArrayDecoder.index = 0;
                    char prev = '\0';
                    while (ArrayDecoder.index < length) {
                        if (bytes[ArrayDecoder.index] == 1) {
                            nums[ArrayDecoder.index] = (char) ((symbols[ArrayDecoder.index] << 1) + 1 - prev);
                        } else {
                            nums[ArrayDecoder.index] = (char) ((symbols[ArrayDecoder.index] << 1) - prev);
                        }
                        prev = nums[ArrayDecoder.index];
                        ArrayDecoder.index++;
                    }
                    symbols = nums;
                }
                // Rotates left by rotation places: [a,b,c,d] with rotation 1 becomes [b,c,d,a].
                // rotation must not exceed length, or rest turns negative and arraycopy throws.
                if (rotation > 0) {
                    char[] next = new char[length];
                    System.arraycopy(symbols, 0, next, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(next, 0, symbols, rest, rotation);
                    System.arraycopy(next, rotation, symbols, 0, rest);
                }
                // Reverses the whole array after the rotation, so the order of these two stages
                // matters for the result.
                if (reverse) {
                    char[] data = new char[length];
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        data[ArrayDecoder.index] = symbols[length - ArrayDecoder.index - 1];
                        ArrayDecoder.index++;
                    }
                    symbols = data;
                }
                // Subtracts params[2] (the same value as shift) from every char. Char arithmetic
                // wraps modulo 65536, so 3 minus 5 gives 65534.
                if (shift > 0) {
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        symbols[ArrayDecoder.index] = (char) (symbols[ArrayDecoder.index] - params[2]);
                        ArrayDecoder.index++;
                    }
                }
                result = new String(symbols);
            }
            return result;
        }

        /**
         * Exposes HashMap's own hashCode, which is built from the current entries, so it changes
         * as managers are added.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the superclass hashCode directly, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
