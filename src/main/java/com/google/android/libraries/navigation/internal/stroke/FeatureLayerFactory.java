/*
 * Builds map layers for labeled features, picked by feature id, by location or by a StrokeAnchor
 * query. Each public entry point pairs a predicate from this package with a TileBuilder and passes
 * both to a TileProvider; the id and query paths also pass a copy of DEFAULT_STYLE whose origin is
 * the query. createStyledLayer rebuilds a feature's LayoutSpec around a point: it merges the start
 * and end legends, places the spotlight pin, sets the details extension and optionally resets
 * label ordering. It then reports the original and new spec to resultCallback and wraps the
 * feature in a ZoomSpec. RenderTargets for recoloured legend items are memoized per RouteSteps in
 * descriptorCache.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.featuredata.Extensions;
import com.google.android.libraries.navigation.internal.featuredata.FeatureDetails;
import com.google.android.libraries.navigation.internal.clientinfo.LocationHint;
import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.labels.LabelStyle;
import com.google.android.libraries.navigation.internal.labels.RenderOpInfo;
import com.google.android.libraries.navigation.internal.labels4.LabelFactory;
import com.google.android.libraries.navigation.internal.labelstyle.LabelStyles;
import com.google.android.libraries.navigation.internal.styling.RenderProto;
import com.google.android.libraries.navigation.internal.messages4.PlaceInfo;
import com.google.android.libraries.navigation.internal.render2.CameraState;
import com.google.android.libraries.navigation.internal.render2.LayerChangeListener;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.render2.ZoomSpec;
import com.google.android.libraries.navigation.internal.spatialindex.IndoorMapTarget;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder;
import com.google.android.libraries.navigation.internal.legend.Itinerary;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.styleproto.PointProto;
import com.google.android.libraries.navigation.internal.legend.PolylineExtensions;
import com.google.android.libraries.navigation.internal.legend.RouteRequest;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.SegmentInfo;
import com.google.android.libraries.navigation.internal.legend.StrokeAnchor;
import com.google.android.libraries.navigation.internal.legend.TargetTypes;
import com.google.android.libraries.navigation.internal.legend.ViewState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory that creates layers for matched {@link Feature}s and adjusts the legends of their
 * overlay styles.
 */
public final class FeatureLayerFactory implements LayerChangeListener {

  /**
   * Keyed by the RouteSteps that createDescriptor builds, so equal descriptors share one
   * RenderTarget from dataProvider; entries are only added, in getOrCreateDescriptor.
   */
  private final Map<RouteSteps, RenderTarget> descriptorCache = new HashMap<>();
  /**
   * Receives each pair of a feature's original LayoutSpec and the overlay spec built from it, once
   * per createLayer or createStyledLayer call.
   */
  private final TileOverlayController.ResultCallback resultCallback;

  /**
   * Source of the legends, the current label index and new RenderTargets used while styling
   * layers.
   */
  private final RenderContext dataProvider;
  private final LabelFactory renderContext;

  /**
   * Set from the constructor flag and replaced by onChange, which writes it while holding this
   * instance's lock.
   */
  private RenderProto.RenderMode mapType;
  private final boolean darkMode;

  // Scratch point reused when matching features by location.
  public static final IntPoint3 ORIGIN_POINT = new IntPoint3();

  // Template style; the origin is filled in for each layer.
  private static final Itinerary DEFAULT_STYLE;

  // Default layer block.
  public static final ZoomSpec DEFAULT_LAYER;

