package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the SDK's settings (a JSON object) and the time snapshot of the exchange that brought them, tells
 * the registered callbacks when they change, and reports a missing connection or a config load timeout
 * to the init's listener.
 */
final class ConnectivityChecker {
    interface ConnectivityListener {
        void onTimeout();

        void onNoConnection();
    }

    private static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    /**
     * Copy-on-write, so update() can iterate while other threads add callbacks.
     */
    private final List<ActionCallback> callbacks = new CopyOnWriteArrayList<>();
    private JSONObject settings = new JSONObject();
    private Map<String, AdUnitEntry> adUnitEntries = new HashMap<>();
    private NetworkSnapshot snapshot;
    private ConnectivityListener listener;

    private ConnectivityChecker() {
    }

    static ConnectivityChecker getInstance() {
        return INSTANCE;
    }

    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // A missing ConnectivityManager or no active network counts as disconnected.
        return info != null && info.isConnected();
    }

    /** Takes in new settings and the snapshot of their exchange, then runs every registered callback. */
    void update(JSONObject newSettings, NetworkSnapshot newSnapshot) {
        // The new entries are built before the lock is taken, so readers never see a half-built
        // map.
        Map<String, AdUnitEntry> entries = new HashMap<>();
        JSONObject units = newSettings.optJSONObject("adUnits");
        if (units != null) {
            for (Iterator<String> names = units.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject unit = units.optJSONObject(name);
                // A unit that is not a JSON object gets no app keys and no expiry limit.
                JSONArray keys = unit != null ? unit.optJSONArray("appKeys") : null;
                List<String> appKeys = new ArrayList<>();
                for (int i = 0; keys != null && i < keys.length(); i++) {
                    appKeys.add(keys.optString(i));
                }
                entries.put(name, new AdUnitEntry(unit != null ? unit.optLong("expiry", Long.MAX_VALUE) : Long.MAX_VALUE, appKeys));
            }
        }
        // Settings, entries and snapshot are replaced together under one lock so that readers see
        // a matching set.
        synchronized (this) {
            settings = newSettings;
            adUnitEntries = entries;
            snapshot = newSnapshot;
        }
        // Callbacks run outside the lock; one that throws is reported and the rest still run.
        for (ActionCallback callback : callbacks) {
            try {
                callback.run();
            } catch (Exception e) {
                ErrorReporter.report(ConnectivityChecker.class.getSimpleName(), e.getMessage(), e, false);
            }
        }
    }

    void addListener(ActionCallback callback) {
        callbacks.add(callback);
    }

    synchronized void setConnectivityListener(ConnectivityListener connectivityListener) {
        listener = connectivityListener;
    }

    void reportNoConnection() {
        // The listener is read under the lock but called outside it.
        ConnectivityListener current = getConnectivityListener();
        if (current != null) {
            current.onNoConnection();
        }
    }

    void reportTimeout() {
        ConnectivityListener current = getConnectivityListener();
        if (current != null) {
            current.onTimeout();
        }
    }

    private synchronized ConnectivityListener getConnectivityListener() {
        return listener;
    }

    synchronized JSONObject getSettings() {
        return settings;
    }

    synchronized Map<String, AdUnitEntry> getAdUnitEntries() {
        // Returns a copy of the map, so callers cannot change the stored one.
        return new HashMap<>(adUnitEntries);
    }

    synchronized NetworkSnapshot getSnapshot() {
        return snapshot;
    }

    /** True while the setting of this name still holds the given value (or is not set). */
    synchronized boolean check(String name, String value) {
        // A missing setting returns the given value and so counts as a match; a non-string value
        // compares by its string form.
        return settings.optString(name, value).equals(value);
    }

    /** A network is allowed unless the settings exclude it for this app key. */
    synchronized boolean isAllowed(String name, String appKey) {
        JSONObject excluded = settings.optJSONObject("excluded");
        JSONArray keys = excluded != null ? excluded.optJSONArray(name) : null;
        for (int i = 0; keys != null && i < keys.length(); i++) {
            // A null appKey throws NullPointerException once the name has a non-empty exclusion
            // list.
            if (appKey.equals(keys.optString(i))) {
                return false;
            }
        }
        return true;
    }

    /** The base address of the networks' config files. */
    synchronized String getConfigUrl() {
        // An empty string when the setting is missing.
        return settings.optString("configUrl");
    }

    /** The address the request layer reports to. */
    synchronized String getReportUrl() {
        return settings.optString("reportUrl");
    }

    synchronized long getRetryInterval() {
        return settings.optLong("retryInterval", 0L);
    }

    synchronized long getInitTimeout() {
        // Defaults to 3000 when the setting is missing.
        return settings.optLong("initTimeout", 3000L);
    }

    synchronized boolean shouldDelayLoad() {
        return settings.optBoolean("delayLoad", false);
    }

    /** Init waits for every network's connector. */
    synchronized boolean waitsForConnectors() {
        return settings.optBoolean("waitForConnectors", false);
    }

    synchronized boolean isTracking() {
        return settings.optBoolean("tracking", true);
    }

    synchronized boolean isLoggingEnabled() {
        return settings.optBoolean("logging", false);
    }

    synchronized double getRatio() {
        // Defaults to 1.0 when the setting is missing.
        return settings.optDouble("ratio", 1.0);
    }
}
