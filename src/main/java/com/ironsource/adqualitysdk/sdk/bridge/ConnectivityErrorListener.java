package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ConnectivityErrorListener implements ConnectivityChecker.ConnectivityListener
{
    private AdQualityCoreInit parent;

    ConnectivityErrorListener(AdQualityCoreInit parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onTimeout()
    {
        int i = state + 19;
        seed = i % 128;
        AdQualityCore core;
        ISAdQualityInitError error;
        int length;
        int key;
        if (i % 2 == 0)
        {
            core = parent.core;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            length = Color.red(1) * 102;
            key = 80 >>> ViewConfiguration.getScrollBarFadeDuration() - 82;
        }
        else
        {
            core = parent.core;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            length = 35 - Color.red(0);
            key = 118 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        }
        AdQualityCore.onInitError(core, error,
                decodeKey(length, (byte) key,
                "").intern());
        int i3 = seed + 3;
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onNoConnection()
    {
        int i = state + 99;
        seed = i % 128;
        AdQualityCore core;
        ISAdQualityInitError error;
        String message;
        if (i % 2 == 0)
        {
            core = parent.core;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            float complexToFloat = TypedValue.complexToFloat(0);
            message = decodeKey(114 >>> (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1),
                    (byte) (84 << View.MeasureSpec.makeMeasureSpec(1, 1)),
                    "");
        }
        else
        {
            core = parent.core;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            float complexToFloat = TypedValue.complexToFloat(0);
            message = decodeKey((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21,
                    (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 101),
                    "");
        }
        AdQualityCore.onInitError(core, error, message.intern());
        int i1 = seed + 93;
        state = i1 % 128;
        if (i1 % 2 != 0)
        {
            ((ConnectivityErrorListener) null).superHashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string with a digraph substitution over the static table.
    private static String decodeKey(int length, byte key, String text)
    {
        char[] indices = (text != null ? text.toCharArray() : null);
        String result;

        synchronized (CipherTable.lock)
        {
            char[] table = ConnectivityErrorListener
                    .table;
            char bitsPerIndex = ConnectivityErrorListener
                    .base;
            char[] output = new char[length];

            if (length % 2 != 0)
            {
                length--;
                output[length] = (char) (indices[length] - key);
            }

            if (length > 1)
            {
                CipherTable.index = 0;
                while (CipherTable.index < length)
                {
                    CipherTable.charA = indices[CipherTable.index];
                    CipherTable.charB = indices[CipherTable.index + 1];

                    if (CipherTable.charA == CipherTable.charB)
                    {
                        output[CipherTable.index] = (char) (CipherTable.charA - key);
                        output[CipherTable.index + 1] = (char) (CipherTable.charB - key);
                    } else
                    {
                        CipherTable.rowA = CipherTable.charA / bitsPerIndex;
                        CipherTable.colA = CipherTable.charA % bitsPerIndex;
                        CipherTable.rowB = CipherTable.charB / bitsPerIndex;
                        CipherTable.colB = CipherTable.charB % bitsPerIndex;

                        if (CipherTable.colA == CipherTable.colB)
                        {
                            CipherTable.rowA = (CipherTable.rowA + bitsPerIndex - 1) % bitsPerIndex;
                            CipherTable.rowB = (CipherTable.rowB + bitsPerIndex - 1) % bitsPerIndex;
                            int indexA = CipherTable.rowA * bitsPerIndex + CipherTable.colA;
                            int indexB = CipherTable.rowB * bitsPerIndex + CipherTable.colB;
                            output[CipherTable.index] = table[indexA];
                            output[CipherTable.index + 1] = table[indexB];
                        } else if (CipherTable.rowA == CipherTable.rowB)
                        {
                            CipherTable.colA = (CipherTable.colA + bitsPerIndex - 1) % bitsPerIndex;
                            CipherTable.colB = (CipherTable.colB + bitsPerIndex - 1) % bitsPerIndex;
                            int indexA = CipherTable.rowA * bitsPerIndex + CipherTable.colA;
                            int indexB = CipherTable.rowB * bitsPerIndex + CipherTable.colB;
                            output[CipherTable.index] = table[indexA];
                            output[CipherTable.index + 1] = table[indexB];
                        } else
                        {
                            int indexA = CipherTable.rowA * bitsPerIndex + CipherTable.colB;
                            int indexB = CipherTable.rowB * bitsPerIndex + CipherTable.colA;
                            output[CipherTable.index] = table[indexA];
                            output[CipherTable.index + 1] = table[indexB];
                        }
                    }
                    CipherTable.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }

        private
        static char base = '\u0005';
        private
        static int state;
        private
        static int seed = 1;
        private
        static char[] table  = {};
}
