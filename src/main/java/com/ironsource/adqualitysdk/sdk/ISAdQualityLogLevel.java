package com.ironsource.adqualitysdk.sdk;

/** How much the SDK logs: each level prints its own messages and those of the levels before it. */
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    /** True when a message of the given level may be printed at this level. */
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        // This relies on declaration order. At DEBUG, ERROR, INFO and DEBUG messages print and
        // VERBOSE ones do not.
        return level.ordinal() <= ordinal();
    }
}
