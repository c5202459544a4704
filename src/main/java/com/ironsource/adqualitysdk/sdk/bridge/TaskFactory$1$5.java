package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Hands the version that TaskFactory$1 read to its callback.
 */
final class TaskFactory$1$5 extends BaseTask {
    private final TaskFactory$1 read;
    private final int value;

    TaskFactory$1$5(TaskFactory$1 read, int value) {
        this.read = read;
        this.value = value;
    }

    @Override
    public final void perform() {
        this.read.callback.onValue(this.value);
    }
}