  static {
    // Builds DEFAULT_STYLE once: an Itinerary whose destination is a RouteRequest with type 14 and
    // a TargetTypes body holding the value 10; origin stays unset until createLayerFromFilter
    // fills it in.
    Itinerary.Builder styleBuilder = (Itinerary.Builder) Itinerary.DEFAULT_INSTANCE.o();
    RouteRequest.Builder requestBuilder = (RouteRequest.Builder) RouteRequest.DEFAULT_INSTANCE.o();
    // request is read from requestBuilder.b again after each of these check-and-call steps, so
    // every write lands on the instance the builder holds at that moment.
    if (!requestBuilder.b.y()) {
      requestBuilder.o();
    }
    RouteRequest request = (RouteRequest) requestBuilder.b;
    // Each field write here is paired with an OR into bits: type with 1 and body with 4.
    request.bits |= 1;
    request.type = 14;
    ap_2.b_2 typesBuilder = ((TargetTypes.Builder) TargetTypes.DEFAULT_INSTANCE.o()).addValues(10);
    if (!requestBuilder.b.y()) {
      requestBuilder.o();
    }
    request = (RouteRequest) requestBuilder.b;
    TargetTypes types = (TargetTypes) typesBuilder.m();
    // getClass() throws NullPointerException on a null value, so a null can never be stored in the
    // field below.
    types.getClass();
    request.body = types;
    request.bits |= 4;
    if (!styleBuilder.b.y()) {
      styleBuilder.o();
    }
    Itinerary style = (Itinerary) styleBuilder.b;
    RouteRequest builtRequest = (RouteRequest) requestBuilder.m();
    builtRequest.getClass();
    style.destination = builtRequest;
    style.bits |= 2;
    DEFAULT_STYLE = (Itinerary) styleBuilder.m();
    // The default layer uses the default LayoutSpec, no second argument, index -1 and a label
    // style at a freshly created point, with the label-pass flag set to true.
    DEFAULT_LAYER = new ZoomSpec(
        RenderOpInfo.create(
            LayoutSpec.DEFAULT_INSTANCE,
            null,
            -1,
            LabelStyle.create(IndoorMapTarget.forPoint(new IntPoint3()), null)),
        true);
  }

  /**
   * Constructor for FeatureLayerFactory class.
   */
  public FeatureLayerFactory(RenderContext provider,  LabelFactory renderContext,
      TileOverlayController.ResultCallback resultCallback, boolean isDarkBasemap,
      boolean darkMode) {
    this.dataProvider = provider;
    this.renderContext = renderContext;
    this.resultCallback = resultCallback;
    // Only the starting map mode comes from isDarkBasemap; darkMode is kept as a separate flag.
    this.mapType = isDarkBasemap ? RenderProto.RenderMode.ROADMAP_DARK : RenderProto.RenderMode.ROADMAP;
    this.darkMode = darkMode;
  }

  /**
   * Creates a {@link ZoomSpec} object at the specified location and builds the request builder.
   *
   * @param description API description for the feature.
   * @param loc Location (latitude/longitude)
   * @param labelPass If the label needs to be rendered.
   *
   * @return {@link ZoomSpec} object.
   */
  private ZoomSpec createLayer(Feature description, IntPoint3 loc, boolean labelPass) {
    // The overlay is the feature's own spec plus the decoration point, flags and optional minimum
    // zoom added by buildRequestBuilder.
    LayoutSpec.Builder req = buildRequestBuilder(description, loc, labelPass);
    LayoutSpec overlayStyle = (LayoutSpec) req.m();
    // Report the original and the overlay style.
    this.resultCallback.accept(description.getStyle(), overlayStyle);
    // Keeps the feature's own index, whereas createStyledLayer takes the index from
    // dataProvider.labelIndex.
    final Feature f = description.withStyleAt(overlayStyle, description.getIndex(),
        LabelStyle.create(IndoorMapTarget.forPoint(loc), null));
    return new ZoomSpec(f, needsLabelPass(description, labelPass));
  }

