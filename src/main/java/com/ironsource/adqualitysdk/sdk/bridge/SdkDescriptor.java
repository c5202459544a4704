package com.ironsource.adqualitysdk.sdk.bridge;

/** Holder of the pair of strings that names a network's config for the loader. */
public final class SdkDescriptor {
    private SdkDescriptor() {
    }

    public static final class SdkNamePair {
        private final String name;
        private final String token;

        public SdkNamePair(String name, String token) {
            this.name = name;
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }
    }
}
