package com.ironsource.adqualitysdk.sdk.bridge;

/** A configuration picked by the int code a script hands in. */
final class SdkConfig {
    private final int code;

    private SdkConfig(int code) {
        this.code = code;
    }

    /**
     * Every call makes a new instance, even for an equal code.
     */
    static SdkConfig of(int code) {
        return new SdkConfig(code);
    }

    int getCode() {
        return code;
    }
}
