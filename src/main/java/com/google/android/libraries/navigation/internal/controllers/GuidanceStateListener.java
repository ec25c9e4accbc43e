/*
 * Turns guidance-state changes into forwarder calls: when the second state passed is GUIDING the
 * forwarder starts, and any other state stops it; the forwarder's own flag makes repeated start or
 * stop calls do nothing.
 */
package com.google.android.libraries.navigation.internal.controllers;

import com.google.android.libraries.navigation.internal.navstate.ClockSource;

final class GuidanceStateListener implements ClockSource.GenericNaviController {
    private final NavigationEventForwarder forwarder;

    @Override
    public final void onStateChanged(ClockSource.TimeFormatter timeFormatter, ClockSource.TimeFormatter timeFormatter2) {
        if (timeFormatter2 == ClockSource.TimeFormatter.GUIDING) {
            this.forwarder.start();
            return;
        }
        this.forwarder.stop();
    }

    GuidanceStateListener(NavigationEventForwarder navigationEventForwarder) {
        this.forwarder = navigationEventForwarder;
    }
}
