package com.ironsource.adqualitysdk.sdk.bridge;

/** The user a script reports for. */
public final class UserInfo {
    /**
     * Set once at construction; the constructor does not reject null.
     */
    private final String userId;

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
