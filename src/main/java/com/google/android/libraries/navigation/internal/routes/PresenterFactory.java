/*
 * Builds a RouteLayerProvider by handing itself to a RouteVisitor, and lets callers set the render
 * engine used.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.render2.RenderEngine;

/**
 * An abstract factory of {@link RouteLayerProvider}s.
 */
public interface PresenterFactory {

  public RouteLayerProvider create(RouteVisitor visitor);

  void setMap(RenderEngine mapState);
}
