/*
 * A RouteVisitor that turns each kind of resolved style data into its matching layer provider.
 * Every provider shares the same Context2. Only the legend path also uses the engine, the bundle
 * factory and the status-bar component.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.labelstyle.Context2;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;

/**
 * The {@link RouteVisitor} for the {@link PresenterFactory}.
 */
final class PresenterFactoryImpl implements RouteVisitor {

  private final Context2 overlay;
  private final StyleBundleFactory renderBuilder;
  private final RenderEngine mapState;
  private final StatusBarComponent mapStyle;

  @Override
  public RouteLayerProvider visit(TrafficRenderer renderer) {
    return new TrafficRendererLayerProvider(renderer, overlay);
  }

  @Override
  public RouteLayerProvider visit(StyleTriple styles) {
    return new StyleTripleLayerProvider(styles, overlay);
  }

  @Override
  public RouteLayerProvider visit(LegendStyles styles) {
    // Legend styles need a StyleBundle built against the current engine before their provider can
    // be created. The other visit overloads need none.
    StyleBundle styleBundle = renderBuilder.create(mapState, styles);
    return new LegendLayerProvider(styles, mapStyle, overlay, styleBundle);
  }

  @Override
  public RouteLayerProvider visit(PlaceRenderer renderer) {
    return new PlaceLayerProvider(renderer, overlay);
  }

  PresenterFactoryImpl(Context2 overlay, StyleBundleFactory renderBuilder, RenderEngine mapState, StatusBarComponent mapStyle) {
    this.overlay = overlay;
    this.renderBuilder = renderBuilder;
    this.mapState = mapState;
    this.mapStyle = mapStyle;
  }
}
