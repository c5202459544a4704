package com.ironsource.adqualitysdk.sdk.bridge;

/** The options an operator node is built with; the operators read nothing from it. */
public final class Options {
}
