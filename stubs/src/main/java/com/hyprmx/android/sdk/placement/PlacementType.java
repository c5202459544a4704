// Stand-in for com.hyprmx.android.sdk.placement.PlacementType, a class of the HyprMX SDK (not in the build), for our bridge/HyprmxSdkInfo.java, which names only its class.
package com.hyprmx.android.sdk.placement;

public class PlacementType {
}
