/*
 * Wraps a response body as a byte array. Data reports its length and renders it as UTF-8 text,
 * which RequestManager parses as JSON.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;

/**
 * The response to one request: the bytes of its body.
 */
public final class ResponseHolder {
    private final Data data;

    ResponseHolder(byte[] body) {
        data = new Data(body);
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        private final byte[] bytes;

        Data(byte[] bytes) {
            this.bytes = bytes;
        }

        public int getCount() {
            // This is a byte count, not a character count, so a multi-byte UTF-8 character counts
            // more than once.
            return bytes.length;
        }

        @Override
        public String toString() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }
}
