package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends AbstractValue {

    // Evaluates the expression for every element and collects the results.
    public final Object map(BridgeContext ctx, List<Object> args) {
        List<Object> list;
        List items = getArg(args, 0, List.class);
        BridgeContext bridgeContext;
        try {
            Expression expression = getArg(args, 1, Expression.class);
            ArrayList noExtraArgs = new ArrayList();
            if (args.size() > 2) {
                int i2 = counter + 91;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
                if (!hasArg(args, 2, BridgeContext.class)) {
                    list = getList(args, 2);
                    bridgeContext = ctx;
                } else {
                    bridgeContext = getArg(args, 2, BridgeContext.class);
                    if (args.size() > 3) {
                        int i4 = counter + 9;
                        stateIndex = i4 % 128;
                        if (i4 % 2 != 0) {
                            list = getList(args, 2);
                        } else {
                            list = getList(args, 3);
                        }
                    } else {
                        list = noExtraArgs;
                    }
                }
            } else {
                bridgeContext = ctx;
                list = noExtraArgs;
            }
            ArrayList results = new ArrayList();
            int i = 0;
            while (i < items.size()) {
                list.add(0, items.get(i));
                results.add(expression.evaluate(bridgeContext.getRuntime(), bridgeContext, list).getValue());
                list.remove(0);
                i++;
            }
            return results;
        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable(ctx.getTag(), decryptString((char) TextUtils.getOffsetBefore("", 0), "", "\u0000\u0000\u0000\u0000", -496106036 - Drawable.resolveOpacity(0, 0), "").intern(), e);
            return items;
        }
    }

    // Evaluates the expression for every element, discarding the results.
    public final Object forEach(BridgeContext ctx, List<Object> args) {
        int i = ListFunctions.counter + 79;
        ListFunctions.stateIndex = i % 128;
        if (i % 2 != 0) {
            map(ctx, args);
            ((ListFunctions) null).hashCode();
            throw null;
        }
        map(ctx, args);
        int i2 = ListFunctions.stateIndex + 81;
        ListFunctions.counter = i2 % 128;
        if (i2 % 2 == 0) {
            ((ListFunctions) null).hashCode();
            throw null;
        }
        return null;
    }

    // Keeps the elements for which the expression evaluates to true.
    public final Object filter(BridgeContext ctx, List<Object> args) {
        List<Object> list;
        List items = getArg(args, 0, List.class);
        BridgeContext bridgeContext;
        try {
            Expression expression = getArg(args, 1, Expression.class);
            list = new ArrayList();
            if (args.size() <= 2) {
                bridgeContext = ctx;
            } else if (!hasArg(args, 2, BridgeContext.class)) {
                list = getList(args, 2);
                bridgeContext = ctx;
            } else {
                bridgeContext = getArg(args, 2, BridgeContext.class);
                if (args.size() > 3) {
                    int i2 = stateIndex + 75;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                    list = getList(args, 3);
                }
            }
            ArrayList kept = new ArrayList();
            int i = 0;
            while (i < items.size()) {
                int i4 = counter + 113;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                list.add(0, items.get(i));
                if (expression.evaluate(bridgeContext.getRuntime(), bridgeContext, list).asBoolean()) {
                    kept.add(items.get(i));
                }
                list.remove(0);
                i++;
            }
            return kept;
        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable(ctx.getTag(), decryptString((char) (13244 - View.resolveSizeAndState(0, 0, 0)), "", "\u0000\u0000\u0000\u0000", android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern(), e);
            return items;
        }
    }

    private static int keyA = 773297772;
    private static char keyChar = 0;
    private static long keyLong = 0;
    private static int counter = 1;
    private static int stateIndex = 0;

    // Decodes an obfuscated string.
    private static String decryptString(char c, String str, String str2, int i, String str3) {
        char[] charArray = (char[]) (str3 != null ? str3.toCharArray() : str3);
        char[] charArray2 = (char[]) (str2 != null ? str2.toCharArray() : str2);
        char[] charArray3 = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (StreamCipherState.lock) {
            char[] clonedKey = (char[]) charArray.clone();
            char[] clonedCharArray = (char[]) charArray2.clone();
            clonedKey[0] = (char) (clonedKey[0] ^ c);
            clonedCharArray[2] = (char) (clonedCharArray[2] + i);
            char[] cArr = new char[charArray3.length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < charArray3.length) {
                int i2 = (StreamCipherState.index + 2) % 4;
                int i3 = (StreamCipherState.index + 3) % 4;
                StreamCipherState.tempChar = (char) (((clonedKey[StreamCipherState.index % 4] * 32718) + clonedCharArray[i2]) % 65535);
                clonedCharArray[i3] = (char) (((clonedKey[i3] * 32718) + clonedCharArray[i2]) / 65535);
                clonedKey[i3] = StreamCipherState.tempChar;
                cArr[StreamCipherState.index] = (char) (keyChar ^ (((keyLong ^ clonedKey[i3]) ^ keyA) ^ charArray3[StreamCipherState.index]));
                StreamCipherState.index++;
            }
            return new String(cArr);
        }
    }
}
