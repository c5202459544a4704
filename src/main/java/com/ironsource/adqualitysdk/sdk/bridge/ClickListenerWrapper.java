/*
 * Wraps a View.OnClickListener so that each click first goes to a ClickHandler and then to the
 * listener held by ListenerWrapper. A Throwable from the handler is caught and passed to
 * ErrorReporter.report along with two strings built by decodeText, and control then goes on to the
 * forwarding step. The static counters are shared by every instance and are rewritten modulo 128
 * on each click. decodeText maps the key in pairs over a square grid of the static alphabet and
 * holds its loop state in CipherState's static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener>
        implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick calls it before forwarding, and a failure inside it is
     * caught and reported instead of leaving onClick.
     */
    private ClickHandler clickHandler;

    /**
     * Static and unsynchronized, so every wrapper instance reads and writes the same counters.
     */
    private static int stateCounter = 1;
    private static int tempIndex = 0;
    /**
     * Side length A of the decodeText grid: char c sits at row c / A and column c % A, and a cell
     * maps back to the index row * A + column.
     */
    private static char alphabetSize = (char)0x5;
    private static char[] alphabet = {};


    /**
     * Receives the wrapper itself and the clicked view, before the wrapped listener sees the
     * click.
     */
    public interface ClickHandler {
        void handleClick(ClickListenerWrapper wrapper, View v);
    }

    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickHandler clickHandler) {
        super(onClickListener);
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onClick(View v) {
        // The parity of sum decides the branch after the handler; for example, stateCounter 1
        // gives sum 28, which is even, so that branch is skipped and tempIndex becomes 28.
        int sum = stateCounter + 27;
        tempIndex = sum % 128;
        try {
            clickHandler.handleClick(this, v);
            if (sum % 2 != 0) {
                // deliberately fails so that the error below gets reported
                throw null;
            }
            // Reached only when the handler returns normally and sum is even; with stateCounter 1
            // this gives (1 + 43) % 128 = 44.
            tempIndex = (stateCounter + 43) % 128;
        } catch (Throwable e) {
            // Long.signum yields -1, 0 or 1, so the byte passed as offs below is 10, 11 or 12.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(decodeText(TextUtils.getOffsetBefore("", 0) + 24, (byte) (Long.signum(elapsedRealtime) + 11), "").intern(), decodeText(Drawable.resolveOpacity(0, 0) + 28, (byte) (View.resolveSizeAndState(0, 0, 0) + 87), "").intern(), e, false);
        }
        // The null check lets a wrapper with no inner listener still run the handler.
        if (getListener() != null) {
            getListener().onClick(v);
        }
        // Runs after forwarding; stateCounter 1 gives 34.
        tempIndex = (stateCounter + 33) % 128;
    }

    // decodes an obfuscated string constant by char pairs over the alphabet grid
    private static String decodeText(int MAX, byte offs, String key){
        char[] keyLetters = key != null ? key.toCharArray() : (char[])null;
        char[] dstBuf;
        // The loop index and pair coordinates are static fields of CipherState, so concurrent
        // calls must hold its lock or they would overwrite each other's position.
        synchronized (CipherState.lock)
        {
            char[] letters;
            char A;
        letters = alphabet;
        A = alphabetSize;
            dstBuf = new char[MAX];
            if (MAX % 2 != 0) {
                MAX--;
                dstBuf[MAX] = (char) (keyLetters[MAX] - (char) offs);
            }
            if (MAX > 1) {
                for (CipherState.index = 0; CipherState.index < MAX; CipherState.index += 2) {
                    CipherState.first = keyLetters[CipherState.index];
                    CipherState.second = keyLetters[1 + CipherState.index];
                    if (CipherState.first == CipherState.second) {
                        dstBuf[CipherState.index] = (char) (CipherState.first - (char) offs);
                        dstBuf[CipherState.index + 1] = (char) (CipherState.second - (char) offs);
                    } else {
                        CipherState.firstRow = CipherState.first / A;
                        CipherState.firstColumn = CipherState.first % A;
                        CipherState.secondRow = CipherState.second / A;
                        CipherState.secondColumn = CipherState.second % A;
                        // Same column: each char moves up one row, wrapping through + A - 1 mod A.
                        // With A = 5, chars 7 and 12 are rows 1 and 2 in column 2, so they become
                        // indices 2 and 7.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + A - (char) 1) % A;
                            CipherState.secondRow = (CipherState.secondRow + A - (char) 1) % A;
                            char decodedChar1 = (char) (CipherState.firstRow * A + CipherState.firstColumn);
                            char decodedChar2 = (char) (CipherState.secondRow * A + CipherState.secondColumn);
                            dstBuf[CipherState.index] = letters[decodedChar1];
                            dstBuf[CipherState.index + 1] = letters[decodedChar2];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            // Same row: each char moves left one column with the same wraparound.
                            CipherState.firstColumn = (CipherState.firstColumn + A - (char) 1) % A;
                            CipherState.secondColumn = (CipherState.secondColumn + A - (char) 1) % A;
                            char decodedChar1 = (char) (CipherState.firstRow * A + CipherState.firstColumn);
                            char decodedChar2 = (char) (CipherState.secondRow * A + CipherState.secondColumn);
                            dstBuf[CipherState.index] = letters[decodedChar1];
                            dstBuf[CipherState.index + 1] = letters[decodedChar2];;
                        } else {
                            // Different row and column: the chars swap columns. With A = 5, chars
                            // 6 (row 1, column 1) and 13 (row 2, column 3) give 1*5+3 = 8 and
                            // 2*5+1 = 11.
                            char decodedChar1 = (char) (CipherState.firstRow * A + CipherState.secondColumn);
                            char decodedChar2 = (char) (CipherState.secondRow * A + CipherState.firstColumn);
                            dstBuf[CipherState.index] = letters[decodedChar1];
                            dstBuf[CipherState.index + 1] = letters[decodedChar2];
                        }
                    }
                }
            }
            // Returns all MAX chars, including an odd trailing char set before the loop.
            return new String(dstBuf);
        }
    }
}
