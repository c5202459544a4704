/*
 * Wraps the listener already installed on a View or MediaPlayer in an SDK wrapper and installs
 * that wrapper in its place. The wrapper receives the previous listener and a handler. The
 * platform has no getters for these listeners, so readField reads each one by reflection. View
 * listeners sit two fields deep, inside View's mListenerInfo holder, while player listeners are
 * fields of MediaPlayer itself. Any reflection failure surfaces as an IllegalStateException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Installs the SDK's listener wrappers on views and media players, around the listener already set there.
 * Android has no getter for these listeners, so they are read from the fields that hold them.
 */
final class TouchUtils {
    private TouchUtils() {
    }

    static void setClickListener(View view, ClickListenerWrapper.ClickHandler handler) {
        // The old listener is read before setOnClickListener runs, so the wrapper wraps the app's
        // listener rather than itself; calling this twice wraps the first wrapper again.
        view.setOnClickListener(new ClickListenerWrapper(getClickListener(view), handler));
    }

    static View.OnClickListener getClickListener(View view) {
        // The holder is looked up by its runtime class (type null). When a view has no holder yet,
        // the first read gives null, the second read passes that null through, and the wrapper
        // gets a null original.
        return (View.OnClickListener) readField(readField(view, View.class, "mListenerInfo"), null, "mOnClickListener");
    }

    static void setTouchListener(View view, TouchListenerWrapper.TouchHandler handler) {
        view.setOnTouchListener(new TouchListenerWrapper(getTouchListener(view), handler));
    }

    static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readField(readField(view, View.class, "mListenerInfo"), null, "mOnTouchListener");
    }

    static void setSeekListener(MediaPlayer player, SeekCompleteDelegate.SeekCallback callback) {
        // MediaPlayer keeps its listeners directly in its own fields, so a single read is enough.
        MediaPlayer.OnSeekCompleteListener current = (MediaPlayer.OnSeekCompleteListener) readField(player, MediaPlayer.class, "mOnSeekCompleteListener");
        player.setOnSeekCompleteListener(new SeekCompleteDelegate(current, callback));
    }

    static void setPreparedListener(MediaPlayer player, PreparedDelegate.PreparedCallback callback) {
        MediaPlayer.OnPreparedListener current = (MediaPlayer.OnPreparedListener) readField(player, MediaPlayer.class, "mOnPreparedListener");
        player.setOnPreparedListener(new PreparedDelegate(current, callback));
    }

    static void setInfoListener(MediaPlayer player, InfoListenerWrapper.InfoHandler handler) {
        MediaPlayer.OnInfoListener current = (MediaPlayer.OnInfoListener) readField(player, MediaPlayer.class, "mOnInfoListener");
        player.setOnInfoListener(new InfoListenerWrapper(current, handler));
    }

    static void setCompletionListener(MediaPlayer player, CompletionListenerWrapper.CompletionHandler handler) {
        MediaPlayer.OnCompletionListener current = (MediaPlayer.OnCompletionListener) readField(player, MediaPlayer.class, "mOnCompletionListener");
        player.setOnCompletionListener(new CompletionListenerWrapper(current, handler));
    }

    // Reads a field of owner, declared in type (or in owner's own class when type is null); null when owner is.
    private static Object readField(Object owner, Class<?> type, String name) {
        if (owner == null) {
            return null;
        }
        try {
            // getDeclaredField sees only fields declared on that exact class, not inherited ones,
            // which is why View and MediaPlayer are passed in explicitly.
            Field field = (type != null ? type : owner.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing field or a denied access becomes an unchecked exception, so the caller
            // fails instead of installing a wrapper around an unknown listener.
            throw new IllegalStateException(e);
        }
    }
}
