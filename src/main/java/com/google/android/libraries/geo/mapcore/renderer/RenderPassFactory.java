/*
 * Singleton factory given to LabelLayer's cache; each call casts its key to PlaneKey and builds a
 * new TileLayer.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.aak.ae;

public final class RenderPassFactory implements ae {
   public static final RenderPassFactory INSTANCE = new RenderPassFactory();

   @Override
   public final Object a(Object key) {
      return TileLayer.create((PlaneKey)key);
   }
}