  /**
   * Starts from a builder seeded with the feature's current LayoutSpec, sets the decoration point
   * from loc (bit 8) and flags to 200000 (bit 0x40000), and adds a minimum zoom only on label
   * passes. Both createLayer and createStyledLayer build on this result.
   */
  private static LayoutSpec.Builder buildRequestBuilder(
      Feature description, IntPoint3 loc, boolean labelPass) {
    LayoutSpec style = description.getStyle();
    LayoutSpec.Builder req =
        (LayoutSpec.Builder) ((ap_2.b_2) style.a(ap_2.g_2.e, null)).a(style);
    Decoration.Builder decorationBuilder = (Decoration.Builder) Decoration.DEFAULT_INSTANCE.o();
    PointProto point = LabelStyles.fromPoint(loc);
    if (!decorationBuilder.b.y()) {
      decorationBuilder.o();
    }
    Decoration dec = (Decoration) decorationBuilder.b;
    point.getClass();
    dec.point = point;
    dec.bits |= 1;
    if (!req.b.y()) {
      req.o();
    }
    LayoutSpec spec = (LayoutSpec) req.b;
    Decoration builtDecoration = (Decoration) decorationBuilder.m();
    builtDecoration.getClass();
    spec.decoration = builtDecoration;
    spec.bits |= 8;
    if (!req.b.y()) {
      req.o();
    }
    spec = (LayoutSpec) req.b;
    spec.bits |= 0x40000;
    spec.flags = 200000;
    // Label passes also get a minimum zoom.
    if (labelPass) {
      // A removable and collapsible feature gets minZoom 17; if either test fails, for example
      // removable but not collapsible, it gets 1.
      final int minZoom = (description.isRemovable() && description.isCollapsible()) ? 17 : 1;
      if (!req.b.y()) {
        req.o();
      }
      spec = (LayoutSpec) req.b;
      spec.bits |= 0x40;
      spec.minZoom = minZoom;
    }
    return req;
  }

  /**
   * Used as the finalizer in collectLegendItems when useDarkColors is false; it returns options
   * built from lb with the light colour value written and bit 1 set.
   */
  private static LabelOptions applyLightColor(LabelOptions lb) {
    LabelOptions.Builder style =
        (LabelOptions.Builder) ((ap_2.b_2) lb.a(ap_2.g_2.e, null)).a(lb);
    if (!style.b.y()) {
      style.o();
    }
    // Set the color attribute.
    LabelOptions options = (LabelOptions) style.b;
    options.bits |= 1;
    options.color = -4251373;
    final LabelOptions styleProto = (LabelOptions) style.m();
    return styleProto;
  }

  /**
   * Dark-theme counterpart of applyLightColor; the only difference is the colour value written.
   */
  private static LabelOptions applyDarkColor(LabelOptions lb) {
    LabelOptions.Builder style =
        (LabelOptions.Builder) ((ap_2.b_2) lb.a(ap_2.g_2.e, null)).a(lb);
    if (!style.b.y()) {
      style.o();
    }
    LabelOptions options = (LabelOptions) style.b;
    options.bits |= 1;
    options.color = -1945278;
    final LabelOptions styleProto = (LabelOptions) style.m();
    return styleProto;
  }

