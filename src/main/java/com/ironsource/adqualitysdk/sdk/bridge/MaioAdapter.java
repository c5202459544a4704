package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BaseAdapter {
    private static int slotB = 1;
    private static int slotA;
    // Dimension of the substitution grid used by decryptString.
    private static char gridSize = '\u0006';
    // Characters of the substitution grid used by decryptString.
    private static char[] gridChars = {};

    static void setListenerFromHandler(MaioAdsListenerInterface listener) {
        int i = slotA + 9;
        slotB = i % 128;
        int i2 = i % 2;
        setListener(listener);
        int i3 = slotA + 111;
        slotB = i3 % 128;
        if (i3 % 2 == 0) {
            ((MaioAdapter) null).superHashCode();
            throw null;
        }
    }

    public MaioAdapter(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int i = slotA + 55;
        slotB = i % 128;
        if (i % 2 == 0) {
            MaioAds.getSdkVersion();
            throw null;
        }
        return MaioAds.getSdkVersion();
    }

    @Override
    final Class resolveClass(String className) {
        int i = slotB + 99;
        slotA = i % 128;
        if (i % 2 != 0) {
            className.hashCode();
            throw null;
        }
        int hashCode = className.hashCode();
        int c = 1;
        switch (hashCode) {
            case -1799290762:
                if (className.equals(decryptString(7 - View.resolveSizeAndState(0, 0, 0),
                        (byte) (ExpandableListView.getPackedPositionChild(0L) + 33),
                        "").intern())) {
                    int i3 = slotB + 103;
                    slotA = i3 % 128;
                    int i4 = i3 % 2;
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case -1455130644: {
                if (!className.equals(decryptString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40,
                        (byte) (103 - Color.red(0)),
                        "").intern())) {
                    c = -1;
                    break;
                }
                int i3 = slotB + 83;
                slotA = i3 % 128;
                if (i3 % 2 != 0) {
                    c = 3;
                    break;
                }
                c = 2;
                break;
            }
            case -1303622385:
                if (className.equals(decryptString(Drawable.resolveOpacity(0, 0) + 24,
                        (byte) (Color.argb(0, 0, 0, 0) + 122),
                        "").intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case -1069735125: {
                int length = 15 - KeyEvent.normalizeMetaState(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decryptString(length,
                        (byte) (33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                        "").intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            }
            case -278703286: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decryptString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14,
                        (byte) (Color.argb(0, 0, 0, 0) + 79),
                        "").intern())) {
                    int i3 = slotB + 95;
                    slotA = i3 % 128;
                    c = i3 % 2 != 0 ? 32 : 6;
                    break;
                }
                c = -1;
                break;
            }
            case 357386522: {
                int length = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptString(length,
                        (byte) (10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        "").intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            }
            case 1819361677:
                if (className.equals(decryptString(TextUtils.indexOf("", "") + 20,
                        (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2),
                        "").intern())) {
                    int i3 = slotA + 91;
                    slotB = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
                c = -1;
                break;
            case 1914325723:
                if (className.equals(decryptString(39 - KeyEvent.keyCodeFromString(""),
                        (byte) (99 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        "").intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7: {
                Class<MaioAdsListenerInterface> cls = MaioAdsListenerInterface.class;
                int i7 = slotB + 99;
                slotA = i7 % 128;
                int i8 = i7 % 2;
                return cls;
            }
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseAdapter.BridgeHandler> buildHandlers() {
        Map<String, BaseAdapter.BridgeHandler> handlers = new HashMap<>();
        handlers.put(decryptString(66 - AndroidCharacter.getMirror('0'),
                (byte) (69 - TextUtils.indexOf("", "", 0)),
                "").intern(), new BaseAdapter.BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ScriptChannel context) {
                MaioAdapter.setListenerFromHandler((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        int i = slotB + 61;
        slotA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return handlers;
    }

    private static void setListener(MaioAdsListenerInterface listener) {
        int i = slotA + 21;
        slotB = i % 128;
        int i2 = i % 2;
        MaioAds.setMaioAdsListener(listener);
        int i3 = slotA + 119;
        slotB = i3 % 128;
        if (i3 % 2 == 0) {
            ((MaioAdapter) null).superHashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string pair by pair using a grid substitution.
    private static String decryptString(int length, byte offset, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] grid = gridChars;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.firstChar = source[CipherState.index];
                    CipherState.secondChar = source[CipherState.index + 1];
                    if (CipherState.firstChar == CipherState.secondChar) {
                        output[CipherState.index] = (char) (CipherState.firstChar - offset);
                        output[CipherState.index + 1] = (char) (CipherState.secondChar - offset);
                    } else {
                        CipherState.firstRow = CipherState.firstChar / size;
                        CipherState.firstColumn = CipherState.firstChar % size;
                        CipherState.secondRow = CipherState.secondChar / size;
                        CipherState.secondColumn = CipherState.secondChar % size;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + size - 1) % size;
                            CipherState.secondRow = (CipherState.secondRow + size - 1) % size;
                            int first = CipherState.firstRow * size + CipherState.firstColumn;
                            int second = CipherState.secondRow * size + CipherState.secondColumn;
                            output[CipherState.index] = grid[first];
                            output[CipherState.index + 1] = grid[second];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + size - 1) % size;
                            CipherState.secondColumn = (CipherState.secondColumn + size - 1) % size;
                            int first = CipherState.firstRow * size + CipherState.firstColumn;
                            int second = CipherState.secondRow * size + CipherState.secondColumn;
                            output[CipherState.index] = grid[first];
                            output[CipherState.index + 1] = grid[second];
                        } else {
                            int first = CipherState.firstRow * size + CipherState.secondColumn;
                            int second = CipherState.secondRow * size + CipherState.firstColumn;
                            output[CipherState.index] = grid[first];
                            output[CipherState.index + 1] = grid[second];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
