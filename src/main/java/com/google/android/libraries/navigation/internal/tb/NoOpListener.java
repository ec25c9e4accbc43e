/*
 * Listener that drops every RouteStep by calling the empty NoOpHelper.noOp; INSTANCE, the value
 * behind Listener.NO_OP, is built through the int constructor, whose argument is ignored.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.tc.RouteStep;

public final class NoOpListener implements Listener {
    public static final NoOpListener INSTANCE = new NoOpListener(0);

    private NoOpListener() {
    }

    @Override // com.google.android.libraries.navigation.internal.tb.Listener
    public final void onEvent(RouteStep routeStep) {
        NoOpHelper.noOp();
    }

    public NoOpListener(int i) {
    }
}
