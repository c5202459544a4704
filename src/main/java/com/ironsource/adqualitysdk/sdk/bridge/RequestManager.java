package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the SDK's requests on its executor. Each request first goes through the interceptors: the first
 * non-null answer is the response and nothing is sent. It also holds the user's ad listener.
 */
final class RequestManager {
    private final Executor executor;
    private final SettingsSource settings;
    /**
     * Copy-on-write lets interceptors be added while request() iterates on the executor thread.
     */
    private final List<RequestInterceptor> interceptors = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a listener set on one thread is seen on others without locking.
     */
    private volatile ISAdQualityAdListener adListener;

    RequestManager(Executor executor, SettingsSource settings) {
        this.executor = executor;
        this.settings = settings;
    }

    void addInterceptor(RequestInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }

    /** Sends an internal failure to the settings' server address. */
    void reportError(String tag, String message, Throwable error, boolean fatal) {
        // If building the payload fails, nothing is sent.
        JSONObject payload = new JSONObject();
        try {
            payload.put("tag", tag).put("message", message).put("error", String.valueOf(error)).put("fatal", fatal);
        } catch (JSONException e) {
            return;
        }
        send(settings.getServerUrl(), payload);
    }

    /** Runs the request on the executor; an empty URL is dropped. */
    void send(final String url, final JSONObject payload) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The request runs on the executor, so send returns at once and the response is discarded.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request(url, payload);
            }
        });
    }

    /** The interceptors' answer, else the server's JSON response, or null when it fails. */
    JSONObject request(String url, JSONObject payload) {
        // Interceptors are asked in the order they were added; later ones are not asked after a
        // non-null answer.
        for (RequestInterceptor interceptor : interceptors) {
            JSONObject answer = interceptor.intercept(url, payload);
            if (answer != null) {
                return answer;
            }
        }
        // A null response gives null; a body that is not JSON is logged with the URL and also
        // gives null.
        ResponseHolder response = new SendTask(payload, url).getResult();
        try {
            return response == null ? null : new JSONObject(response.getData().toString());
        } catch (JSONException e) {
            SdkLogger.logWithThrowable(RequestManager.class.getSimpleName(), url, e);
            return null;
        }
    }
}
