package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Tags the source of a recorded interaction.
 */
final class Widget {
    /**
     * TOUCH is the only source this enum can tag.
     */
    enum receptor {
        TOUCH
    }

    private Widget() {
    }
}
