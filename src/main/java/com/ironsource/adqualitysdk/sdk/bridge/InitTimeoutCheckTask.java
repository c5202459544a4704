/*
 * The init-timeout check: if the controller no longer waits for connectors it reports the init
 * result now; otherwise it marks the load as timed out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitTimeoutCheckTask extends Task {
    private InitTimeoutTask outer;

    InitTimeoutCheckTask(InitTimeoutTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        if (!outer.controller.waitsForConnectors()) {
            outer.controller.notifyInitResult();
            return;
        }
        outer.controller.loadTimedOut = true;
    }
}
