/*
 * A fixed table, filled once in the static initializer, that maps seven network keys to a
 * one-element provider list each; the default network's name and provider are kept outside the
 * table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.i.AdMobInfoProvider;
import com.ironsource.adqualitysdk.sdk.i.ChartboostInfoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The supported networks: each key with its providers, and the default network, which is loaded first. */
final class CampaignRegistry {
    private static final String DEFAULT_NAME = "AdMob";
    /**
     * The default provider is not in PROVIDERS, and the default name is not one of its keys, so
     * contains and getProviders never report it.
     */
    private static final SdkInfoProvider DEFAULT_PROVIDER = new AdMobInfoProvider();
    /**
     * LinkedHashMap keeps insertion order, so getKeys lists the keys in the order of the static
     * block, with chartboost first.
     */
    private static final Map<String, List<SdkInfoProvider>> PROVIDERS = new LinkedHashMap<>();

    static {
        PROVIDERS.put("chartboost", Collections.<SdkInfoProvider>singletonList(new ChartboostInfoProvider()));
        PROVIDERS.put("facebook", Collections.<SdkInfoProvider>singletonList(new FacebookSdkInfo()));
        PROVIDERS.put("hyprmx", Collections.<SdkInfoProvider>singletonList(new HyprmxSdkInfo()));
        PROVIDERS.put("moloco", Collections.<SdkInfoProvider>singletonList(new MolocoSdkInfo()));
        PROVIDERS.put("mytarget", Collections.<SdkInfoProvider>singletonList(new MyTargetSdkInfo()));
        PROVIDERS.put("presage", Collections.<SdkInfoProvider>singletonList(new PresageSdkInfo()));
        PROVIDERS.put("gdt", Collections.<SdkInfoProvider>singletonList(new GdtSdkInfo()));
    }

    private CampaignRegistry() {
    }

    static SdkInfoProvider getDefaultProvider() {
        return DEFAULT_PROVIDER;
    }

    static String getDefaultName() {
        return DEFAULT_NAME;
    }

    /** A fresh list the caller may consume. */
    static List<String> getKeys() {
        return new ArrayList<>(PROVIDERS.keySet());
    }

    static boolean contains(String key) {
        return PROVIDERS.containsKey(key);
    }

    static List<SdkInfoProvider> getProviders(String key) {
        // An unknown key yields null, not an empty list; each stored list is an immutable
        // singleton, so callers cannot add providers to it.
        return PROVIDERS.get(key);
    }
}
