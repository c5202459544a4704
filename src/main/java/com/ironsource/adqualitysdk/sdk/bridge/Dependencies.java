package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds the dependency information collected with one scan. */
public final class Dependencies {
}
