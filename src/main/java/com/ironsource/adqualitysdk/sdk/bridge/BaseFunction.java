package com.ironsource.adqualitysdk.sdk.bridge;

/** A script-called object that hands script functions to the views and SDK objects it hooks. */
public abstract class BaseFunction extends AbstractValue {
}
