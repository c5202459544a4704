package com.ironsource.adqualitysdk.sdk.bridge;

/** The string helper object that BridgeFunctions hands to scripts. */
public final class StringFunction extends AbstractValue {
}
