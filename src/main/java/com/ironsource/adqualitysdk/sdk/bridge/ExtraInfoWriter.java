/*
 * Each writer adds keys to the caller's JSONObject and passes any JSONException on. getDeviceInfo
 * instead builds a new object from ContextHolder's context. write() and writeStatus share
 * lastActivityName, so a status written before any activity is seen has no "activity" key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes groups of device, system and app facts into a payload, and keeps the last activity seen.
 */
final class ExtraInfoWriter {
    /**
     * Class name of the last activity passed to write(); null until then.
     */
    private static String lastActivityName;

    private ExtraInfoWriter() {
    }

    static void write(Activity seen) {
        lastActivityName = seen.getClass().getName();
    }

    static Object getDeviceInfo() throws JSONException {
        // Needs a ContextHolder to have been constructed first, or getContext() is null and this
        // throws NullPointerException.
        DisplayMetrics metrics = ContextHolder.getContext().getResources().getDisplayMetrics();
        return new JSONObject().put("width", metrics.widthPixels).put("height", metrics.heightPixels)
                .put("density", metrics.density);
    }

    static void writeContextInfo(Context context, JSONObject json) throws JSONException {
        json.put("orientation", context.getResources().getConfiguration().orientation);
    }

    static void writeContextInfoFlagged(Context context, JSONObject json, boolean extendedPlus) throws JSONException {
        // putOpt leaves "installer" out when the package manager has no installer name.
        if (extendedPlus) {
            json.putOpt("installer", context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        }
    }

    static void writeSystemInfo(JSONObject json) throws JSONException {
        json.put("os", Build.VERSION.RELEASE).put("api", Build.VERSION.SDK_INT);
    }

    static void writeCounters(JSONObject json) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        // freeMemory is the free part of this process's current heap in bytes, not the device's
        // memory.
        json.put("processors", runtime.availableProcessors()).put("freeMemory", runtime.freeMemory());
    }

    static void writeAppInfo(Context context, JSONObject json) throws JSONException {
        json.put("package", context.getPackageName()).put("targetSdk", context.getApplicationInfo().targetSdkVersion);
    }

    static void writeStatus(JSONObject json) throws JSONException {
        // putOpt skips the key while no activity has been recorded.
        json.putOpt("activity", lastActivityName);
    }
}
