package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The times of one exchange with the server: when it started and ended on this device, and the server's time
 * (getDuration(); 0 when the server gave none).
 */
final class NetworkSnapshot {
    private final long startTime;
    private final long endTime;
    private final long duration;

    /**
     * The three values are stored as given, with no ordering check between startTime and endTime.
     */
    NetworkSnapshot(long startTime, long endTime, long duration) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    long getStartTime() {
        return startTime;
    }

    long getEndTime() {
        return endTime;
    }

    long getDuration() {
        return duration;
    }
}
