package com.ironsource.adqualitysdk.sdk;

/** A segment of users that the host hands in; the SDK passes it on to the running configs. */
public final class ISAdQualitySegment {
}
