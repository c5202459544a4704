package com.ironsource.adqualitysdk.sdk.bridge;

/** The settings the request layer sends with: the address its reports go to, given by the host. */
public final class SettingsSource {
    private final String serverUrl;

    public SettingsSource(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * This is package-private, so only classes of this package read the address.
     */
    String getServerUrl() {
        return serverUrl;
    }
}
