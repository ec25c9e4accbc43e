/*
 * Factory and registry for label layers and polyline layers. Labels support add, update and
 * remove. Polylines support only add and remove.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.navigation.internal.styleproto.StyleListener;
import com.google.android.libraries.navigation.internal.legend.EntryList;
import com.google.android.libraries.navigation.internal.legend.PolylineStyle;
import com.google.android.libraries.navigation.internal.legend.StyleOptions;

/** Factory for rendering components. */
public interface RenderingFactory {
  void addLabel(FeatureLayer l);

  void updateLabel(FeatureLayer l);

  void removeLabel(FeatureLayer l);

  void addPolyline(TileLayer l);

  void removePolyline(TileLayer l);

  /**
   * Four label creators share the PolylineStyle and StyleOptions arguments. The variants add a
   * PlaneKey, a PlaneKey with a StyleListener, or a TileImage.
   */
  FeatureLayer createLabel(PolylineStyle tiler, StyleOptions caching);

  FeatureLayer createLabelWithRenderer(PolylineStyle tiler, StyleOptions caching, PlaneKey key);

  FeatureLayer createLabelWithStyle(
      PolylineStyle tiler, StyleOptions caching, PlaneKey key, StyleListener renderer);

  FeatureLayer createLabelWithOptions(
      PolylineStyle tiler, StyleOptions caching, TileImage tileRenderer);

  /**
   * A polyline is built from an EntryList, a TileImage and StyleOptions, then registered with
   * addPolyline.
   */
  TileLayer createPolyline(EntryList key, TileImage store, StyleOptions caching);
}
