package com.google.android.libraries.navigation.internal.navsession;

/**
 * Timer contract: tick, elapsed-time query, expiry check and reset.
 */
public interface NavigationTimer {
    public long getElapsedTime();
    public void tick();
    public boolean isExpired();

    /**
     * Resets the elapsed time of this timer.
     */
    void reset();
}