  /**
   * Creates a {@link ZoomSpec} object at the specified location and builds the request builder
   * with the legends rebuilt from the feature's style.
   *
   * @param description API description for the feature.
   * @param stylingEnabled If the style is enabled.
   * @param loc Location (latitude/longitude)
   *
   * @return {@link ZoomSpec} object.
   */
  private ZoomSpec createStyledLayer(Feature description, boolean stylingEnabled,
      boolean useDarkColors, IntPoint3 loc, StyleQuery styleQuery, boolean build,
      boolean labelPass) {
    // Rebuilds the feature's legends, places the spotlight pin unless build is set, and returns
    // the feature rebased onto the new spec at loc.
    LayoutSpec currentStyle = description.getStyle();

    // With build set, this slot is the empty default legend; otherwise it is a centre-justified
    // legend holding only the spotlight pin item.
    Annotation2 loc2 = build ? Annotation2.DEFAULT_INSTANCE : createLegendLayout(
        getSpotlightPinMarker(), Annotation2.Justification.CENTER_JUSTIFY);
    // Items from the start legend are collected first and flagged as start so its leading styled
    // item can be dropped; end-legend items follow in their order.
    List<LocationInfo2> loc3 = new ArrayList<>();
    Annotation2 start = currentStyle.start;
    loc3 = collectLegendItems(start == null ? Annotation2.DEFAULT_INSTANCE : start,
        stylingEnabled, useDarkColors, true, styleQuery, loc3);
    Annotation2 end = currentStyle.end;
    loc3 = collectLegendItems(end == null ? Annotation2.DEFAULT_INSTANCE : end, stylingEnabled,
        useDarkColors, false, styleQuery, loc3);
    // The end legend's justification wins when it has items; otherwise the start legend's is used.
    // An unrecognised number falls back to CENTER_JUSTIFY, so an empty end legend and a start
    // justification of an unknown value yield centre.
    Annotation2.Justification justification;
    Annotation2 endLegend = currentStyle.end;
    if ((endLegend == null ? Annotation2.DEFAULT_INSTANCE : endLegend).items.size() == 0) {
      Annotation2 startLegend = currentStyle.start;
      justification = Annotation2.Justification.forNumber(
          (startLegend == null ? Annotation2.DEFAULT_INSTANCE : startLegend).justification);
      if (justification == null) {
        justification = Annotation2.Justification.CENTER_JUSTIFY;
      }
    } else {
      justification = Annotation2.Justification.forNumber(endLegend.justification);
      if (justification == null) {
        justification = Annotation2.Justification.CENTER_JUSTIFY;
      }
    }

    // All collected items go into one legend that carries the chosen justification (bit 4).
    ap_2.b_2 mainBuilder =
        ((Annotation2.Builder) Annotation2.DEFAULT_INSTANCE.o()).appendLinks(loc3);
    if (!mainBuilder.b.y()) {
      mainBuilder.o();
    }
    Annotation2 mainLegend = (Annotation2) mainBuilder.b;
    mainLegend.justification = justification.number;
    mainLegend.bits |= 4;
    Annotation2 mainStyle = (Annotation2) mainBuilder.m();

    LayoutSpec.Builder req = buildRequestBuilder(description, loc, labelPass);

    // Set legend.
    Annotation2 startStyle = build ? mainStyle : loc2;
    // Placement: when building, start gets the merged legend and end the empty default; otherwise
    // start gets the pin legend and end the merged legend.
    if (!req.b.y()) {
      req.o();
    }
    LayoutSpec spec = (LayoutSpec) req.b;
    startStyle.getClass();
    spec.start = startStyle;
    spec.bits |= 1;
    Annotation2 endStyle = build ? Annotation2.DEFAULT_INSTANCE : mainStyle;
    if (!req.b.y()) {
      req.o();
    }
    spec = (LayoutSpec) req.b;
    endStyle.getClass();
    spec.end = endStyle;
    spec.bits |= 2;

    // Mark the details as a transit vehicle unless building.
    ap_2.h headerExtension = Extensions.headerExtension;
    // Reads the FeatureDetails under the header extension, copies it into a builder, sets
    // isTransitVehicle to the inverse of build (bit 0x80) and writes it back into req.
    FeatureDetails details = (FeatureDetails) req.b(headerExtension);
    FeatureDetails.Builder detailsBuilder =
        (FeatureDetails.Builder) ((ap_2.b_2) details.a(ap_2.g_2.e, null)).a(details);
    boolean transitVehicle = !build;
    if (!detailsBuilder.b.y()) {
      detailsBuilder.o();
    }
    FeatureDetails mutableDetails = (FeatureDetails) detailsBuilder.b;
    mutableDetails.bits |= 0x80;
    mutableDetails.isTransitVehicle = transitVehicle;
    req.b(headerExtension, (FeatureDetails) detailsBuilder.m());

    // Clear the label order and priority.
    if (!build) {
      // A null label layout skips this step, leaving any order and priority already in the spec in
      // place.
      SegmentInfo style = dataProvider
          .getLegend(LegendStyle.LEGEND_STYLE_SPOTLIGHT_PIN_LABEL_LAYOUT)
          .labelLayout();
      if (style != null) {
        LayoutSpec.Builder layoutBuilder =
            (LayoutSpec.Builder) req.b(PolylineExtensions.labelLayoutExtension, style);
        if (!layoutBuilder.b.y()) {
          layoutBuilder.o();
        }
        ap_2 instance = layoutBuilder.b;
        LayoutSpec layout = (LayoutSpec) instance;
        // Unlike the field writes elsewhere, these clear their bits (0x2000 for order, 0x1000 for
        // priority) while storing -1 in the fields.
        layout.bits &= ~0x2000;
        layout.labelOrder = -1L;
        if (!instance.y()) {
          layoutBuilder.o();
        }
        layout = (LayoutSpec) layoutBuilder.b;
        layout.bits &= ~0x1000;
        layout.labelPriority = -1;
      }
    }

    // Built only after the legend, details and label-layout edits, so the reported and returned
    // spec contains all of them.
    LayoutSpec overlayStyle = (LayoutSpec) req.m();
    // Report the original and the overlay style.
    this.resultCallback.accept(currentStyle, overlayStyle);
    // The label index is read from dataProvider at this moment, not taken from the feature.
    final Feature f = description.withStyleAt(
        overlayStyle, this.dataProvider.labelIndex.get(),
        LabelStyle.create(IndoorMapTarget.forPoint(loc), null));
    return new ZoomSpec(f, needsLabelPass(description, labelPass));
  }

