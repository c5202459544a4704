package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A Task that BridgeContext queues for a channel message.
 */
abstract class ChannelBaseTask extends Task {
}
