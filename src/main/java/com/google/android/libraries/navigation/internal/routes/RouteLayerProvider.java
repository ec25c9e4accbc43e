/*
 * Declares how a route style set contributes its styles to a StyleRegistry and turns a
 * PolylineSpec into rendered polylines, optionally collapsing traversed segments and applying a
 * label style.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.labelstyle.LabelStyle;
import com.google.android.libraries.navigation.internal.rendering.RenderedPolyline;
import com.google.android.libraries.navigation.internal.rendering.StyleRegistry;

import java.util.List;

public interface RouteLayerProvider {
  void appendTo(StyleRegistry layerBuilder);

  List<RenderedPolyline> createPolylines(
      PolylineSpec polylineSpecs,
      boolean collapseTraversedSegments,
      LabelStyle labelStyle);
}
