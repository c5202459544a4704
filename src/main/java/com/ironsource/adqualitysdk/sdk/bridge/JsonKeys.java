package com.ironsource.adqualitysdk.sdk.bridge;

/** The keys of a network's config file and of the stats the controller reports. */
final class JsonKeys {
    /**
     * Renaming a value here changes the key read or written everywhere these constants are used.
     */
    static final String NAME = "name";
    static final String INFO = "info";
    static final String SYNC = "sync";
    static final String MIN_VERSION = "minVersion";
    static final String MAX_VERSION = "maxVersion";
    static final String MIN_SDK_VERSION = "minSdkVersion";
    static final String DESCRIPTION = "description";
    static final String PATH = "path";
    static final String TOKEN = "token";
    static final String ACTION = "action";
    static final String APP_KEY = "appKey";

    /**
     * Holds constants only and is never instantiated.
     */
    private JsonKeys() {
    }
}
