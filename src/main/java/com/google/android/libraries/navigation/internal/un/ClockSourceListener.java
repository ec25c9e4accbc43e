/*
 * Routes clock-source state events to the GuidanceController: an OFF state goes to reset, and
 * every other state goes to onNavStateChanged.
 */
package com.google.android.libraries.navigation.internal.un;

final class ClockSourceListener implements com.google.android.libraries.navigation.internal.sp.j_2.e_2 {
    private final GuidanceController controller;

    ClockSourceListener(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.sp.j_2.b_2 event) {
        // OFF sets the handler's route id to -1 and clears the coordinator's route, keeping its
        // current notifier.
        if (event.a() == com.google.android.libraries.navigation.internal.sp.j_2.a_2.OFF) {
            this.controller.reset();
        } else {
            this.controller.onNavStateChanged(event);
        }
    }
}
