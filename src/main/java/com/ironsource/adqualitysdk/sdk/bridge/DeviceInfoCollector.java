/*
 * Builds a JSON payload of session and device details on top of a caller-supplied object. The
 * constructor keeps the context, session and start time. collectDeviceInfo always writes the
 * session id, adds the token when it is non-empty, and, only when extended is set, adds many more
 * fields directly and through ExtraProvider and ExtraInfoWriter. Every key is produced at run time
 * by one of two private decoders, decodeChars and decodeWords, whose static working state is
 * shared across calls and guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is tied to a single session; getSession hands that same session back to callers.
 */
public class DeviceInfoCollector {

    //region Class Variables

    private static int flowCounter = 1;
    private static int flowState;

    private Context context;
    private SessionState session;
    /**
     * Written into the payload only when it is greater than zero, so zero means there is no start
     * time to report.
     */
    private long startTime;

    //endregion

    public DeviceInfoCollector(Context context, SessionState session, long startTime) {
        this.context = context;
        this.session = session;
        this.startTime = startTime;
        // The ContextHolder instance is not kept; the constructor only relies on it being created
        // with this context.
        new ContextHolder(context);
    }

    /**
     * Complète le payload JSON avec les informations de l'appareil.
     *
     * @param json         payload JSON à compléter
     * @param advertising  Valeur ajoutée au payload
     * @param extended     Inclure les informations étendues
     * @param extendedPlus Option transmise à l'écriture des informations du contexte
     *
     * @return Le payload JSON complété
     *
     * @throws JSONException En cas d'erreur JSON
     */
    public JSONObject collectDeviceInfo(JSONObject json, boolean advertising, boolean extended, boolean extendedPlus)
            throws JSONException {
        int branch = flowCounter + 39;
        flowState = branch % 128;
        // While flowCounter stays at 1, branch is 40, which is even, so the method goes on to
        // build the payload.
        if (branch % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null argument is replaced by an empty object, so the steps below never see null.
        json = json != null ? json : new JSONObject();

        // All later puts go to the object returned by normalize, and that object is what the
        // method returns.
        JSONObject extraJson = JsonBuilder.normalize(json);

        extraJson.put(decodeChars(6 - (ViewConfiguration.getTapTimeout() >> 16), "", true,2 -
                (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 124).intern(), session.getId());

        String pToken = session.getToken();
        // TextUtils.isEmpty treats null as empty, so a missing token and an empty token both leave
        // the key out.
        if (!TextUtils.isEmpty(pToken)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is counted from boot and is positive on a running device, so the
            // length argument here works out to 5 - 1 = 4.
            extraJson.put(decodeWords(new int[]{-798686468, 181250224},
                    5 - (int) (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))).intern(), pToken);
        }

        if (extended) {
            // A start time of zero or below is left out, so readers of the payload must handle the
            // key being absent.
            if (startTime > 0) {
                extraJson.put(decodeChars(3 - (byte) KeyEvent.getModifierMetaStateMask(), "", false,
                        3 - ExpandableListView.getPackedPositionChild(0), View.MeasureSpec.getSize(0) + 129).intern(), startTime);
                int next = flowCounter + 123;
                flowState = next % 128;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            extraJson.put(decodeWords(new int[]{},
                    6 - (int) (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1))).intern(), session.getBuild());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            extraJson.put(decodeChars((globalActionKeyTimeout < 0 ?
                            -1 : (globalActionKeyTimeout == 0 ? 0 : 1)) + 2, "", true, 2 -
                    TextUtils.indexOf("", "", 0), 127 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), session.getVersion());
            extraJson.put(decodeChars(2 - TextUtils.indexOf("", '0'), "", true,
                    2 + (ViewConfiguration.getDoubleTapTimeout() >> 16), 127 -
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), session.getName());
            extraJson.put(decodeWords(new int[]{},
                    2 + Color.blue(0)).intern(), session.getLabel());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The raw offset in milliseconds is divided by 3,600,000 to give hours as a double.
            // For example, 19,800,000 ms gives 5.5, and raw offsets do not include daylight saving
            // time.
            extraJson.put(decodeChars(2 + TextUtils.indexOf("", "", 0), "", true,
                    2 + TextUtils.indexOf("", ""), 140 - (zoomControlsTimeout <
                            0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1))).intern(),
                    (double) Calendar.getInstance().getTimeZone().getRawOffset() /
                            (double) (1000 * 60 * 60));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            extraJson.put(decodeWords(new int[]{},
                    4 + (int) (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1))).intern(), IronSourceAdQuality.getSDKVersion());
            float minVolume = AudioTrack.getMinVolume();
            extraJson.put(decodeChars(1 + (minVolume > 0 ? 1 : (minVolume == 0 ? 0 : -1)), "", true,
                    1 - (android.os.Process.myPid() >> 22), 136 - Color.blue(0)).intern(), ExtraProvider.getExtraValue());
            extraJson.put(decodeChars(5 - View.MeasureSpec.getMode(0), "", true,
                    2 + Color.blue(0), 125 - (android.os.Process.myPid() >> 22)).intern(), Build.MODEL);
            extraJson.put(decodeWords(new int[]{},
                    12 - View.combineMeasuredStates(0, 0)).intern(), Build.MANUFACTURER);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // Both the key and the value of this entry are decoded strings.
            extraJson.put(decodeChars(9 + (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)), "", true,
                    2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 129 +
                            TextUtils.lastIndexOf("", '0', 0, 0)).intern(), decodeChars(7 +
                            (KeyEvent.getMaxKeyCode() >> 16), "", true, 4 +
                            TextUtils.getCapsMode("", 0, 0), 125 -
                            TextUtils.getCapsMode("", 0, 0)).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            extraJson.put(decodeWords(new int[]{1127925359, 1953704892},
                    3 + (int) (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1))).intern(), ExtraInfoWriter.getDeviceInfo());

