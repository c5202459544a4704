package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base for configuration objects holding flags, a mask, an enabled state and a priority.
 */
public abstract class StateHolder extends AbstractValue {
    protected int flags;
    protected int mask;
    protected int priority;
    protected boolean enabled;

    /**
     * Returns the flags set for the configuration.
     * @return An integer value representing the flags that are set.
     */
    public final int getFlags() {
        return flags;
    }

    /**
     * Returns the enabled state of the configuration.
     * @return A boolean value indicating whether the configuration is enabled or not.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the priority of the configuration.
     * @return An integer value representing the priority of the configuration.
     */
    public final int getPriority() {
        return priority;
    }

    protected void reset() {
        flags = 0;
        mask = 0;
        enabled = false;
        priority = 0;
    }

    /**
     * Returns the mask set for the configuration.
     * @return An integer value representing the mask that is set.
     */
    public final int getMask() {
        return mask;
    }

    public abstract static class BaseBuilder extends AbstractValue {}
}
