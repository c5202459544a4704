/*
 * Groups bookkeeping for one config: the config passed to the constructor, a Dependencies object,
 * and three HashSets for instances, field accessors and plain objects. The getters return the live
 * sets, so callers add and remove through them directly, and HashSet drops duplicates by equals
 * and hashCode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class ComponentRegistry<T> {
    private boolean initialized;
    private AdRequestConfig config;
    private Set<FieldAccessor> providers;
    private Set<T> instances;
    private Dependencies dependencies;
    private Set<Object> objects;

    public ComponentRegistry(AdRequestConfig adRequestConfig) {
        config = adRequestConfig;
        dependencies = new Dependencies();
        objects = new HashSet<Object>();
        instances = new HashSet<T>();
        providers = new HashSet<FieldAccessor>();
    }

    public final void addInstance(T instance) {
        instances.add(instance);
    }

    public final void addProvider(FieldAccessor fieldAccessor) {
        providers.add(fieldAccessor);
    }

    public final Set<FieldAccessor> getProviders() {
        return providers;
    }

    public final Set<T> getInstances() {
        return instances;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Only sets the flag and returns this for chaining; nothing in this class clears it again.
     */
    public final ComponentRegistry initialize() {
        initialized = true;
        return this;
    }

    public final AdRequestConfig getConfig() {
        return config;
    }

    public final Dependencies getDependencies() {
        return dependencies;
    }

    public final Set<Object> getObjects() {
        return objects;
    }
}
