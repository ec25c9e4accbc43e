/*
 * Shared static state, -1 until ForegroundMonitor writes 1 or 0.
 */
package com.didi.sdk.push;

public class AppState {
    static int state = -1;

    public static int getState() {
        return state;
    }
}
