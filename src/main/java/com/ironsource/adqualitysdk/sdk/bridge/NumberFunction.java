package com.ironsource.adqualitysdk.sdk.bridge;

/** The number helper object that BridgeFunctions hands to scripts. */
public final class NumberFunction extends AbstractValue {
}
