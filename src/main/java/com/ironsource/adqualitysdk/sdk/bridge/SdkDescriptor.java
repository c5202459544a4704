package com.ironsource.adqualitysdk.sdk.bridge;

/** Holder of the pair of strings a provider gives for its network: the loader fetches the config named by the first. */
public final class SdkDescriptor {
    private SdkDescriptor() {
    }

    /**
     * Immutable: the name is fixed at construction and returned as given, null included.
     */
    public static final class SdkNamePair {
        private final String name;

        public SdkNamePair(String name, String token) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
