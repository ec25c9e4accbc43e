/*
 * Receives route steps one at a time; NO_OP is a shared listener that ignores them.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.tc.RouteStep;

public interface Listener {
    public static final Listener NO_OP = NoOpListener.INSTANCE;

    void onEvent(RouteStep routeStep);
}
