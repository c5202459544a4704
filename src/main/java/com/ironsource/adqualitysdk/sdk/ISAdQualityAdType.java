package com.ironsource.adqualitysdk.sdk;

/** The format of an ad; scripts give it as its index. */
public enum ISAdQualityAdType {
    /**
     * Declaration order is the script index, so 0 is UNKNOWN and 4 is NATIVE. Reordering changes
     * what each index means.
     */
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO,
    NATIVE;

    /** The type at this index, or UNKNOWN. */
    public static ISAdQualityAdType fromInt(int index) {
        ISAdQualityAdType[] types = values();
        return index >= 0 && index < types.length ? types[index] : UNKNOWN;
    }
}
