/*
 * Reports the controller's init result once the networks have loaded, but only if the controller
 * still waits for its connectors; otherwise it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitResultNotifyTask extends Task {
    private AllNetworksLoadTask outer;

    InitResultNotifyTask(AllNetworksLoadTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        if (outer.controller.waitsForConnectors()) {
            outer.controller.notifyInitResult();
        }
    }
}
