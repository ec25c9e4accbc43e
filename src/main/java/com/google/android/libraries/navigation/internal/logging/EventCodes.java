/*
 * Holds int codes: five public state codes from 4 to 8 and three private priority values from 1 to
 * 3. NavigationEventLogger passes the state codes to logCounter, where each one selects a single
 * availability counter.
 */
package com.google.android.libraries.navigation.internal.logging;

public final class EventCodes {
    public static final int STATE_FAILED = 8;
    public static final int STATE_IDLE = 4;
    public static final int STATE_PAUSED = 6;
    public static final int STATE_RUNNING = 5;
    public static final int STATE_STOPPED = 7;
    private static final int PRIORITY_LOW = 1;
    private static final int PRIORITY_MEDIUM = 2;
    private static final int PRIORITY_HIGH = 3;
    /**
     * Lists all eight values in ascending numeric order, priorities first, and is built once when
     * the class loads.
     */
    private static final int[] ORDER = buildOrder();

    private static int[] buildOrder() {
        return new int[]{PRIORITY_LOW, PRIORITY_MEDIUM, PRIORITY_HIGH, STATE_IDLE, STATE_RUNNING, STATE_PAUSED, STATE_STOPPED, STATE_FAILED};
    }
}
