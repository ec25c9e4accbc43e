/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. It holds the time and distance left to a stop.
 */
package com.google.android.libraries.navigation;

public class TimeAndDistance {
    private final int meters;
    private final int seconds;

    public TimeAndDistance(int meters, int seconds) {
        this.meters = meters;
        this.seconds = seconds;
    }

    public int getMeters() {
        return meters;
    }

    public int getSeconds() {
        return seconds;
    }
}
