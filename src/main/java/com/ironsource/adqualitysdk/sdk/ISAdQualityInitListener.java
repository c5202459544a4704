package com.ironsource.adqualitysdk.sdk;

/** The host's callback for the end of the SDK's init. */
public interface ISAdQualityInitListener {
    /**
     * The core calls this outside its lock, so it may call back into the SDK.
     */
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
