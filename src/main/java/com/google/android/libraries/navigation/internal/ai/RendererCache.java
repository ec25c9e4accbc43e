/*
 * Keeps one process-wide Renderer keyed by the identity of the last NavState seen, and rebuilds it
 * through RendererModule.newRendererFactory when a different host arrives. Unlike
 * LegacyRendererHolder, the suppliers are built from the host itself, so a renderer's suppliers
 * read from the host it was built for.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.config.Renderer;
import com.google.android.libraries.navigation.internal.navstate2.NavState;

public class RendererCache {
    private static Renderer cachedRenderer;
    private static NavState lastHost;

    // Builds a new renderer only when the host changes.
    public static Renderer getRenderer(NavState host) {
        synchronized (RendererCache.class) {
            if (host != lastHost) {
                // host::getDisplayOptions evaluates host at once, so a null host arriving after a
                // non-null one throws NullPointerException here. The lambdas capture host and call
                // its getters only when they are invoked.
                Renderer renderer = RendererModule.newRendererFactory(
                        host::getDisplayOptions,
                        () -> host.getSettings(),
                        () -> host.getLoggingConfig(),
                        () -> host.getPhotoOverlayConfig(),
                        () -> host.getClientOptions(),
                        () -> host.getInfo(),
                        () -> host.getOverlayConfig(),
                        () -> host.getRouteSource(),
                        () -> host.getAddressOptions(),
                        () -> host.getZoomSettings(),
                        () -> host.getCacheSettings(),
                        () -> host.getFeatureCacheSettings(),
                        () -> host.getIncidentConfig(),
                        () -> host.getTileCacheConfig());
                lastHost = host;
                cachedRenderer = renderer;
            }
            return av_2.a(cachedRenderer);
        }
    }

}
