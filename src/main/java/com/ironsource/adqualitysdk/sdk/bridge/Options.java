package com.ironsource.adqualitysdk.sdk.bridge;

/** The options an operator node is built with; the operators keep it and read nothing from it. */
public final class Options {
}
