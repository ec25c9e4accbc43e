/*
 * Builds and caches the rendering styles behind map markers, labels and callouts, and hands out
 * layer objects that use them. Image styles are loaded once per drawable resource id into a
 * SparseArray. Color icon styles are shared through a map from a color and mirrored key to the
 * cc_2 built for that key, while each request still gets its own layer. Callout overlays are
 * assembled from style ids taken from CalloutStyleFactory, in either a resource-string variant or
 * a caller-text variant. Both caches are only touched while holding this instance's lock, and
 * after destroyAll empties the image cache, later lookups load their images again.
 */
package com.google.android.libraries.navigation.internal.fe;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.geo.mapcore.renderer.ResourceImages;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.featuredata.Extensions;
import com.google.android.libraries.navigation.internal.featuredata.FeatureDetails;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.StrokeOptions;
import com.google.android.libraries.navigation.internal.legend.StyleOptions;
import com.google.android.libraries.navigation.internal.legend.ViewState;
import com.google.android.libraries.navigation.internal.legend.WorldEncoding;
import com.google.android.libraries.navigation.internal.render2.CoordinateUnits;
import com.google.android.libraries.navigation.internal.render2.OverlayHost;
import com.google.android.libraries.navigation.internal.render2.RenderLayer;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.render2.ViewportTransform;
import com.google.android.libraries.navigation.internal.rendering.RenderContext;
import com.google.android.libraries.navigation.internal.rendering.RenderMode;
import com.google.android.libraries.navigation.internal.res.CalloutStrings;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.HashMap;
import java.util.Map;

public final class StyleCache {
    /**
     * Maps a key built from a color and the mirrored flag to the cc_2 produced for that style, so
     * createStyleFuture builds a base style only once for keys that compare equal. It is read and
     * written only inside a block synchronized on this instance.
     */
    private final Map<CacheKey, cc_2<RenderTarget>> keyedFutures = new HashMap<>();
    /**
     * Image styles keyed by drawable resource id. getOrCreateStyle fills this lazily and
     * destroyAll empties it; both methods are synchronized on this instance.
     */
    private final SparseArray<DotStyle> styles = new SparseArray<>();
    private final Resources resources;
    private final RenderContext renderer;
    /**
     * Supplies the tip, text and background RenderTargets whose ids the two callout builders write
     * into the layout spec.
     */
    private final CalloutStyleFactory iconFactory;

    public StyleCache(Resources resources, RenderContext renderer) {
        this.resources = resources;
        this.renderer = renderer;
        this.iconFactory = new CalloutStyleFactory(renderer.styleTable, resources);
    }

