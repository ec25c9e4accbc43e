/*
 * Supplier that turns a bitmap from an inner supplier into a texture named area_fill, using linear
 * filtering and repeat wrapping.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.RefCountedTexture;
import com.google.android.libraries.geo.mapcore.renderer.Texture2D;
import com.google.android.libraries.navigation.internal.aak.cc_2;

final class AreaFillTileSource implements cc_2 {
    private final cc_2 bitmapSupplier;

    AreaFillTileSource(cc_2 bitmapSupplier) {
        this.bitmapSupplier = bitmapSupplier;
    }

    @Override // com.google.android.libraries.navigation.internal.aak.cc_2
    public final Object a() {
        // The bitmap is fetched on every call, so each call builds a new RefCountedTexture. The
        // cast fails if the inner supplier returns anything other than a Bitmap.
        Bitmap bitmap = (Bitmap) this.bitmapSupplier.a();
        return new RefCountedTexture("area_fill", new Texture2D(bitmap, false), GlContext.TextureFilter.LINEAR, GlContext.TextureWrap.REPEAT);
    }
}
