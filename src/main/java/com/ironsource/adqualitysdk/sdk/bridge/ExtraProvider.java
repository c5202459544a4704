/*
 * Supplies device facts for payloads: getExtraValue returns the default locale's string form, and
 * addExtras writes the mobile country and network codes from the app's resource configuration into
 * the caller's JSON object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The locale and carrier facts of the payload.
 */
final class ExtraProvider {
    private ExtraProvider() {
    }

    static Object getExtraValue() {
        return Locale.getDefault().toString();
    }

    static void addExtras(Context context, JSONObject json) throws JSONException {
        Configuration configuration = context.getResources().getConfiguration();
        json.put("mcc", configuration.mcc).put("mnc", configuration.mnc);
    }
}
