package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Describes one third-party ad SDK: the name of its main class, that class, the pair that names its config,
 * the adapter that hooks it and a short version key.
 */
public interface SdkInfoProvider {
    /**
     * The fully qualified name of the SDK's main class.
     */
    String getSdkName();

    /**
     * The main class itself, whose name getSdkName gives.
     */
    Class getSdkClass();

    SdkDescriptor.SdkNamePair getNamePair();

    BaseAdapter getWrapper();

    String getVersion();
}
