package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The session and install facts that the payloads carry: the session id and token, the app's build, version,
 * name and label, the stored JSON payload and whether the session is ready.
 */
public final class SessionState {
    private final String id;
    private final String token;
    private final String build;
    private final String version;
    private final String name;
    private final String label;
    private final String payload;
    private final boolean ready;

    /**
     * The values are stored as given. None is checked, so any of them may be null.
     */
    public SessionState(String id, String token, String build, String version, String name, String label,
                        String payload, boolean ready) {
        this.id = id;
        this.token = token;
        this.build = build;
        this.version = version;
        this.name = name;
        this.label = label;
        this.payload = payload;
        this.ready = ready;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getBuild() {
        return build;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The stored JSON payload is kept as a string and is not parsed here.
     */
    public String getPayload() {
        return payload;
    }

    /**
     * Every field is final, so a change in readiness needs a new SessionState.
     */
    public boolean isReady() {
        return ready;
    }
}
