package com.ironsource.adqualitysdk.sdk.bridge;

/** The map helper object that BridgeFunctions hands to scripts. */
public final class MapFunction extends AbstractValue {
}
