package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

/**
 * The last touch seen: where it was (screen pixels), when it went down and when it went up (uptime ms; -1 while
 * not known). BridgeFunctions hands it to scripts.
 */
final class TouchState {
    private final int x;
    private final int y;
    private final long downTime;
    private final long upTime;

    TouchState(int x, int y, long downTime, long upTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.upTime = upTime;
    }

    /** state is 1 for a touch going down, 0 for one going up. */
    TouchState(MotionEvent event, int state, Widget.receptor source) {
        // Raw coordinates are relative to the screen and are truncated, so 123.7 becomes 123. A
        // touch going down gets upTime -1 because it has not ended yet.
        this((int) event.getRawX(), (int) event.getRawY(), event.getDownTime(), state == 1 ? -1L : event.getEventTime());
    }

    final int getX() {
        return this.x;
    }

    final int getY() {
        return this.y;
    }

    final long getDownTime() {
        return this.downTime;
    }

    final long getUpTime() {
        return this.upTime;
    }
}