    /**
     * Returns a MarkerLayer over an overlay built from the default layout spec, hidden right away.
     * populateHolder and populateTextHolder can later give it a built overlay through setOverlay.
     */
    public final MarkerLayer createWorldHolder() {
        OverlayHost host = renderer.overlays.createOverlay(LayoutSpec.DEFAULT_INSTANCE, WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
        host.hide();
        return new MarkerLayer(renderer.overlays, host);
    }

    /**
     * Builds the full callout overlay (tip, text and background) using the label resource string,
     * and wraps it in a new MarkerLayer. Unlike createWorldHolder, this overlay is not hidden.
     */
    public final MarkerLayer buildMarker(int fontSize, int marginDp, int plusIcon, int tipWidth, int tipHeight) {
        OverlayHost spec = buildCalloutStyle(CalloutStrings.label, fontSize, marginDp, plusIcon, tipWidth, tipHeight);
        return new MarkerLayer(renderer.overlays, spec);
    }

    /**
     * Builds the RouteSteps message for a color icon. It holds one ViewState whose StyleOptions
     * carry the plane index, the raw color, the mirrored flag and its inverse, plus a
     * StrokeOptions that uses an opaque copy of the color. Each field assignment below is paired
     * with OR-ing a bit into the same message's bitmask field.
     */
    private static RouteSteps buildIconStyle(int color, boolean mirrored, PlaneKey plane) {
        // Forces alpha to 255 and keeps RGB, e.g. 0x80FF0000 becomes 0xFFFF0000. The stroke gets
        // this value, while styleOptions.height keeps the caller's color with its original alpha.
        int fillColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        RouteSteps.RouteStepsBuilder builder = (RouteSteps.RouteStepsBuilder)RouteSteps.DEFAULT_INSTANCE.o();
        ViewState.ViewStateBuilder viewStateBuilder = (ViewState.ViewStateBuilder)ViewState.DEFAULT_INSTANCE.o();
        if (!viewStateBuilder.b.y()) {
            viewStateBuilder.o();
        }
        ViewState viewState = (ViewState)viewStateBuilder.b;
        viewState.flags |= 1;
        viewState.zoom = 0;
        StyleOptions.Builder styleBuilder = (StyleOptions.Builder)StyleOptions.DEFAULT_INSTANCE.o();
        int planeIndex = plane.getIndex();
        if (!styleBuilder.b.y()) {
            styleBuilder.o();
        }
        StyleOptions styleOptions = (StyleOptions)styleBuilder.b;
        styleOptions.bitmask |= 4;
        styleOptions.depth = planeIndex;
        if (!styleBuilder.b.y()) {
            styleBuilder.o();
        }
        styleOptions = (StyleOptions)styleBuilder.b;
        styleOptions.bitmask |= 2;
        styleOptions.height = color;
        if (!styleBuilder.b.y()) {
            styleBuilder.o();
        }
        styleOptions = (StyleOptions)styleBuilder.b;
        styleOptions.bitmask |= 0x10;
        styleOptions.mirrored = mirrored;
        // tiled is always the opposite of mirrored, so exactly one of the two flags is set to
        // true.
        boolean tiled = !mirrored;
        if (!styleBuilder.b.y()) {
            styleBuilder.o();
        }
        styleOptions = (StyleOptions)styleBuilder.b;
        styleOptions.bitmask |= 8;
        styleOptions.tiled = tiled;
        StrokeOptions.Builder strokeBuilder = (StrokeOptions.Builder)StrokeOptions.DEFAULT_INSTANCE.o();
        if (!strokeBuilder.b.y()) {
            strokeBuilder.o();
        }
        StrokeOptions strokeOptions = (StrokeOptions)strokeBuilder.b;
        strokeOptions.width |= 1;
        strokeOptions.height = fillColor;
        if (!strokeBuilder.b.y()) {
            strokeBuilder.o();
        }
        strokeOptions = (StrokeOptions)strokeBuilder.b;
        strokeOptions.width |= 8;
        strokeOptions.flags = 1;
        // The stroke is attached to the style builder, and the resulting StyleOptions are stored
        // in the ViewState below.
        ap_2.b_2 styleWithStroke = styleBuilder.setStroke(strokeBuilder);
        if (!viewStateBuilder.b.y()) {
            viewStateBuilder.o();
        }
        ViewState viewState2 = (ViewState)viewStateBuilder.b;
        StyleOptions styleOptions2 = (StyleOptions)(ap_2)styleWithStroke.m();
        // getClass() throws NullPointerException if the built StyleOptions are null, before they
        // are stored.
        styleOptions2.getClass();
        viewState2.styleOptions = styleOptions2;
        viewState2.flags |= 2;
        // The ViewState builder is added to the RouteSteps builder, and the built message is
        // returned.
        return (RouteSteps)(ap_2)builder.addViewState(viewStateBuilder).m();
    }

    /**
     * Returns the cached style for a drawable resource id. On first use it loads the image through
     * ResourceImages and wraps it with DotStyle.fromRenderer. The method is synchronized, so two
     * threads asking for the same id can't both load and store it.
     */
    private final synchronized DotStyle getOrCreateStyle(int drawable) {
        DotStyle style = this.styles.get(drawable);
        if (style == null) {
            style = DotStyle.fromRenderer(this.renderer, ResourceImages.load(this.resources, drawable));
            this.styles.put(drawable, style);
        }
        return style;
    }

    /**
     * Each call gets a new DotLayer, but layers for the same drawable share one cached DotStyle.
     */
    public final DotLayer createLabel(int drawable, String text, LayerType layerType) {
        DotStyle style = this.getOrCreateStyle(drawable);
        return new DotLayer(this.renderer, text, style, layerType);
    }

    /**
     * Uses a new default DotStyle on each call that is not stored in styles, so destroyAll does
     * not release it.
     */
    public final DotLayer createDefaultLabel(String text, LayerType layerType) {
        DotStyle style = DotStyle.createDefault(this.renderer);
        return new DotLayer(this.renderer, text, style, layerType, 8);
    }

    /**
     * Like createLabel, but yields a DotOverlay that also receives the given UserInfoApi.
     */
    public final DotOverlay createCallout(int drawable, String text, LayerType layerType, UserInfoApi userInfo) {
        DotStyle style = this.getOrCreateStyle(drawable);
        return new DotOverlay(this.renderer, text, style, layerType, userInfo);
    }

    /**
     * Resolves the color resource to an ARGB int, then wraps the cc_2 from createStyleFuture in a
     * ColorMarker on the renderer's layers.
     */
    public final ColorMarker createColorMarker(int colorId, boolean mirrored, PlaneKey plane, LayerType layerType) {
        int color = this.resources.getColor(colorId);
        cc_2<RenderLayer> future = this.createStyleFuture(color, mirrored, plane, layerType);
        return new ColorMarker(this.renderer.layers, future);
    }

    /**
     * The key uses only color and mirrored; plane and layerType are not part of it. So the plane
     * from the first call for a key is the one built into the shared style, while layerType is
     * applied per layer in the second lambda.
     */
    private final cc_2<RenderLayer> createStyleFuture(int color, boolean mirrored, PlaneKey plane, LayerType layerType) {
        // The base style is shared per color and flag; every call gets its own layer.
        CacheKey key = CacheKey.create(color, mirrored);
        cc_2<RenderTarget> baseFuture = null;
        // The check and the insert happen under one lock, so concurrent calls with an equal key
        // share one base cc_2 rather than each building a style.
        synchronized (this) {
            if (!this.keyedFutures.containsKey(key)) {
                // The lambda that turns the built RouteSteps into a style in the renderer's
                // styleTable is passed to cf_2.a. The returned cc_2 is stored before the lock is
                // released.
                baseFuture = cf_2.a(() -> this.renderer.styleTable.createStyle(StyleCache.buildIconStyle(color, mirrored, plane)));
                this.keyedFutures.put(key, baseFuture);
            } else {
                baseFuture = this.keyedFutures.get(key);
            }
        }
        // Copied to a local that is never reassigned, so the lambda below can capture it;
        // baseFuture itself is assigned in two branches.
        cc_2<RenderTarget> targetFuture = baseFuture;
        return cf_2.a(() -> {
            // The RenderTarget comes from the shared base cc_2, while mirrored and
            // layerType.layerOrder apply to this layer only.
            RenderLayer target = this.renderer.createLayer(0.0, 0.0, 100, 0.0f, 2.0f, false, (RenderTarget)targetFuture.a(), false, mirrored, RenderMode.STANDARD, layerType.layerOrder, 0);
            ViewportTransform transform = target.getTransform();
            // The transform is read, resized to 100 pixels, then set again with setTransform.
            transform.setSize(100.0f, CoordinateUnits.PIXEL);
            target.setTransform(transform);
            return target;
        });
    }

    /**
     * Builds a three-part callout overlay. The annotation rank holds the background style id, a
     * first location entry holds the tip style id as its priority, and a second entry holds the
     * label string with the text style id. The layout spec also gets NAV_CALLOUT's layerOrder as
     * offsetX, BOTTOM decoration alignment, a minZoom of 3 and the header extension with
     * isFromSpotlight set. The overlay is created in lat/lng E7 encoding.
     */
    private final OverlayHost buildCalloutStyle(int labelId, int fontSize, int marginDp, int plusIcon, int tipWidth, int tipHeight) {
        RenderTarget tipStyle = this.iconFactory.getTipStyle(tipWidth, tipHeight);
        RenderTarget style = this.iconFactory.getTextStyle(fontSize, marginDp);
        RenderTarget backgroundStyle = this.iconFactory.getBackgroundStyle(plusIcon);
        LayoutSpec.Builder layoutSpecBuilder = (LayoutSpec.Builder)LayoutSpec.DEFAULT_INSTANCE.o();
        int offset = LayerType.NAV_CALLOUT.layerOrder;
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        LayoutSpec layoutSpec = (LayoutSpec)layoutSpecBuilder.b;
        layoutSpec.bitField |= 0x4000;
        layoutSpec.offsetX = offset;
        Annotation2.Builder annotationBuilder = (Annotation2.Builder)Annotation2.DEFAULT_INSTANCE.o();
        int mRank = backgroundStyle.getId();
        if (!annotationBuilder.b.y()) {
            annotationBuilder.o();
        }
        Annotation2 annotation2 = (Annotation2)annotationBuilder.b;
        annotation2.flags |= 1;
        annotation2.rank = mRank;
        LocationInfo2.Builder titleInfoBuilder = (LocationInfo2.Builder)LocationInfo2.defaultInstance.o();
        int priority = tipStyle.getId();
        if (!titleInfoBuilder.b.y()) {
            titleInfoBuilder.o();
        }
        LocationInfo2 titleInfo = (LocationInfo2)titleInfoBuilder.b;
        titleInfo.flags |= 2;
        titleInfo.priority = priority;
        // The first entry carries no label, only the tip style id.
        Annotation2.Builder annotationBuilderWithTitle = annotationBuilder.addLocationInfo(titleInfoBuilder);
        LocationInfo2.Builder messageInfoBuilder = (LocationInfo2.Builder)LocationInfo2.defaultInstance.o();
        // A single space is put before the resource string, e.g. "Label" becomes " Label".
        String messageContent = " " + this.resources.getString(labelId);
        if (!messageInfoBuilder.b.y()) {
            messageInfoBuilder.o();
        }
        LocationInfo2 messageInfo = (LocationInfo2)messageInfoBuilder.b;
        messageContent.getClass();
        messageInfo.flags |= 1;
        messageInfo.label = messageContent;
        int messagePriority = style.getId();
        if (!messageInfoBuilder.b.y()) {
            messageInfoBuilder.o();
        }
        LocationInfo2 messageInfo2 = (LocationInfo2)messageInfoBuilder.b;
        messageInfo2.flags |= 2;
        messageInfo2.priority = messagePriority;
        ap_2.b_2 messageBuilder = annotationBuilderWithTitle.addLocationInfo(messageInfoBuilder);
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        LayoutSpec layoutSpec2 = (LayoutSpec)layoutSpecBuilder.b;
        // The annotation is built only after both entries are added, so both end up in
        // layoutSpec.start.
        Annotation2 annotation22 = (Annotation2)(ap_2)messageBuilder.m();
        annotation22.getClass();
        layoutSpec2.start = annotation22;
        layoutSpec2.bitField |= 1;
        Decoration.DecorationBuilder decorationBuilder = (Decoration.DecorationBuilder)Decoration.DEFAULT_INSTANCE.o();
        Decoration.Alignment alignment = Decoration.Alignment.BOTTOM;
        if (!decorationBuilder.b.y()) {
            decorationBuilder.o();
        }
        Decoration decoration = (Decoration)decorationBuilder.b;
        decoration.fifth = alignment.number;
        decoration.first |= 2;
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        LayoutSpec layoutSpec3 = (LayoutSpec)layoutSpecBuilder.b;
        Decoration decoration2 = (Decoration)(ap_2)decorationBuilder.m();
        decoration2.getClass();
        layoutSpec3.style = decoration2;
        layoutSpec3.bitField |= 8;
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        layoutSpec3 = (LayoutSpec)layoutSpecBuilder.b;
        layoutSpec3.bitField |= 0x40;
        layoutSpec3.minZoom = 3;
        ap_2.h extension = Extensions.headerExtension;
        FeatureDetails.Builder featureDetailsBuilder = (FeatureDetails.Builder)FeatureDetails.DEFAULT_INSTANCE.o();
        if (!featureDetailsBuilder.b.y()) {
            featureDetailsBuilder.o();
        }
        FeatureDetails featureDetails = (FeatureDetails)featureDetailsBuilder.b;
        featureDetails.bitField |= 0x20;
        featureDetails.isFromSpotlight = true;
        // Attaches the built FeatureDetails under Extensions.headerExtension. The builder returned
        // is the one built into the final LayoutSpec.
        LayoutSpec.Builder extensionBuilder = (LayoutSpec.Builder)layoutSpecBuilder.b(extension, (FeatureDetails)(ap_2)featureDetailsBuilder.m());
        return this.renderer.overlays.createOverlay((LayoutSpec)(ap_2)extensionBuilder.m(), WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    }

    /**
     * Releases each cached image style's bitmap handle from the style table, empties the cache and
     * calls the factory's destroyAll. All of this runs under this instance's lock, so
     * getOrCreateStyle cannot run partway through teardown.
     */
    public final synchronized void destroyAll() {
        TraceScope trace = Tracing.begin("destroyAllStyles");
        try {
            // Iterating by index with keyAt visits each SparseArray entry once. The clear comes
            // after the loop so no entry is dropped before its handle is released.
            for (int i = 0; i < this.styles.size(); ++i) {
                DotStyle style = this.styles.get(this.styles.keyAt(i));
                this.renderer.styleTable.release(style.bitmapSource.getHandle());
            }
            this.styles.clear();
            this.iconFactory.destroyAll();
        }
        catch (Throwable throwable) {
            if (trace != null) {
                try {
                    trace.close();
                }
                catch (Throwable throwable2) {
                    ExceptionHelper.addSuppressed(throwable, throwable2);
                }
            }
            throw throwable;
        }
        // On normal completion the trace is closed here instead.
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Same layout as buildCalloutStyle but without a tip. A single location entry carries the
     * caller's text and the text style id, and the background style id is the annotation rank.
     */
    private final OverlayHost buildTextCalloutStyle(String text, int fontSize, int marginDp, int plusIcon) {
        RenderTarget bubbleStyle = this.iconFactory.getTextStyle(fontSize, marginDp);
        RenderTarget iconStyle = this.iconFactory.getBackgroundStyle(plusIcon);
        LayoutSpec.Builder layoutSpecBuilder = (LayoutSpec.Builder)LayoutSpec.DEFAULT_INSTANCE.o();
        int offset = LayerType.NAV_CALLOUT.layerOrder;
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        LayoutSpec layoutSpec = (LayoutSpec)layoutSpecBuilder.b;
        layoutSpec.bitField |= 0x4000;
        layoutSpec.offsetX = offset;
        Annotation2.Builder annotationBuilder = (Annotation2.Builder)Annotation2.DEFAULT_INSTANCE.o();
        int mRank = iconStyle.getId();
        if (!annotationBuilder.b.y()) {
            annotationBuilder.o();
        }
        Annotation2 annotation2 = (Annotation2)annotationBuilder.b;
        annotation2.flags |= 1;
        annotation2.rank = mRank;
        LocationInfo2.Builder titleInfoBuilder = (LocationInfo2.Builder)LocationInfo2.defaultInstance.o();
        if (!titleInfoBuilder.b.y()) {
            titleInfoBuilder.o();
        }
        LocationInfo2 titleInfo = (LocationInfo2)titleInfoBuilder.b;
        // A null text throws NullPointerException here, before anything is stored.
        text.getClass();
        titleInfo.flags |= 1;
        titleInfo.label = text;
        int priority = bubbleStyle.getId();
        if (!titleInfoBuilder.b.y()) {
            titleInfoBuilder.o();
        }
        LocationInfo2 titleInfo2 = (LocationInfo2)titleInfoBuilder.b;
        titleInfo2.flags |= 2;
        titleInfo2.priority = priority;
        ap_2.b_2 annotationBuilderWithTitle = annotationBuilder.addLocationInfo(titleInfoBuilder);
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        LayoutSpec layoutSpec2 = (LayoutSpec)layoutSpecBuilder.b;
        Annotation2 annotation22 = (Annotation2)(ap_2)annotationBuilderWithTitle.m();
        annotation22.getClass();
        layoutSpec2.start = annotation22;
        layoutSpec2.bitField |= 1;
        Decoration.DecorationBuilder decorationBuilder = (Decoration.DecorationBuilder)Decoration.DEFAULT_INSTANCE.o();
        Decoration.Alignment alignment = Decoration.Alignment.BOTTOM;
        if (!decorationBuilder.b.y()) {
            decorationBuilder.o();
        }
        Decoration decoration = (Decoration)decorationBuilder.b;
        decoration.fifth = alignment.number;
        decoration.first |= 2;
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        LayoutSpec layoutSpec3 = (LayoutSpec)layoutSpecBuilder.b;
        Decoration decoration2 = (Decoration)(ap_2)decorationBuilder.m();
        decoration2.getClass();
        layoutSpec3.style = decoration2;
        layoutSpec3.bitField |= 8;
        if (!layoutSpecBuilder.b.y()) {
            layoutSpecBuilder.o();
        }
        layoutSpec3 = (LayoutSpec)layoutSpecBuilder.b;
        layoutSpec3.bitField |= 0x40;
        layoutSpec3.minZoom = 3;
        ap_2.h extension = Extensions.headerExtension;
        FeatureDetails.Builder featureDetailsBuilder = (FeatureDetails.Builder)FeatureDetails.DEFAULT_INSTANCE.o();
        if (!featureDetailsBuilder.b.y()) {
            featureDetailsBuilder.o();
        }
        FeatureDetails featureDetails = (FeatureDetails)featureDetailsBuilder.b;
        featureDetails.bitField |= 0x20;
        featureDetails.isFromSpotlight = true;
        LayoutSpec.Builder extensionBuilder = (LayoutSpec.Builder)layoutSpecBuilder.b(extension, (FeatureDetails)(ap_2)featureDetailsBuilder.m());
        return this.renderer.overlays.createOverlay((LayoutSpec)(ap_2)extensionBuilder.m(), WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    }

    /**
     * Returns without building anything when markerLayer is null. Otherwise it builds the full
     * callout overlay with the label resource string and sets it on the given layer.
     */
    public final void populateHolder(int fontSize, int marginDp, int plusIcon, int tipWidth, int tipHeight, MarkerLayer markerLayer) {
        if (markerLayer == null) {
            return;
        }
        OverlayHost spec = this.buildCalloutStyle(CalloutStrings.label, fontSize, marginDp, plusIcon, tipWidth, tipHeight);
        markerLayer.setOverlay(spec);
    }

    /**
     * Switches an existing label to the style cached for drawable, loading that style on first
     * use. The trace scope is closed on both normal and exceptional exit.
     */
    public final void updateLabelImage(DotLayer layer, int drawable) {
        TraceScope trace = Tracing.begin("updateImageEntity");
        try {
            DotStyle style = this.getOrCreateStyle(drawable);
            layer.setStyle(style);
        }
        catch (Throwable throwable) {
            if (trace != null) {
                try {
                    trace.close();
                }
                catch (Throwable throwable2) {
                    ExceptionHelper.addSuppressed(throwable, throwable2);
                }
            }
            throw throwable;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Passes background as the font size, plusStart as the margin and plusSmallStart as the
     * background icon to buildTextCalloutStyle, in that argument order. A null markerLayer returns
     * before any overlay is built.
     */
    public final void populateTextHolder(String text, int background, int plusStart, int plusSmallStart, MarkerLayer markerLayer) {
        if (markerLayer == null) {
            return;
        }
        OverlayHost spec = this.buildTextCalloutStyle(text, background, plusStart, plusSmallStart);
        markerLayer.setOverlay(spec);
    }
}
