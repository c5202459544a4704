package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps JSON payloads in the app's preferences, each under its own key, on the background worker: a payload is
 * stored while the version stored there is not newer than this one; the stored version is read back the same way.
 */
final class PayloadStore {
    interface Callback {
        void onValue(int value);
    }

    private final SharedPreferences preferences;
    final String tag;
    final int version;

    /**
     * The preferences file name is also the key prefix, so every key this store writes starts with
     * it.
     */
    PayloadStore(Context context, String name, int version) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.tag = name;
        this.version = version;
    }

    final String keyOf(String name) {
        return this.tag + name;
    }

    /**
     * A payload without a name has no key; callers get null.
     */
    final String keyOf(JsonPayload payload) {
        return payload.getName() != null ? keyOf(payload.getName()) : null;
    }

    /**
     * A key never written reads as 0.
     */
    final int getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    final void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }
}
