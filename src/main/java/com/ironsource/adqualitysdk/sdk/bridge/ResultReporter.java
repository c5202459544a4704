/*
 * Background task that passes a ResponseHolder to a MessageSink, together with a text built from a
 * decoded prefix followed by the holder's data count. decode rebuilds that prefix from a slice of
 * the static char table. It applies, in order, a bit-driven chain step, a rotation, an optional
 * reversal and a subtraction. The working index is shared through CharCipherState and guarded by
 * its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultReporter extends BaseTask {

    private static char[] table = {};

    private ResponseHolder result;
    private MessageSink sink;


    ResultReporter(ResponseHolder responseHolder, MessageSink messageSink) {
        this.result = responseHolder;
        this.sink = messageSink;
    }

    @Override
    public void perform() throws Exception {
        ResponseHolder responseHolder = this.result;
        // A null holder gives -1 in the message; otherwise getCount() of its data is used, so a
        // count of 3 appends "3".
        int count = responseHolder != null ? responseHolder.getData().getCount() : -1;
        this.sink.send(this.result, decode("", true, new int[]{}).intern() + count);
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decode(String str, boolean z, int[] iArr) {
        try {
            // ISO-8859-1 maps each char to exactly one byte; a null str skips the chain step.
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (CharCipherState.lock) {
                // Parameter layout: [0] start in table, [1] length, [2] amount subtracted from
                // each char, [3] left rotation.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(table, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    CharCipherState.index = 0;
                    char c = 0;
                    while (CharCipherState.index < i2) {
                        // Each output is twice the input, plus the flag bit, minus the previous
                        // output; for input 5, bit 1 and previous 3, the result is 8.
                        if (bytes[CharCipherState.index] == 1) {
                            cArr2[CharCipherState.index] = (char) (((cArr[CharCipherState.index] << 1) + 1) - c);
                        } else {
                            cArr2[CharCipherState.index] = (char) ((cArr[CharCipherState.index] << 1) - c);
                        }
                        c = cArr2[CharCipherState.index];
                        CharCipherState.index++;
                    }
                    cArr = cArr2;
                }
                // Rotates left by i4; with i2 = 5 and i4 = 2, "abcde" becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                // When z is true, the whole array is reversed.
                if (z) {
                    char[] cArr4 = new char[i2];
                    CharCipherState.index = 0;
                    while (CharCipherState.index < i2) {
                        cArr4[CharCipherState.index] = cArr[(i2 - CharCipherState.index) - 1];
                        CharCipherState.index++;
                    }
                    cArr = cArr4;
                }
                // The subtraction runs only for a positive amount.
                if (i3 > 0) {
                    CharCipherState.index = 0;
                    while (CharCipherState.index < i2) {
                        cArr[CharCipherState.index] = (char) (cArr[CharCipherState.index] - iArr[2]);
                        CharCipherState.index++;
                    }
                }
                return new String(cArr);
            }
        } catch (Throwable th) {
            // Any failure, including the checked UnsupportedEncodingException, propagates
            // unchanged and unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown without a
        // ClassCastException; the RuntimeException return type only lets callers write "throw
        // rethrow(th)".
        throw (T) thrown;
    }
}
