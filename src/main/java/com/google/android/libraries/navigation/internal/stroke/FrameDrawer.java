/*
 * Answers hit tests for anchored feature renderers by reading the label entry cached on the
 * renderer and, when it has a hit target, asking that target to fill in the result.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.drawing.HitTarget;
import com.google.android.libraries.navigation.internal.hittest.HitTestResult;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.render2.HitTester;
import com.google.android.libraries.navigation.internal.render2.Renderable;
import com.google.android.libraries.navigation.internal.labels.LabelEntry;
import com.google.android.libraries.navigation.internal.labels.LabelRenderer;
import com.google.android.libraries.navigation.internal.labels.RenderCache;

final class FrameDrawer implements HitTester {
    @Override
    public final boolean hitTest(final Renderable cellRange, final float hotspotX, final float hotspotY, final Decoration.Alignment alignment, final HitTestResult hitTestResult) {
        // The renderable must be an AnchoredFeatureRenderer; any other type throws
        // ClassCastException here.
        final RenderCache renderCache = ((AnchoredFeatureRenderer) cellRange).renderCache;
        // The result is zeroed before any checks, so a false return leaves it at all zeros rather
        // than holding values from an earlier test.
        hitTestResult.set(0.0f, 0.0f, 0.0f, 0.0f);
        // The entry and its target are read and used while holding the cache's lock, so both come
        // from the same cached state.
        synchronized (renderCache.lock) {
            final LabelEntry entry = renderCache.entry;
            if (entry != null) {
                LabelRenderer.ensureInitialized();
                final HitTarget target = entry.target;
                if (target != null) {
                    target.hitTest(hotspotX, hotspotY, alignment, hitTestResult);
                    return true;
                }
            }
            return false;
        }
    }
}
