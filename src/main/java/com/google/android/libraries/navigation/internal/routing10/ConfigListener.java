/*
 * Turns each RouteFlags config event into a suspend or a resume of its RouteController.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.uo.RouteFlags;

final class ConfigListener {
    private final RouteController controller;

    public final void onConfigChanged(RouteFlags config) {

        // A false second flag suspends the controller and a true one resumes it.
        controller.setSuspended(!config.second);
    }

    ConfigListener(RouteController controller) {
        this.controller = controller;
    }
}
