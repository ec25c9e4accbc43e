/*
 * Registry callback that forwards each new route prompt to RouteController.setRoute.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.observable.Callback2;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.events3.PromptBase;

final class RouteListener
    implements Callback2<PromptBase> {
    private final RouteController controller;

    @Override
    public final void onChanged(CallbackEvent<PromptBase> event) {

        // A null value clears the current route, and it disables the navigator if the old route
        // was a RouteInfo.
        controller.setRoute(event.getValue());
    }

    RouteListener(RouteController controller) {
        this.controller = controller;
    }
}
