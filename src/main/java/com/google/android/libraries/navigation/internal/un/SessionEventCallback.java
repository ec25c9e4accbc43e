/*
 * Session listener that GuidanceController.start registers on the executor and stop removes. Every
 * session event, whatever its payload, triggers one updateNotifier refresh, which re-reads
 * session.a().b() for visibility.
 */
package com.google.android.libraries.navigation.internal.un;

import com.google.android.libraries.navigation.internal.aak.av_2;

final class SessionEventCallback
        implements com.google.android.libraries.navigation.internal.wp.m_2<com.google.android.libraries.navigation.internal.bp.p_2> {
    private final GuidanceController controller;

    @Override
    public final void a(com.google.android.libraries.navigation.internal.wp.h<com.google.android.libraries.navigation.internal.bp.p_2> event) {
        av_2.a(this.controller.coordinator);
        this.controller.coordinator.updateNotifier();
    }

    SessionEventCallback(GuidanceController controller) {
        this.controller = controller;
    }
}
