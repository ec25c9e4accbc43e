package com.google.android.libraries.navigation.internal.routes;

/**
 * Visitor class for dealing with different data types.
 */
public interface RouteVisitor {

  /**
   * Each overload matches one style payload kind; adding a payload type means adding an overload
   * here and in every implementation.
   */
  RouteLayerProvider visit(TrafficRenderer renderer);

  RouteLayerProvider visit(StyleTriple styles);

  RouteLayerProvider visit(LegendStyles styles);

  RouteLayerProvider visit(PlaceRenderer renderer);
}
