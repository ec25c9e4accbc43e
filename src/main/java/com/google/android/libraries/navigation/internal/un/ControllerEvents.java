/*
 * Event-bus receiver that GuidanceController.start registers; it passes route changes to the
 * coordinator and applies route flags to controller and coordinator state.
 */
package com.google.android.libraries.navigation.internal.un;

final class ControllerEvents {
    private final GuidanceController controller;

    public final void onRouteChanged(com.google.android.libraries.navigation.internal.sz.a_2 event) {
        this.controller.coordinator.onRouteChanged(event);
    }

    public final void onRouteFlags(com.google.android.libraries.navigation.internal.uo.a_2 flags) {
        // RouteEventCallback reads routeActive and drops non-null prompts while it is true; the
        // pause flag is set before updateNotifier so the refresh sees it.
        this.controller.routeActive = flags.d;
        this.controller.coordinator.setPaused(flags.c);
        this.controller.coordinator.updateNotifier();
        if (this.controller.routeActive) {
            this.controller.guidanceHandler.b();
        }
    }

    ControllerEvents(GuidanceController controller) {
        this.controller = controller;
    }
}
