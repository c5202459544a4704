// Stand-in for com.moloco.sdk.publisher.Moloco, a class of the Moloco SDK (not in the build), for our bridge/MolocoSdkInfo.java, which names only its class.
package com.moloco.sdk.publisher;

public class Moloco {
}
