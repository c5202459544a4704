package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A Task whose work is written in execute().
 */
abstract class BackgroundTask extends Task {

    public abstract void execute();

    /**
     * This is final, so subclasses put their work only in execute.
     */
    @Override
    public final void perform() {
        execute();
    }
}
