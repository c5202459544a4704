package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The same unit of background work as Task, under the name its callers use.
 */
abstract class BaseTask extends Task {
}
