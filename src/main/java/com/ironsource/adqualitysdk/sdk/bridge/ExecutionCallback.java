package com.ironsource.adqualitysdk.sdk.bridge;

/** Receives what a script function run on the worker gave back. */
public interface ExecutionCallback {
    void onResult(Result result);
}
