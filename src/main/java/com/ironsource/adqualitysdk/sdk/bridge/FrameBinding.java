package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A binding that the frame queue runs once per display frame while it is registered.
 */
interface FrameBinding {
    /**
     * Posted to the queue's handler on each frame until it is removed.
     */
    void execute();
}
