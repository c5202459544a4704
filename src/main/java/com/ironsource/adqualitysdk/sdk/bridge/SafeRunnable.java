package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A Task whose work is written in safeRun(), for callers that post it to a Handler.
 */
abstract class SafeRunnable extends Task {

    public abstract void safeRun();

    /**
     * perform is final, so subclasses put their work in safeRun only.
     */
    @Override
    public final void perform() {
        safeRun();
    }
}
