package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class BridgeFunctions extends AbstractValue {

    public static Object dispatchEvent(BridgeContext ctx, List<Object> args) {
        int i = stateCounter + 25;
        stateIndex = i % 128;
        int i2 = i % 2;
        ctx.putData(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        int i3 = stateIndex + 37;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public final Object executeAsync(final BridgeContext ctx, List<Object> args, final ExecutionCallback callback) {
        int i = stateIndex + 121;
        stateCounter = i % 128;
        int i2 = i % 2;
        final Expression expression = getArg(args, 0, Expression.class);
        if (expression != null) {
            ctx.runAsync(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(expression.evaluate(ctx.getRuntime(), ctx, new ArrayList<Object>()));
                }
            });
            int i3 = stateCounter + 85;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        return null;
    }

    public static Object getController(BridgeContext ctx) {
        int i = stateIndex + 103;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ctx.getConfig();
            ((BridgeFunctions) null).hashCode();
            throw null;
        }
        Config config = ctx.getConfig();
        int i2 = stateIndex + 117;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return config;
    }

    public static Object getContext(BridgeContext ctx) {
        int i = stateIndex + 121;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ctx.getContext();
            throw null;
        }
        Context context = ctx.getContext();
        int i2 = stateCounter + 5;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 1 / 0;
        }
        return context;
    }

    public static long getTimeStamp() {
        int i = stateIndex + 101;
        stateCounter = i % 128;
        int i2 = i % 2;
        long now = Clock.now();
        int i3 = stateCounter + 61;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return now;
    }

    public static JSONObject getDeviceInfo() {
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            TouchState deviceState = getDeviceState();
            JsonBuilder.build(deviceState.getX(), deviceState.getY(), deviceState.getDownTime(), deviceState.getUpTime());
            throw null;
        }
        TouchState deviceState2 = getDeviceState();
        return JsonBuilder.build(deviceState2.getX(), deviceState2.getY(), deviceState2.getDownTime(), deviceState2.getUpTime());
    }

    public static long getStartTime() {
        int i = stateIndex + 75;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            getDeviceState().getDownTime();
            throw null;
        }
        long startTime = getDeviceState().getDownTime();
        int i2 = stateIndex + 17;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 45 / 0;
        }
        return startTime;
    }

    public static Activity getCurrentActivity() {
        int i = stateCounter + 107;
        stateIndex = i % 128;
        int i2 = i % 2;
        Activity activity = ActivityTracker.getInstance().getActivity();
        int i3 = stateCounter + 57;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((BridgeFunctions) null).hashCode();
            throw null;
        }
        return activity;
    }

    public static ListFunctions createListFunction() {
        ListFunctions listFunction = new ListFunctions();
        int i = stateCounter + 119;
        stateIndex = i % 128;
        int i2 = i % 2;
        return listFunction;
    }

    public static MapFunction createMapFunction() {
        MapFunction mapFunction = new MapFunction();
        int i = stateIndex + 115;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ((BridgeFunctions) null).hashCode();
            throw null;
        }
        return mapFunction;
    }

    public static StringFunction createStringFunction() {
        StringFunction stringFunction = new StringFunction();
        int i = stateIndex + 99;
        stateCounter = i % 128;
        int i2 = i % 2;
        return stringFunction;
    }

    public static NumberFunction createNumberFunction() {
        NumberFunction numberFunction = new NumberFunction();
        int i = stateCounter + 81;
        stateIndex = i % 128;
        int i2 = i % 2;
        return numberFunction;
    }

    public static String getPath(BridgeContext ctx) {
        int i = stateIndex + 31;
        stateCounter = i % 128;
        int i2 = i % 2;
        Config config = ctx.getConfig();
        if (i2 != 0) {
            config.getPath();
            throw null;
        }
        return config.getPath();
    }

    public static String getToken(BridgeContext ctx) {
        int i = stateIndex + 81;
        stateCounter = i % 128;
        int i2 = i % 2;
        String token = ctx.getConfig().getToken();
        int i3 = stateCounter + 29;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((BridgeFunctions) null).hashCode();
            throw null;
        }
        return token;
    }

    public static String getSdkVersion() {
        int i = stateIndex + 13;
        stateCounter = i % 128;
        int i2 = i % 2;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        int i3 = stateCounter + 103;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return sdkVersion;
    }

    public static JSONObject getSettings() {
        int i = stateIndex + 27;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ConnectivityChecker.getInstance().getSettings();
            throw null;
        }
        return ConnectivityChecker.getInstance().getSettings();
    }

    public final Object notifyListener(List<Object> args) {
        int i = stateCounter + 15;
        stateIndex = i % 128;
        int i2 = i % 2;
        String name = getArg(args, 0, String.class);
        List<Object> list = getList(args, 1);
        EventListener eventListener = AdQualityCore.getInstance().getEventListener();
        if (eventListener != null) {
            int i3 = stateIndex + 99;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            eventListener.onEvent(name, list);
        }
        int i5 = stateIndex + 67;
        stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    public static JSONObject getParams(BridgeContext ctx) {
        int i = stateIndex + 17;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ctx.getParamsJson();
            throw null;
        }
        JSONObject paramsJson = ctx.getParamsJson();
        int i2 = stateCounter + 35;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
        return paramsJson;
    }

    public static String getAction(BridgeContext ctx) {
        int i = stateCounter + 61;
        stateIndex = i % 128;
        int i2 = i % 2;
        String action = ctx.getConfig().getAction();
        int i3 = stateCounter + 109;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return action;
    }

    public static Object logEvent(List<Object> args) {
        int i = stateIndex + 77;
        stateCounter = i % 128;
        int length;
        int argIndex;
        byte offset;
        if (i % 2 != 0) {
            length = 75 << ViewConfiguration.getMinimumFlingVelocity() - 38;
            argIndex = 1;
            offset = (byte) (60 / (android.os.Process.getThreadPriority(1) >> 41));
        } else {
            length = 12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            argIndex = 0;
            offset = (byte) (35 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        }
        SdkLogger.logDebug(decryptString(length, offset, "").intern(), getArg(args, argIndex, String.class));
        int i2 = stateIndex + 91;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    public static boolean isTracking() {
        boolean isTracking;
        int i = stateCounter + 7;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            isTracking = ConnectivityChecker.getInstance().isTracking();
            int i2 = 11 / 0;
        } else {
            isTracking = ConnectivityChecker.getInstance().isTracking();
        }
        return isTracking;
    }

    public static String getAdTypeName(List<Object> args) {
        int i = stateIndex + 13;
        stateCounter = i % 128;
        int i2 = i % 2;
        String typeName = ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class).intValue()).name().toLowerCase(Locale.ROOT);
        int i3 = stateIndex + 27;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 88 / 0;
        }
        return typeName;
    }

    public static String getAppKey(BridgeContext ctx) {
        int i = stateIndex + 125;
        stateCounter = i % 128;
        int i2 = i % 2;
        String appKey = ctx.getConfig().getAppKey();
        if (i2 != 0) {
            int i3 = 84 / 0;
        }
        int i4 = stateIndex + 79;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return appKey;
    }

    public static String getDeviceId(BridgeContext ctx) {
        int i = stateIndex + 23;
        stateCounter = i % 128;
        int i2 = i % 2;
        UserInfo userInfo = ctx.getUserInfo();
        if (i2 != 0) {
            userInfo.getUserId();
            ((BridgeFunctions) null).hashCode();
            throw null;
        }
        return userInfo.getUserId();
    }

    public static boolean isLoggingEnabled() {
        boolean isLoggingEnabled;
        int i = stateIndex + 107;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            isLoggingEnabled = ConnectivityChecker.getInstance().isLoggingEnabled();
            int i2 = 77 / 0;
        } else {
            isLoggingEnabled = ConnectivityChecker.getInstance().isLoggingEnabled();
        }
        return isLoggingEnabled;
    }

    public static double getRatio() {
        int i = stateIndex + 19;
        stateCounter = i % 128;
        int i2 = i % 2;
        double ratio = ConnectivityChecker.getInstance().getRatio();
        int i3 = stateIndex + 81;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return ratio;
    }

    private static TouchState getDeviceState() {
        int i = stateCounter + 27;
        stateIndex = i % 128;
        int i2 = i % 2;
        TouchState touchState = TouchStateTracker.getInstance().getTouchState();
        int i3 = stateCounter + 59;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((BridgeFunctions) null).hashCode();
            throw null;
        }
        return touchState;
    }

    private static char[] alphabet = new char[0];
    private static char offsetChar = '\u0004';
    private static int stateCounter = 0;
    private static int stateIndex = 1;

    // Decodes an obfuscated string with a digraph table lookup.
    private static String decryptString(int i, byte b, String str) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CipherState.lock) {
            char[] cArr = alphabet;
            char c = offsetChar;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState.index = 0;
                while (CipherState.index < i) {
                    CipherState.charA = charArray[CipherState.index];
                    CipherState.charB = charArray[CipherState.index + 1];
                    if (CipherState.charA == CipherState.charB) {
                        cArr2[CipherState.index] = (char) (CipherState.charA - b);
                        cArr2[CipherState.index + 1] = (char) (CipherState.charB - b);
                    } else {
                        char c2 = CipherState.charA;
                        char c3 = CipherState.charB;
                        CipherState.rowA = c2 / c;
                        CipherState.colA = c2 % c;
                        CipherState.rowB = c3 / c;
                        CipherState.colB = c3 % c;
                        if (CipherState.colA == CipherState.colB) {
                            CipherState.rowA = ((CipherState.rowA + c) - 1) % c;
                            CipherState.rowB = ((CipherState.rowB + c) - 1) % c;
                            char c4 = (char) ((CipherState.rowA * c) + CipherState.colA);
                            char c5 = (char) ((CipherState.rowB * c) + CipherState.colB);
                            cArr2[CipherState.index] = cArr[c4];
                            cArr2[CipherState.index + 1] = cArr[c5];
                        } else if (CipherState.rowA == CipherState.rowB) {
                            CipherState.colA = ((CipherState.colA + c) - 1) % c;
                            CipherState.colB = ((CipherState.colB + c) - 1) % c;
                            char c6 = (char) ((CipherState.rowA * c) + CipherState.colA);
                            char c7 = (char) ((CipherState.rowB * c) + CipherState.colB);
                            cArr2[CipherState.index] = cArr[c6];
                            cArr2[CipherState.index + 1] = cArr[c7];
                        } else {
                            char c8 = (char) ((CipherState.rowA * c) + CipherState.colB);
                            char c9 = (char) ((CipherState.rowB * c) + CipherState.colA);
                            cArr2[CipherState.index] = cArr[c8];
                            cArr2[CipherState.index + 1] = cArr[c9];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            return new String(cArr2);
        }
    }
}
