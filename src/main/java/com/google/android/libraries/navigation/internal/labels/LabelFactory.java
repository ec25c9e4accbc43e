/*
 * Builds callout, line and point labels by forwarding each request to one of three sub-factories
 * that share a MemoryManager. The static create method assembles the shared configuration: one
 * RenderOptions and two RenderEnvironment values. The label environment is built over
 * interpretSource with the caller's enabledProvider, and the callout environment over renderTarget
 * with FalseSupplier.INSTANCE. Each create method wraps its call in a tracing scope and passes
 * along the same styleProvider, lineConfig and the current value of the public lastLabel field, so
 * assigning lastLabel affects all later label creation.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.geo.mapcore.renderer.Tile2;
import com.google.android.libraries.navigation.internal.events.LabelEvents;
import com.google.android.libraries.navigation.internal.labeling.RenderFrame;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LineStyle;
import com.google.android.libraries.navigation.internal.legend.TextStyle;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.rendering.RenderEnvironment;
import com.google.android.libraries.navigation.internal.rendering.RenderSettings;
import com.google.android.libraries.navigation.internal.pj.Canvas2;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.gesture2.RenderOptions;

/**
 * Creates callout, line and point labels from features.
 */
public final class LabelFactory {

  private final PointLabelProvider pointLabelFactory;

  private final CalloutLabelFactory calloutLabelFactory;

  private final LineLabelRenderer.LineLabelRendererFactory lineLabelFactory;

  private final Resources resources;

  /**
   * Built in create from interpretSource and the orientation provider's options, and handed to all
   * three kinds of label.
   */
  private final RenderOptions lineConfig;

  /**
   * Environment over interpretSource with the caller's enabledProvider, used for line and point
   * labels.
   */
  private final RenderEnvironment labelConfig;

  /**
   * Environment over renderTarget with FalseSupplier.INSTANCE, used only for callouts.
   */
  private final RenderEnvironment calloutConfig;

  /**
   * Passed unchanged into every sub-factory call.
   */
  private final com.google.android.libraries.navigation.internal.labels4.LabelFactory styleProvider;

  /**
   * Only reachable through create, which passes null for sink. The manager is shared by the point,
   * callout and line sub-factories built here.
   */
  private LabelFactory(MemoryManager manager,
      Resources resources,
      RenderOptions lineConfig,
      RenderEnvironment labelConfig,
      RenderEnvironment calloutConfig,
      LabelEvents.Listener sink,
      PointLabelConfig pointLabelConfig,
      com.google.android.libraries.navigation.internal.labels4.LabelFactory styleProvider) {
    this.resources = resources;
    this.lineConfig = lineConfig;
    this.labelConfig = labelConfig;
    this.calloutConfig = calloutConfig;
    // The listener passed in is not used; the field starts out unset.
    lastLabel = null;
    this.styleProvider = styleProvider;
    this.pointLabelFactory = new PointLabelProvider(manager, pointLabelConfig);
    this.calloutLabelFactory = new CalloutLabelFactory(manager);
    this.lineLabelFactory = new LineLabelRenderer.LineLabelRendererFactory(manager);
  }

  /**
   * Creates a {@link CalloutLabel} for the given feature.
   */
  public CalloutLabel createCalloutLabel(Feature f, LayoutSpec.Placement zone, int repressed,
      float zoom, TextStyle.Alignment mdpi, RenderSettings renderSettings, RenderFrame frame) {
    // try-with-resources closes the trace scope even when the callout factory throws.
    try (TraceScope ss = Tracing.begin("LabelFactory.createCalloutLabel")) {
      return calloutLabelFactory
          .create(f, zone, repressed, zoom, calloutConfig, styleProvider, lineConfig, lastLabel,
              resources, mdpi, renderSettings, frame);
    }
  }

  /**
   * Creates a {@link LineLabelRenderer} for the given feature.
   */
  public LineLabelRenderer createLineLabel(Feature f, RenderSettings renderSettings, int repressed,
      int zone, PlaneKey model, LabelPlacement placement) {
    try (TraceScope ss = Tracing.begin("LabelFactory.createLineLabel")) {
      // A feature without a line style gets LineStyle.DEFAULT_INSTANCE, so the line factory never
      // receives null for it.
      LineStyle lineStyle = f.getStyle().lineStyle;
      return lineLabelFactory
          .create(placement, f, repressed,
              lineStyle == null ? LineStyle.DEFAULT_INSTANCE : lineStyle, zone, model,
              renderSettings, styleProvider, lineConfig, labelConfig, lastLabel);
    }
  }

  /**
   * Creates a point label for the given feature.
   */
  public LabelResult createPointLabel(Feature f, RenderSettings renderSettings,
      int repressed, int zone, boolean useSimpleData) {
    try (TraceScope ss = Tracing.begin("LabelFactory.createPointLabel")) {
      return pointLabelFactory
          .layout(f, repressed, zone, labelConfig, lineConfig, styleProvider, lastLabel, resources,
              renderSettings, useSimpleData);
    }
  }

  /**
   * Public and mutable, and null until a caller sets it. Each create method reads it at call time
   * rather than capturing it at construction.
   */
  public LabelEvents.Listener lastLabel;

  /**
   * Creates a factory whose label and callout environments use the given tiles.
   */
  public static LabelFactory create(Tile2 interpretSource, Tile2 renderTarget,
      Resources resources, float density, PointLabelConfig labelConfig,
      MemoryManager manager, MetricsSession sink, MapView2 canvas,
      com.google.android.libraries.navigation.internal.labels4.LabelFactory styleProvider,
      Canvas2 orientationProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> enabledProvider) {
    // All three configs share the given density, and the options are read from orientationProvider
    // once, at creation.
    RenderOptions vectorConfig = new RenderOptions(interpretSource, density, null,
        orientationProvider.getOptions());
    RenderEnvironment labelConfigInstance =
        new RenderEnvironment(interpretSource, canvas, density, null, enabledProvider, sink);
    // Uses the same canvas, density and sink as the label environment, but is built over
    // renderTarget, and its supplier always yields false regardless of enabledProvider.
    RenderEnvironment calloutConfigInstance =
        new RenderEnvironment(renderTarget, canvas, density, null, FalseSupplier.INSTANCE, sink);
    return new LabelFactory(manager, resources, vectorConfig, labelConfigInstance,
        calloutConfigInstance, null, labelConfig, styleProvider);
  }
}
