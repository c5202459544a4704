package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.provider.Settings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One network's loaded config: read from the config file, it names the network, its version limits and the
 * minimum SDK version, carries what scripts read (path, token, action, app key) and hands the ad events to the
 * scripts of its context.
 */
public final class Config {
    private final BaseAdapter adapter;
    private final JSONObject json;
    final ChannelListener channel;
    private volatile boolean destroyed;

    Config(Context context, ConfigFile holder, RequestManager requestManager, CampaignStore store, BaseAdapter adapter) {
        this.adapter = adapter;
        // A config file that is not valid JSON is logged and read as an empty object, so every
        // getter falls back to its default.
        this.json = parse(holder.getFile());
        // ANDROID_ID may be null; it is passed to UserInfo as is.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.channel = new ChannelListener(new BridgeContext(context, this, getAdapterName(), new UserInfo(deviceId)));
    }

    private static JSONObject parse(String file) {
        try {
            return new JSONObject(file);
        } catch (JSONException e) {
            SdkLogger.logWithThrowable(Config.class.getSimpleName(), file, e);
            return new JSONObject();
        }
    }

    public String getName() {
        // null when the key is missing.
        return json.optString(JsonKeys.NAME, null);
    }

    boolean isSynchronous() {
        // false when the key is missing.
        return json.optBoolean(JsonKeys.SYNC);
    }

    String getAdapterName() {
        // null when the config was given no adapter.
        return adapter != null ? adapter.getName() : null;
    }

    Object getInfo() {
        return json.opt(JsonKeys.INFO);
    }

    String getMinVersion() {
        return json.optString(JsonKeys.MIN_VERSION, null);
    }

    String getMaxVersion() {
        return json.optString(JsonKeys.MAX_VERSION, null);
    }

    String getMinSdkVersion() {
        return json.optString(JsonKeys.MIN_SDK_VERSION, null);
    }

    String getDescription() {
        // Falls back to the name, which may itself be null.
        return json.optString(JsonKeys.DESCRIPTION, getName());
    }

    public String getPath() {
        return json.optString(JsonKeys.PATH, null);
    }

    public String getToken() {
        return json.optString(JsonKeys.TOKEN, null);
    }

    public String getAction() {
        return json.optString(JsonKeys.ACTION, null);
    }

    public String getAppKey() {
        return json.optString(JsonKeys.APP_KEY, null);
    }

    /** Hands the event to the scripts listening for it in this config's context. */
    void onEvent(String name, List<Object> params) {
        // Events that arrive after destroy() are dropped; the flag is volatile so a destroy on
        // another thread is seen here.
        if (!destroyed) {
            channel.onMessage(name, params);
        }
    }

    void destroy() {
        // Only stops event delivery; the channel and its context are kept.
        destroyed = true;
    }
}
