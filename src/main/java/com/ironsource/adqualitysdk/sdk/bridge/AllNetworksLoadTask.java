/*
 * Runs the controller's queue over every campaign key using the current ad unit entries, then
 * keeps those entries up to date. It adds a ConnectivityChecker listener that, on each settings
 * update, reloads the entries into the controller and asks it to remove expired campaigns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.io.UnsupportedEncodingException;

final class AllNetworksLoadTask extends Task {
    final AdQualityController controller;
    private Context context;

    AllNetworksLoadTask(AdQualityController controller, Context context) {
        super();
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final void perform() {
        // The entries are set before processQueue, so the queued work sees the current expiry
        // rules.
        controller.entries = ConnectivityChecker.getInstance().getAdUnitEntries();
        controller.processQueue(context, CampaignRegistry.getKeys(), new InitResultNotifyTask(this));

        // ConnectivityChecker calls run(), which the ActionCallback defaults route to this
        // onUpdate override.
        ConnectivityChecker.getInstance().addListener(new ActionCallback() {
            private static char[] table = {};

            @Override
            public final void onUpdate() throws UnsupportedEncodingException {
                controller.entries = ConnectivityChecker.getInstance().getAdUnitEntries();
                SdkLogger.logDebug(decode(null, true, new int[]{}).intern(),
                        decode("",
                        false, new int[]{}).intern());
                // Runs after the entries are replaced, so expiry is judged against the latest
                // settings.
                controller.removeExpiredCampaigns();
            }

            // Builds a string from table[start, start+length), where params holds start, length,
            // shift and rotation in that order. The steps run in a fixed order: flag-driven
            // rebuild, rotation, optional reversal, then shift subtraction.
            private static String decode(String s, boolean reverse, int[] params) throws UnsupportedEncodingException {
                byte[] flags = s != null ? s.getBytes("ISO-8859-1") : null;
                String result;
                // ShiftDecoderState.index is a static loop counter shared with other decoders, so
                // every step runs under its lock.
                synchronized (ShiftDecoderState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = table;
                    char[] chars = new char[length];
                    System.arraycopy(source, start, chars, 0, length);
                    if (flags != null) {
                        char[] decoded = new char[length];
                        ShiftDecoderState.index = 0;
                        char previous = '\0';
                        while (ShiftDecoderState.index < length) {
                            if (flags[ShiftDecoderState.index] == 1) {
                                // Each output char is twice the input char minus the previous
                                // output char, plus one where the flag byte is 1. For example,
                                // inputs 5 and 7 with flags 1 and 0 give 11, then 14 - 11 = 3.
                                decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                            } else {
                                decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
                            }
                            previous = decoded[ShiftDecoderState.index];
                            ShiftDecoderState.index++;
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotates left by rotation: with length 5 and rotation 2, abcde becomes
                        // cdeab.
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftDecoderState.index = 0;
                        while (ShiftDecoderState.index < length) {
                            reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                            ShiftDecoderState.index++;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        ShiftDecoderState.index = 0;
                        while (ShiftDecoderState.index < length) {
                            // Subtracts the same shift, params[2], from every char.
                            chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
                            ShiftDecoderState.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }
        });
    }

}
