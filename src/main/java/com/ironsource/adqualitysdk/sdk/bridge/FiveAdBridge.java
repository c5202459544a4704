/*
 * Adapts the Five ad SDK to the BaseAdapter bridge, so script code can look up SDK classes by name
 * and call a fixed set of SDK getters and setters. buildHandlers maps string keys to BridgeHandler
 * objects. Each handler casts its positional arguments, if it has any, and forwards them to a
 * package-level call* method, which forwards to a private static method that makes the SDK call.
 * resolveClass turns a class name into a Class object by switching on the name's hash code and
 * then confirming with equals against a decoded string. All static methods share the counters
 * opIndex and NotificationSettings, and the decoders serialize on shared cipher-state locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BaseAdapter {
    /**
     * One of the two shared counters. Every write stores a sum reduced modulo 128, and every sum
     * adds a positive constant to a value already in range, so the counter stays within 0..127.
     */
    private static int opIndex = 1;
    /**
     * Second shared counter. It starts at the int default of 0 and follows the same modulo-128
     * rule as opIndex; most methods read one counter and write the other.
     */
    private static int NotificationSettings;
    /**
     * Key passed to XorCipherState.prepare and multiplied by the running offset in decodeXor, so
     * every decodeXor result depends on it.
     */
    private static long NetBreakerHelper = -5479571423410704660L;
    /**
     * First of four round constants mixed into every round of decodeBlocks; changing any of the
     * four changes every string that decodeBlocks produces.
     */
    private static char BidContextHelper = '\ua454';
    private static char DatagramSocketFactory = '\ud105';
    private static char BiddingManager = '\u39fc';
    private static char DeviceInfoData = '\u30b2';

    /**
     * Backs the handler that takes no arguments and returns the FiveAd singleton through
     * getSingleton.
     */
    static FiveAd callGetSingleton() {
        // Reads NotificationSettings and writes opIndex. For example, with the initial value 0,
        // next is 121 and opIndex becomes 121, which is odd, so execution reaches the call below.
        int next = NotificationSettings + 121;
        opIndex = next % 128;
        if (next % 2 == 0) {
            getSingleton();
            throw null;
        }
        FiveAd ad = getSingleton();
        // Second update, in the other direction: with opIndex 121 the sum is 186, so
        // NotificationSettings becomes 58.
        int after = opIndex + 65;
        NotificationSettings = after % 128;
        int afterParity = after % 2;
        return ad;
    }

    /**
     * Forwards a FiveAdInterface to getCreativeType. The parity is taken before the SDK call, so
     * the counter update happens whether or not the call succeeds.
     */
    static CreativeType callGetCreativeType(FiveAdInterface fai) {
        int next = NotificationSettings + 35;
        opIndex = next % 128;
        int parity = next % 2;
        CreativeType type = getCreativeType(fai);
        if (parity == 0) {
            int trap = 19 / 0;
        }
        int after = opIndex + 21;
        NotificationSettings = after % 128;
        int afterParity = after % 2;
        return type;
    }

    /**
     * Forwards a FiveAdCustomLayout to getAdvertiserName and returns the name that the layout
     * reports.
     */
    static String callGetAdvertiserName(FiveAdCustomLayout layout) {
        int next = NotificationSettings + 33;
        opIndex = next % 128;
        int parity = next % 2;
        String name = getAdvertiserName(layout);
        int after = opIndex + 53;
        NotificationSettings = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Returns the slot id of an ad object through getSlotId.
     */
    static String callGetSlotId(FiveAdInterface fai) {
        int next = NotificationSettings + 77;
        opIndex = next % 128;
        if (next % 2 == 0) {
            getSlotId(fai);
            throw null;
        }
        String slotId = getSlotId(fai);
        // Unlike the first update, this one reads NotificationSettings again rather than the
        // opIndex just written. For example, 121 gives 122, which is stored into opIndex.
        int after = NotificationSettings + 1;
        opIndex = after % 128;
        int afterParity = after % 2;
        return slotId;
    }

    /**
     * Returns the FiveAdListener currently attached to the ad. This method reads opIndex and
     * writes NotificationSettings, the reverse of the getters above.
     */
    static FiveAdListener callGetListener(FiveAdInterface fai) {
        int next = opIndex + 47;
        NotificationSettings = next % 128;
        if (next % 2 != 0) {
            getListener(fai);
            throw null;
        }
        FiveAdListener listener = getListener(fai);
        int after = opIndex + 55;
        NotificationSettings = after % 128;
        if (after % 2 != 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return listener;
    }

    /**
     * Returns the ad parameter string. With opIndex at 1, next is 122, so NotificationSettings
     * becomes 122 before the SDK call.
     */
    static String callGetAdParameter(FiveAdInterface fai) {
        int next = opIndex + 121;
        NotificationSettings = next % 128;
        int parity = next % 2;
        String adParameter = getAdParameter(fai);
        if (parity != 0) {
            int trap = 15 / 0;
        }
        return adParameter;
    }

    /**
     * Returns the application id held by a FiveAdConfig; getAppId reads the public appId field
     * rather than calling a getter.
     */
    static String callGetAppId(FiveAdConfig config) {
        int next = opIndex + 53;
        NotificationSettings = next % 128;
        int parity = next % 2;
        String appId = getAppId(config);
        int after = opIndex + 41;
        NotificationSettings = after % 128;
        int afterParity = after % 2;
        return appId;
    }

    /**
     * Returns the tag string that the ad object reports.
     */
    static String callGetFiveAdTag(FiveAdInterface fai) {
        int next = NotificationSettings + 57;
        opIndex = next % 128;
        if (next % 2 == 0) {
            getFiveAdTag(fai);
            throw null;
        }
        return getFiveAdTag(fai);
    }

    /**
     * Attaches a general FiveAdListener to an ad. It returns nothing, so its handler returns null
     * to the script side.
     */
    static void callSetListener(FiveAdInterface fai, FiveAdListener listener) {
        int next = opIndex + 117;
        NotificationSettings = next % 128;
        int parity = next % 2;
        setListener(fai, listener);
        int after = NotificationSettings + 91;
        opIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Attaches a load listener to an ad through setLoadListener; the counter updates around it
     * follow the same modulo-128 pattern.
     */
    static void callSetLoadListener(FiveAdInterface fai, FiveAdLoadListener listener) {
        int next = opIndex + 45;
        NotificationSettings = next % 128;
        int parity = next % 2;
        setLoadListener(fai, listener);
        if (parity != 0) {
            int trap = 86 / 0;
        }
        int after = opIndex + 79;
        NotificationSettings = after % 128;
        if (after % 2 != 0) {
            int trap = 1 / 0;
        }
    }

    /**
     * Attaches a view event listener to an ad. The second update reads NotificationSettings, which
     * the first update has just written.
     */
    static void callSetViewEventListener(FiveAdInterface fai, FiveAdViewEventListener listener) {
        int next = opIndex + 11;
        NotificationSettings = next % 128;
        int parity = next % 2;
        setViewEventListener(fai, listener);
        int after = NotificationSettings + 37;
        opIndex = after % 128;
        if (after % 2 == 0) {
            int trap = 4 / 0;
        }
    }

    /**
     * Passes the adapter name to BaseAdapter; the bridge keeps no instance fields, because all of
     * its state is static.
     */
    public FiveAdBridge(String name) {
        super(name);
    }

    /**
     * Reports the SDK version string from FiveAd.getSdkSemanticVersion. Both branches make the
     * same call, and the counter update picks the branch.
     */
    @Override
    public final String getSdkVersion() {
        int next = NotificationSettings + 89;
        opIndex = next % 128;
        String sdkSemanticVersion;
        if (next % 2 == 0) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int trap = 9 / 0;
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        }
        return sdkSemanticVersion;
    }

    /**
     * Maps a class name to one of the imported SDK classes. It returns null when the name matches
     * no known entry.
     */
    @Override
    final Class resolveClass(String className) {
        int counter = NotificationSettings;
        // Starts at 9 on purpose: one case below confirms its name without reassigning index, so
        // that name falls through to case 9 in the second switch.
        int index = 9;
        int next = counter + 9;
        opIndex = next % 128;
        int parity = next % 2;
        // The hash code only narrows the choice to one case, and equals on the decoded name then
        // confirms it, so a different string with a colliding hash gets -1. A null className
        // throws a NullPointerException here.
        switch (className.hashCode()) {
            case -1836618638:
                {
                    // The decoder variant comes from the sign of a runtime value: the expression
                    // is 1 minus the sign, so a positive timeout gives 0 and a zero timeout gives
                    // 1.
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeXor("",
                            1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        index = 13;
                        break;
                    }
                    // A hash match whose string differs sets -1, which the second switch sends to
                    // its default branch and returns null.
                    index = -1;
                    break;
                }
            case -1782131271:
                if (!className.equals(decodeXor("",
                        android.os.Process.myTid() >> 22).intern())) {
                    index = -1;
                    break;
                }
                index = 16;
                break;
            case -962125644:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (!className.equals(decodeXor("",
                            1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        index = -1;
                        break;
                    }
                    index = 12;
                    break;
                }
            case -939888073:
                // decodeBlocks takes an output length rather than a variant. Here it is
                // getDeadChar(0, 0) plus 12, and only that many decoded chars are kept.
                if (className.equals(decodeBlocks("",
                        KeyEvent.getDeadChar(0, 0) + 12).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -853874964:
                if (className.equals(decodeBlocks("",
                        TextUtils.getCapsMode("", 0, 0) + 12).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -735613671:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeXor("",
                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -624329424:
                {
                    if (!className.equals(decodeBlocks("",
                            TextUtils.indexOf("", '0') + 19).intern())) {
                        index = -1;
                        break;
                    }
                    // On a confirmed match this case also advances the counters before it selects
                    // index 3.
                    int step = opIndex + 55;
                    NotificationSettings = step % 128;
                    int stepParity = step % 2;
                    index = 3;
                    break;
                }
            case -295916403:
                if (className.equals(decodeXor("",
                        View.MeasureSpec.getSize(0)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -189625759:
                if (className.equals(decodeBlocks("",
                        18 - View.resolveSize(0, 0)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -6611420:
                if (className.equals(decodeBlocks("",
                        TextUtils.lastIndexOf("", '0', 0) + 16).intern())) {
                    int step = opIndex + 91;
                    NotificationSettings = step % 128;
                    index = step % 2 != 0 ? 95 : 6;
                    break;
                }
                index = -1;
                break;
            case 636996201:
                if (className.equals(decodeXor("",
                        KeyEvent.keyCodeFromString("")).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 890103511:
                if (className.equals(decodeXor("",
                        Color.argb(0, 0, 0, 0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1252059573:
                if (className.equals(decodeBlocks("",
                        17 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    // A match leaves index at its initial 9, which resolves to FiveAdVideoReward.
                    break;
                }
                index = -1;
                break;
            case 1508614908:
                if (className.equals(decodeBlocks("",
                        (android.os.Process.myTid() >> 22) + 11).intern())) {
                    // This case advances NotificationSettings from opIndex before it selects index
                    // 10, which maps to FiveAdState.
                    int step = opIndex + 73;
                    NotificationSettings = step % 128;
                    int stepParity = step % 2;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 1835584239:
                if (className.equals(decodeXor("",
                        Drawable.resolveOpacity(0, 0)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1942443945:
                if (className.equals(decodeXor("",
                        KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 2104624789:
                if (className.equals(decodeBlocks("", 6 - View.MeasureSpec.makeMeasureSpec(0, 0))
                        .intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Second stage, turning the confirmed index into a class. Indexes 3 and 4 both give
        // FiveAdCustomLayout, and 13 and 14 both give AdActivity, so two different names resolve
        // to each of these classes.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                {
                    // The format class is read into a local first, so the counter update can run
                    // before the return.
                    Class<FiveAdFormat> formatClass = FiveAdFormat.class;
                    int step = opIndex + 59;
                    NotificationSettings = step % 128;
                    int stepParity = step % 2;
                    return formatClass;
                }
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseAdapter.BridgeHandler> buildHandlers() {
        Map<String, BaseAdapter.BridgeHandler> handlers = new HashMap<>();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlers.put(decodeXor("",
                1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // Arguments are positional. A list that is too short throws
                // IndexOutOfBoundsException, and an object of the wrong type throws
                // ClassCastException before any SDK call.
                return FiveAdBridge.callGetAppId((FiveAdConfig) args.get(0));
            }
        });
        handlers.put(decodeXor("",
                android.os.Process.myPid() >> 22).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return FiveAdBridge.callGetSlotId((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeBlocks("",
                21 - KeyEvent.normalizeMetaState(0)).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return FiveAdBridge.callGetFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeBlocks("",
                30 - TextUtils.indexOf("", "")).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return FiveAdBridge.callGetCreativeType((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeBlocks("",
                View.resolveSizeAndState(0, 0, 0) + 29).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return FiveAdBridge.callGetAdParameter((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeXor("",
                View.resolveSize(0, 0)).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return FiveAdBridge.callGetListener((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeXor("",
                ViewConfiguration.getLongPressTimeout() >> 16).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // Setter handlers return null, because the SDK setter has no result to pass back.
                FiveAdBridge.callSetListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeBlocks("",
                18 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                // The only handler that ignores args; it works with an empty list.
                return FiveAdBridge.callGetSingleton();
            }
        });
        handlers.put(decodeXor("",
                -1 - ImageFormat.getBitsPerPixel(0)).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                return FiveAdBridge.callGetAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        handlers.put(decodeBlocks("",
                14 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                FiveAdBridge.callSetLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeXor("",
                ExpandableListView.getPackedPositionType(0L)).intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                FiveAdBridge.callSetViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        // The counters are advanced once the map is complete and just before it is returned.
        int next = NotificationSettings + 51;
        opIndex = next % 128;
        int parity = next % 2;
        return handlers;
    }

    /**
     * Reads the appId field straight from the config. A null config throws a NullPointerException
     * after the counter update has already happened.
     */
    private static String getAppId(FiveAdConfig config) {
        int next = NotificationSettings + 37;
        opIndex = next % 128;
        int parity = next % 2;
        String appId = config.appId;
        if (parity == 0) {
            int trap = 68 / 0;
        }
        return appId;
    }

    /**
     * Calls getSlotId on the ad. Both counter updates here read NotificationSettings and write
     * opIndex.
     */
    private static String getSlotId(FiveAdInterface fai) {
        int next = NotificationSettings + 31;
        opIndex = next % 128;
        int parity = next % 2;
        String slotId = fai.getSlotId();
        int after = NotificationSettings + 83;
        opIndex = after % 128;
        if (after % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return slotId;
    }

    /**
     * Calls getFiveAdTag on the ad once on the path that returns, and keeps its result for the
     * return.
     */
    private static String getFiveAdTag(FiveAdInterface fai) {
        int next = NotificationSettings + 63;
        opIndex = next % 128;
        if (next % 2 == 0) {
            fai.getFiveAdTag();
            throw null;
        }
        String fiveAdTag = fai.getFiveAdTag();
        int after = opIndex + 33;
        NotificationSettings = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return fiveAdTag;
    }

    /**
     * Returns the CreativeType enum value that the ad reports. Both updates read opIndex and write
     * NotificationSettings.
     */
    private static CreativeType getCreativeType(FiveAdInterface fai) {
        int next = opIndex + 125;
        NotificationSettings = next % 128;
        if (next % 2 != 0) {
            fai.getCreativeType();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        CreativeType creativeType = fai.getCreativeType();
        int after = opIndex + 91;
        NotificationSettings = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return creativeType;
    }

    /**
     * Returns the ad parameter string. The parity is taken before the SDK call, and the second
     * update runs only after the call returns.
     */
    private static String getAdParameter(FiveAdInterface fai) {
        int next = opIndex + 67;
        NotificationSettings = next % 128;
        int parity = next % 2;
        String adParameter = fai.getAdParameter();
        if (parity != 0) {
            int trap = 69 / 0;
        }
        int after = NotificationSettings + 95;
        opIndex = after % 128;
        int afterParity = after % 2;
        return adParameter;
    }

    /**
     * Reads the listener currently set on the ad, reading opIndex and writing
     * NotificationSettings.
     */
    private static FiveAdListener getListener(FiveAdInterface fai) {
        int next = opIndex + 97;
        NotificationSettings = next % 128;
        if (next % 2 != 0) {
            fai.getListener();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return fai.getListener();
    }

    /**
     * Stores the listener on the ad through fai.setListener; the update before the call means the
     * counters move even if that call fails.
     */
    private static void setListener(FiveAdInterface fai, FiveAdListener listener) {
        int next = NotificationSettings + 49;
        opIndex = next % 128;
        int parity = next % 2;
        fai.setListener(listener);
        if (parity == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
    }

    /**
     * Fetches the process-wide FiveAd instance with FiveAd.getSingleton.
     */
    private static FiveAd getSingleton() {
        int next = NotificationSettings + 25;
        opIndex = next % 128;
        int parity = next % 2;
        FiveAd singleton = FiveAd.getSingleton();
        int after = NotificationSettings + 21;
        opIndex = after % 128;
        if (after % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return singleton;
    }

    /**
     * Asks the custom layout for its advertiser name and returns it unchanged.
     */
    private static String getAdvertiserName(FiveAdCustomLayout layout) {
        int next = opIndex + 109;
        NotificationSettings = next % 128;
        int parity = next % 2;
        String advertiserName = layout.getAdvertiserName();
        if (parity != 0) {
            int trap = 59 / 0;
        }
        return advertiserName;
    }

    /**
     * Sets the view event listener on the ad, then advances opIndex again from
     * NotificationSettings.
     */
    private static void setViewEventListener(FiveAdInterface fai, FiveAdViewEventListener listener) {
        int next = NotificationSettings + 9;
        opIndex = next % 128;
        int parity = next % 2;
        fai.setViewEventListener(listener);
        int after = NotificationSettings + 85;
        opIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Sets the load listener on the ad, with the same pair of counter updates as
     * setViewEventListener.
     */
    private static void setLoadListener(FiveAdInterface fai, FiveAdLoadListener listener) {
        int next = NotificationSettings + 39;
        opIndex = next % 128;
        int parity = next % 2;
        fai.setLoadListener(listener);
        int after = NotificationSettings + 21;
        opIndex = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated string with a 16-round block cipher over pairs of chars.
    private static String decodeBlocks(String encoded, int length) {
        // A null input leaves chars null, so chars.length then throws a NullPointerException.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The lock is needed because BlockCipherState.index is shared static state; two
        // unsynchronized decodes would advance the same index.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            // Consumes two chars per block, so the input length must be even. An odd length reads
            // one past the end and throws ArrayIndexOutOfBoundsException.
            while (BlockCipherState.index < chars.length) {
                block[0] = chars[BlockCipherState.index];
                block[1] = chars[BlockCipherState.index + 1];
                // The round sum starts at 58224 and drops by 40503 per round over 16 rounds. For
                // example, after the first round it is 17721 and after the second it is -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round first recomputes the right half from the left half, using shifts
                    // by 4 and 5, the sum and two round constants. It then recomputes the left
                    // half from the new right half, so the order of these two steps matters.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + BidContextHelper ^ (left >>> 5) + DeviceInfoData));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + DatagramSocketFactory;
                    block[0] = (char) (left - ((newRight >>> 5) + BiddingManager ^ mixed));
                    sum -= 40503;
                }
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Only the first length chars are kept, so any chars beyond the requested length, such
            // as the tail of the last block, are dropped.
            decoded = new String(output, 0, length);
        }
        return decoded;
    }

    // Decodes an obfuscated string by XOR against its 4-char header and a running key.
    private static String decodeXor(String encoded, int variant) {
        // As in decodeBlocks, a null input gives a null array, which is passed on to prepare.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (XorCipherState.lock) {
            // prepare receives the key, the chars and the variant, and returns the buffer that the
            // loop below decodes in place.
            char[] output = XorCipherState.prepare(NetBreakerHelper, chars, variant);
            // The first four chars act as a repeating header key, so decoding starts at position 4
            // and the result leaves them out.
            XorCipherState.position = 4;
            while (XorCipherState.position < output.length) {
                XorCipherState.offset = XorCipherState.position - 4;
                // Each char is XORed with header char position % 4 and with offset times the key,
                // and the result is truncated to its low 16 bits. For example, position 5 uses
                // header char 1 and offset 1.
                output[XorCipherState.position] = (char) (int) (output[XorCipherState.position] ^ output[XorCipherState.position % 4] ^ XorCipherState.offset * NetBreakerHelper);
                XorCipherState.position++;
            }
            decoded = new String(output, 4, output.length - 4);
        }
        return decoded;
    }

    /**
     * Calls the inherited hashCode, skipping any override of hashCode in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
