package com.ironsource.adqualitysdk.sdk.bridge;

/** A wrapper that scripts can ask for the plain value behind it. */
public interface Unwrappable {
    /**
     * Returns the value a script should see in place of this wrapper.
     */
    Object unwrap();
}
