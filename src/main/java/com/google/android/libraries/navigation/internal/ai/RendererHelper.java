/*
 * Three package-private static helpers: one resolves a Renderer against RendererCache, one picks a
 * MapRenderer or a NoOpRenderer, and one turns a Refreshable into a Runnable.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.geo.mapcore.renderer.MapRenderer;
import com.google.android.libraries.geo.mapcore.renderer.NoOpRenderer;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.config.Renderer;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.refresh.Refreshable;

public class RendererHelper {

    static Renderer resolveRenderer(NavState host, as_2<Renderer> renderer) {
        // The cached renderer is computed before renderer.a is called, so
        // RendererCache.getRenderer runs, and may rebuild, on every call.
        return renderer.a(RendererCache.getRenderer(host));
    }

    static MapRenderer orDefaultRenderer(as_2<MapRenderer> mapRenderer) {
        // When c() is false, a new NoOpRenderer is created on each call.
        return mapRenderer.c() ? mapRenderer.a() : new NoOpRenderer();
    }

    static Runnable toRunnable(Refreshable mapView) {
        return mapView::refresh;
    }
}