  /**
   * Resets point before copying, so a feature whose render style has no label leaves the point in
   * its reset state rather than holding the previous feature's location.
   */
  static void updateLocation(Feature lm, IntPoint3 point) {
    point.reset();
    LabelStyle ls = lm.getRenderStyle();
    if (ls.hasLabel()) {
      point.set(ls.getLabel().value);
    }
  }

  /**
   * True only when the location hint's place kind is AREA. A null extension value uses
   * extension.b, a missing detail uses PlaceInfo's default instance, and an unknown kind counts as
   * POINT.
   */
  private static boolean isAreaFeature(Feature description) {
    ap_2.c_2 style = description.getStyle();
    ap_2.h extension = ap_2.a(ExtensionRegistryHolder.locationHintExtension);
    style.a(extension);
    Object value = style.w.a(extension.d);
    PlaceInfo info =
        ((LocationHint) (value == null ? extension.b : extension.a(value))).detail;
    final PlaceInfo.Kind kind = PlaceInfo.Kind.forNumber(
        (info == null ? PlaceInfo.DEFAULT_INSTANCE : info).kind);
    return (kind == null ? PlaceInfo.Kind.POINT : kind).equals(PlaceInfo.Kind.AREA);
  }

  /**
   * Creates layer for an individual feature.
   *
   * @param lat Latitude
   * @param lng Longitude
   *
   * @return Individual feature layer.
   */
  public CameraState createLayerForId(long id, double lat, double lng) {
    // The filter matches features by id, while the query carries the same id (bit 1) and becomes
    // the style's origin in createLayerFromFilter.
    ax_2<Feature> filter = new FeatureIdFilter(id);
    StrokeAnchor.Builder queryBuilder = (StrokeAnchor.Builder) StrokeAnchor.DEFAULT_INSTANCE.o();
    if (!queryBuilder.b.y()) {
      queryBuilder.o();
    }
    StrokeAnchor anchor = (StrokeAnchor) queryBuilder.b;
    anchor.bits |= 1;
    anchor.featureId = id;
    StrokeAnchor query = (StrokeAnchor) queryBuilder.m();
    return createLayerFromFilter(filter, query, IntPoint3.fromLatLng(lat, lng));
  }

  /**
   * Creates a layer for the feature at the given location.
   *
   * @param loc Lat/Lng
   *
   * @return {@link CameraState} object.
   */
  public CameraState createLayerForLocation(IntPoint3 loc) {
    // Unlike the id and query paths, no Itinerary is built here; TileProvider gets only this
    // factory, the location filter and a builder at loc.
    ax_2<Feature> filter = new LatLngFeatureFilter(loc);
    return new TileProvider(this, filter, new TileBuilder(this, loc, null));
  }