            // These writers run in a fixed order on the same object, and JSONObject.put replaces
            // an existing key, so a later write with the same key overrides an earlier one.
            ExtraProvider.addExtras(context, extraJson);
            ExtraInfoWriter.writeContextInfo(context, extraJson);
            ExtraInfoWriter.writeContextInfoFlagged(context, extraJson, extendedPlus);
            ExtraInfoWriter.writeSystemInfo(extraJson);
            ExtraInfoWriter.writeCounters(extraJson);
            // The advertising flag is written after the system and counter writers and before the
            // app info and status writers.
            extraJson.put(decodeWords(new int[]{},
                    4 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), advertising);
            ExtraInfoWriter.writeAppInfo(context, extraJson);
            ExtraInfoWriter.writeStatus(extraJson);

            // A malformed or missing session payload is caught and logged. The fields already
            // written stay in extraJson, and only this entry is skipped.
            try {
                JSONObject reportJson = new JSONObject(session.getPayload());
                // An empty parsed object is not attached, so the key appears only when the session
                // payload has content.
                if (reportJson.length() > 0) {
                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                    extraJson.putOpt(decodeChars(4 + Color.red(0), "", true,
                            2 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 131 -
                                    (int) (threadTimeMillis < -1 ? -1 : (threadTimeMillis == -1 ? 0 : 1))).intern(), reportJson);
                }
            } catch (Exception e) {
                float volume = AudioTrack.getMinVolume();
                SdkLogger.logWithThrowable(decodeChars(25 + View.resolveSizeAndState(0, 0, 0), "", true,
                        9 + (volume > 0 ? 1 : (volume == 0 ? 0 : -1)), 124 +
                                TextUtils.indexOf("", '0', 0, 0)).intern(), decodeChars(36 + TextUtils.indexOf("", "", 0), "", false,
                        8 + (android.os.Process.myPid() >> 22), 113 + TextUtils.indexOf("", "", 0, 0)).intern(), e);
            }
        }
        return extraJson;
    }

    /**
     * Returns the session given to the constructor. The counter updates around it do not affect
     * the returned value.
     */
    public final SessionState getSession() {
        int current = flowCounter;
        int next = current + 51;
        flowState = next % 128;
        SessionState session = this.session;
        int after = current + 95;
        flowState = after % 128;
        if (after % 2 != 0) {
            int unreachable = 67 / 0;
        }
        return session;
    }

    //region String Decoder

    private static int charShift = 20;

    /**
     * Decodes in three steps: each of the first length chars of c is shifted by key_ minus
     * charShift, the buffer is rotated left by bufferOff when that is positive, and the result is
     * then reversed when firstAndSecondHalfReverse is set.
     */
    private static String decodeChars(int length, String c, boolean firstAndSecondHalfReverse, int bufferOff, int key_) {
        char[] chars = c != null ? c.toCharArray() : null;
        String result;
        // index, currentChar and shift are static fields in DecodeState, so the lock stops
        // concurrent calls from overwriting each other's loop state.
        synchronized (DecodeState.lock) {
            char[] buffer = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.currentChar = chars[DecodeState.index];
                buffer[DecodeState.index] = (char) (DecodeState.currentChar + key_);
                buffer[DecodeState.index] -= charShift;
                DecodeState.index++;
            }
            // This is a left rotation. With length 4 and bufferOff 1, [a,b,c,d] becomes [b,c,d,a]:
            // the first bufferOff chars go to the end, and the rest move to the front.
            if (bufferOff > 0) {
                DecodeState.shift = bufferOff;
                char[] firstHalf = new char[length];
                System.arraycopy(buffer, 0, firstHalf, 0, length);
                System.arraycopy(firstHalf, 0, buffer,
                        length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(firstHalf, DecodeState.shift, buffer, 0,
                        length - DecodeState.shift);
            }
            if (firstAndSecondHalfReverse) {
                char[] newBuffer = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    // Mirrors the buffer, so position 0 takes the last char and the last position
                    // takes the first.
                    newBuffer[DecodeState.index] = buffer[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                buffer = newBuffer;
            }
            result = new String(buffer);
        }
        return result;
    }

    //endregion

    //region Key Decoder

    private static int[] roundKeys = {};

    /**
     * Treats key as 64-bit blocks, one block per pair of ints. Each block goes through 16 Feistel
     * rounds and two final subkey XORs and becomes four chars, and the result keeps the first
     * length chars.
     */
    private static String decodeWords(int[] key, int length) {
        String result;
        // The static BlockCipherState fields carry left, right and blockIndex between steps, so
        // every block runs under this lock.
        synchronized (BlockCipherState.lock) {
            char[] x = new char[4];
            // Each int yields two 16-bit chars, so the output has room for key.length * 2 chars.
            char[] r = new char[key.length << 1];
            // schedule receives a clone, so any change it makes to the array never reaches
            // roundKeys.
            int[] sk = (int[]) roundKeys.clone();
            BlockCipherState.blockIndex = 0;
            while (BlockCipherState.blockIndex < key.length) {
                // Each int is split into its high and low 16-bit halves and then rejoined, giving
                // the left and right 32-bit halves of the block.
                x[0] = (char) (key[BlockCipherState.blockIndex] >> 16);
                x[1] = (char) key[BlockCipherState.blockIndex];
                x[2] = (char) (key[BlockCipherState.blockIndex + 1] >> 16);
                x[3] = (char) key[BlockCipherState.blockIndex + 1];
                BlockCipherState.left = (x[0] << 16) + x[1];
                BlockCipherState.right = (x[2] << 16) + x[3];
                BlockCipherState.schedule(sk);
                // Each round XORs left with subkey i, mixes round(left) into right and swaps the
                // halves. The loop therefore uses subkeys 0 to 15.
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left ^= sk[i];
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left) ^ BlockCipherState.right;
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;
                }
                // This swap undoes the last round's swap before the halves are XORed with subkeys
                // 16 and 17.
                int temp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = temp;
                BlockCipherState.right = temp ^ sk[16];
                BlockCipherState.left ^= sk[17];
                int leftNonModified = BlockCipherState.left;
                int rightNonModified = BlockCipherState.right;
                // The unsigned shift takes the upper 16 bits without sign extension before each
                // half is cut into chars.
                x[0] = (char) (BlockCipherState.left >>> 16);
                x[1] = (char) BlockCipherState.left;
                x[2] = (char) (BlockCipherState.right >>> 16);
                x[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(sk);
                // Block n starts at int index n and fills chars n*2 to n*2+3, which lines up
                // because blockIndex advances by two ints.
                r[BlockCipherState.blockIndex << 1] = x[0];
                r[(BlockCipherState.blockIndex << 1) + 1] = x[1];
                r[(BlockCipherState.blockIndex << 1) + 2] = x[2];
                r[(BlockCipherState.blockIndex << 1) + 3] = x[3];
                BlockCipherState.blockIndex += 2;
            }
            result = new String(r, 0, length);
        }
        return result;
    }

    //endregion
}
