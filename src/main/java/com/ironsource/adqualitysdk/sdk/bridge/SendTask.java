/*
 * Performs one blocking HTTP POST. The JSON body is written as UTF-8, then the response body is
 * read through ConfigLoader.read into a ResponseHolder; that is the success body, or the error
 * stream for status 400 and above. Any IOException yields null, and the connection is disconnected
 * in finally.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Posts a JSON body to a URL and returns the response, or null when the exchange fails.
 */
final class SendTask implements Dispatcher.ResultSource {
    private final JSONObject body;
    private final String url;

    SendTask(JSONObject body, String url) {
        this.body = body;
        this.url = url;
    }

    @Override
    public ResponseHolder getResult() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A status below 400 reads getInputStream, otherwise getErrorStream. The error stream
            // may be null, which gives an empty body rather than a null result.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new ResponseHolder(in == null ? new byte[0] : ConfigLoader.read(in).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