  public CameraState createLayerForQuery(StrokeAnchor query, IntPoint3 loc) {
    ax_2<Feature> filter = new FeatureQueryFilter(query);
    return createLayerFromFilter(filter, query, loc);
  }

  private CameraState createLayerFromFilter(
      ax_2<Feature> filter, StrokeAnchor query, IntPoint3 loc) {
    // Copies the shared template, sets its origin to query (bit 1) and runs the result through
    // ItineraryProcessor before handing it to TileProvider; a null query throws at getClass().
    ap_2 defaultStyle = DEFAULT_STYLE;
    Itinerary.Builder styleBuilder =
        (Itinerary.Builder) ((ap_2.b_2) defaultStyle.a(ap_2.g_2.e, null)).a(defaultStyle);
    if (!styleBuilder.b.y()) {
      styleBuilder.o();
    }
    Itinerary itinerary = (Itinerary) styleBuilder.b;
    query.getClass();
    itinerary.origin = query;
    itinerary.bits |= 1;
    final Itinerary styleSpec = ItineraryProcessor.process((Itinerary) styleBuilder.m());
    // Create the map state with the style and filter.
    CameraState ms = new TileProvider(this, filter, new TileBuilder(this, loc, null),
        styleSpec);
    return ms;
  }

  private RenderTarget getOrCreateDescriptor(RouteSteps descriptor) {
    // Relies on RouteSteps equality and hashing, so descriptors built with the same view state
    // reuse one target. A null result from createRenderTarget is stored but still triggers
    // creation on the next lookup.
    RenderTarget d = this.descriptorCache.get(descriptor);
    if (d == null) {
      d = this.dataProvider.createRenderTarget(descriptor);
      this.descriptorCache.put(descriptor, d);
    }
    return d;
  }

  /**
   * Applies the colour finalizer to the resolved style, stores the result as the view state's
   * bounds with zoom 0, then wraps it in a RouteSteps and looks it up in the cache.
   */
  private RenderTarget createDescriptor(
      LabelOptions baseStyle, ae<LabelOptions, LabelOptions> finalizer) {
    // build the label style.
    final LabelOptions labelStyle = finalizer.a(baseStyle);
    // Create the render descriptor.
    RouteSteps.Builder descriptor = (RouteSteps.Builder) RouteSteps.DEFAULT_INSTANCE.o();
    ViewState.Builder viewStateBuilder = (ViewState.Builder) ViewState.DEFAULT_INSTANCE.o();
    if (!viewStateBuilder.b.y()) {
      viewStateBuilder.o();
    }
    ap_2 instance = viewStateBuilder.b;
    ViewState viewState = (ViewState) instance;
    viewState.bits |= 1;
    viewState.zoom = 0;
    if (!instance.y()) {
      viewStateBuilder.o();
    }
    viewState = (ViewState) viewStateBuilder.b;
    labelStyle.getClass();
    viewState.bounds = labelStyle;
    viewState.bits |= 4;
    final RouteSteps descriptorProto =
        (RouteSteps) descriptor.setViewState(viewStateBuilder).m();
    return getOrCreateDescriptor(descriptorProto);
  }

  /**
   * Create the spotlight pin marker.
   *
   * @return Spotlight pin marker.
   */
  private LocationInfo2 getSpotlightPinMarker() {
    // Builds a new marker item from the spotlight-pin legend on each call.
    return (LocationInfo2) dataProvider
        .getLegend(LegendStyle.LEGEND_STYLE_SPOTLIGHT_PIN)
        .itemBuilder()
        .m();
  }

