/*
 * Route-registry listener that GuidanceController.start registers; it forwards guidance prompts to
 * the controller's handler. A null prompt calls a() on the handler. A non-null prompt reaches the
 * handler only while routeActive is false and is dropped otherwise.
 */
package com.google.android.libraries.navigation.internal.un;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.um.r_2;

final class RouteEventCallback implements com.google.android.libraries.navigation.internal.wp.m_2<r_2> {
    private final GuidanceController controller;

    @Override
    public final void a(com.google.android.libraries.navigation.internal.wp.h<r_2> event) {
        r_2 prompt = event.d();
        if (prompt == null) {
            av_2.a(this.controller.guidanceHandler).a();
        } else if (!this.controller.routeActive) {
            av_2.a(this.controller.guidanceHandler).a(prompt);
        }
    }

    RouteEventCallback(GuidanceController controller) {
        this.controller = controller;
    }
}
