/*
 * Wraps a ConnectionGate built from the application context and hands requests to a background
 * executor once started. sendRequest turns a URL and JSON payload into a SendTask, or logs an
 * error and returns when the URL is empty. dispatch is the shared entry point; ReadyListener calls
 * it again later. start() must run before dispatch does any work: until then each request is
 * dropped with a logged warning. Log tags and messages are built at run time by decodeString from
 * the static tables and offsets, under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class Dispatcher {

    /**
     * decodeString reads this table only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Added to the seed in decodeString to give the first character.
     */
    private static int charOffset = -2143690767;
    /**
     * Added to the caller's index before any table lookup; for example, an index of 1690344633
     * becomes 0.
     */
    private static int indexOffset = -1690344633;
    /**
     * Added to the caller's length to give the character count in decodeString.
     */
    private static int lengthOffset = 30;
    /**
     * Whenever this is non-null, decodeString reads from it instead of encodedShorts.
     */
    private static byte[] encodedBytes = {};

    /**
     * Package-private, so ReadyListener can reach it through DispatchTask.owner to unregister
     * itself.
     */
    final ConnectionGate tracker;
    /**
     * Set only by start(); dispatch drops every request while it is false.
     */
    private boolean started = false;

    public Dispatcher(Context context) {
        // Gives the gate the application context, not the context the caller passed in.
        tracker = new ConnectionGate(context.getApplicationContext());
    }

    public ConnectionGate getTracker() {
        return tracker;
    }

    public void start() {
        // The gate is started before the flag is set, so dispatch cannot pass its check until
        // tracker.start() has returned.
        tracker.start();
        started = true;
    }

    public void sendRequest(String url, JSONObject payload, final MessageSink messageSink) {
        // A null or zero-length URL logs an error and returns, and messageSink is never called.
        if (TextUtils.isEmpty(url)) {
            // Each decodeString argument adds a sign test (-1, 0 or 1) to a constant;
            // complexToFloat(0) is 0.0, so the index here is 1690344633, which indexOffset cancels
            // to 0.
            float complexToFloat = TypedValue.complexToFloat(0);
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = Dispatcher.decodeString((short) (TextUtils.lastIndexOf("", '0') + 1),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1690344633,
                    2143690845 - Color.blue(0),
                    (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 91),
                    AndroidCharacter.getMirror('0') - 64).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            SdkLogger.logError(tag, Dispatcher.decodeString((short) View.resolveSizeAndState(0, 0, 0),
                    1690344646 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    2143690852 - Color.argb(0, 0, 0, 0),
                    (byte) (TextUtils.lastIndexOf("", '0') - 127),
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 47).intern());
            return;
        }
        // SendTask pairs the payload with the URL and is the ResultSource that dispatch passes on.
        final ResultSource sendTask = new SendTask(payload, url);
        dispatch(messageSink, sendTask);
    }

    final void dispatch(MessageSink messageSink, ResultSource resultSource) {
        // Requests that arrive before start() are only logged as a warning; this method does not
        // queue them.
        if (!started) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String tag = Dispatcher.decodeString((short) (KeyEvent.getMaxKeyCode() >> 16),
                    Gravity.getAbsoluteGravity(0, 0) + 1690344633,
                    AndroidCharacter.getMirror('0') + 2143690797,
                    (byte) (-89 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    (ViewConfiguration.getPressedStateDuration() >> 16) - 16).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            SdkLogger.logWarning(tag, Dispatcher.decodeString((short) (Process.myPid() >> 22),
                    1690344723 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    2143690850 - Color.blue(0),
                    (byte) (TextUtils.lastIndexOf("", '0') + 76),
                    View.combineMeasuredStates(0, 0) + 33).intern());
            return;
        }

        // DispatchTask receives this Dispatcher, so the ReadyListener it may create can reach
        // tracker and call dispatch again.
        ThreadUtil.execute(new DispatchTask(this, messageSink, resultSource));
    }

    /**
     * Supplies the ResponseHolder for one request; SendTask is the implementation that sendRequest
     * creates.
     */
    interface ResultSource {
        ResponseHolder getResult();
    }

    // Decodes an obfuscated string constant from the encoded tables.
    private static String decodeString(short shift, int index, int seed, byte key, int length) {
        String result;
        // All working values live in static fields of ByteCipherState, so the whole decode holds
        // its lock; otherwise concurrent calls would overwrite each other's position, key and
        // count.
        synchronized (ByteCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthOffset;
            // For the first tag in sendRequest, length is getMirror('0') - 64 = 48 - 64 = -16, so
            // count is -16 + 30 = 14.
            int count = length + bias;
            int fromTable = 0;
            // A count of exactly -1 means the real count is read from the table itself; fromTable
            // also moves the start position forward by one.
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    count = (byte) (bytes[indexOffset + index] + bias);
                } else {
                    count = (short) (encodedShorts[indexOffset + index] + bias);
                }
            }
            // A count of zero or less gives an empty string.
            if (count > 0) {
                // position starts at the last entry for this string, and the loop walks the table
                // backwards.
                ByteCipherState.position = index + count - 2 + indexOffset + fromTable;
                ByteCipherState.key = key;
                // The first character comes from the seed alone, not from the table.
                ByteCipherState.current = (char) (seed + charOffset);
                builder.append(ByteCipherState.current);
                ByteCipherState.previous = ByteCipherState.current;
                ByteCipherState.count = 1;
                while (ByteCipherState.count < count) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[ByteCipherState.position--];
                        // Each later character is the previous one plus (entry + shift) XOR key;
                        // the byte cast wraps the sum to 8 bits before the XOR.
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((byte) (value + shift) ^ ByteCipherState.key));
                    } else {
                        short value = encodedShorts[ByteCipherState.position--];
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((short) (value + shift) ^ ByteCipherState.key));
                    }
                    builder.append(ByteCipherState.current);
                    ByteCipherState.previous = ByteCipherState.current;
                    ByteCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

}