  /**
   * Creates a legend holding a single item with the given justification.
   *
   * @param start The legend item.
   *
   * @return A parent Annotation2 with one child information element.
   */
  private static Annotation2 createLegendLayout(final LocationInfo2 start,
      final Annotation2.Justification justification) {
    // The single item is appended first; the justification number is then written with bit 4.
    ap_2.b_2 builder = ((Annotation2.Builder) Annotation2.DEFAULT_INSTANCE.o()).appendLinks(start);
    if (!builder.b.y()) {
      builder.o();
    }
    Annotation2 legend = (Annotation2) builder.b;
    legend.justification = justification.number;
    legend.bits |= 4;
    final Annotation2 startStyle = (Annotation2) builder.m();
    return startStyle;
  }

  /**
   * Collect the legend items to annotation.
   *
   * @param annotation The legend whose items are collected.
   * @param stylingEnabled If the styling is enabled.
   * @param useDarkColors If it uses dark theme.
   * @param isStartLegend Is the collected legend is used at start.
   * @param styleQuery The styling query.
   * @param loc3 The list the collection of items are added.
   * @return List Of {@link LocationInfo2} objects collected so far.
   */
  private List<LocationInfo2> collectLegendItems(final Annotation2 annotation,
      boolean stylingEnabled, boolean useDarkColors, boolean isStartLegend,
      final StyleQuery styleQuery, List<LocationInfo2> loc3) {
    // Each item takes one of three paths. Unstyled content with styling on and no transparency is
    // rebuilt around a recoloured RenderTarget. Other unstyled content is kept as is. Styled
    // content is dropped only when it is the first item of the start legend.
    for (LocationInfo2 style : annotation.items) {
      // Items with unstyled content get a resolved descriptor when styling is enabled.
      if (styleQuery.hasUnstyledContent(style)) {
        // If the style is not transparent.
        if (!styleQuery.isTransparent(style) && stylingEnabled) {
          final RenderTarget d = createDescriptor(styleQuery.resolve(style),
              useDarkColors ? FeatureLayerFactory::applyDarkColor : FeatureLayerFactory::applyLightColor);
          LocationInfo2.Builder itemBuilder =
              (LocationInfo2.Builder) ((ap_2.b_2) style.a(ap_2.g_2.e, null)).a(style);
          if (!itemBuilder.b.y()) {
            itemBuilder.o();
          }
          ap_2 instance = itemBuilder.b;
          LocationInfo2 item = (LocationInfo2) instance;
          item.bits &= ~4;
          // The rebuilt item gets timestamp -1 and height 0 with bits 4 and 0x10 cleared, and its
          // priority is set to the descriptor's depth (bit 2).
          item.timestamp = -1L;
          if (!instance.y()) {
            itemBuilder.o();
          }
          item = (LocationInfo2) itemBuilder.b;
          item.bits &= ~0x10;
          item.height = 0;
          LocationInfo2.Builder clearedBuilder =
              (LocationInfo2.Builder) itemBuilder.a(PolylineExtensions.widthExtension);
          int depth = d.getDepth();
          if (!clearedBuilder.b.y()) {
            clearedBuilder.o();
          }
          item = (LocationInfo2) clearedBuilder.b;
          item.bits |= 2;
          item.priority = depth;
          loc3.add((LocationInfo2) clearedBuilder.m());
        } else {
          loc3.add(style);
        }
      } else if (!styleQuery.hasStyle(style) || !isStartLegend) {
        loc3.add(style);
      }
      // Cleared after the first item, so only the first item of the start legend can be skipped by
      // the styled-item rule.
      isStartLegend = false;
    }
    return loc3;
  }

  @Override
  public void onChange(RenderProto.RenderMode mapType, int label) {
    // The new map mode is stored under this instance's lock.
    synchronized (this) {
      // Update the map mode.
      this.mapType = mapType;
    }
  }

  /**
   * The label pass runs only when requested and the feature is not removable; for example
   * labelPass true on a removable feature gives false.
   */
  private static boolean needsLabelPass(Feature description, boolean labelPass) {
    return labelPass && !description.isRemovable();
  }
}
