/*
 * Creates a new render layer from a bitmap source on each get(). It looks up the engine through
 * the owner's engineProvider at that moment and passes the stored int along with a null third
 * argument.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.geo.mapcore.renderer.BitmapSource;
import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;

final class StyledIconSupplier implements Supplier {
    private final DensityUtils owner;
    private final BitmapSource rendererSupplier;
    private final int edgeInsets;

    private final RenderTarget createIcon() {
        return owner.engineProvider.a().createLayerFromSource(rendererSupplier, edgeInsets, null);
    }

    StyledIconSupplier(DensityUtils owner, BitmapSource rendererSupplier, int edgeInsets) {
        this.owner = owner;
        this.rendererSupplier = rendererSupplier;
        this.edgeInsets = edgeInsets;
    }

    /**
     * Because the Supplier is raw, the result is typed as Object, and callers cast it back to
     * RenderTarget.
     */
    @Override
    public final Object get() {
        return createIcon();
    }
}
