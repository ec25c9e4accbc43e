package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.sv.TripConfig;
import com.google.android.libraries.navigation.internal.routestate.RouteState;

/** Interface for creating trip config record from route state. */
public interface StatusSource {
    TripConfig getStatus();

    /**
     * Supplies a new route state; getStatus returns the config derived from it.
     */
    void updateStatus(RouteState origin);
}
