/*
 * Places route-span markers on the map as overlays and keeps track of them. createMarker turns a
 * span into a layout spec (icon, anchor, selection toggle, levels, feature or place data), hands
 * it to the camera tracker as an overlay, adds an optional text label, and records the result in
 * markerMap keyed by span. updateMarkers removes a previous set of tokens and creates new ones.
 * removeItem spotlights one span and shows it as the selected marker, and refresh undoes that.
 * Selection, deselection and clearing are reported to an optional listener, and taps come back
 * through MarkerCallback.
 */
package com.google.android.libraries.navigation.internal.session;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.clientinfo.CameraHint;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.Multimap;
import com.google.android.libraries.navigation.internal.collect.OrderedRouteMap;
import com.google.android.libraries.navigation.internal.collect.TileRequest;
import com.google.android.libraries.navigation.internal.details.DetailsExtensions;
import com.google.android.libraries.navigation.internal.featuredata.FeatureDetails;
import com.google.android.libraries.navigation.internal.featuredata.Toggle;
import com.google.android.libraries.navigation.internal.eventbus.ToastManager;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.labels.LabelFactory;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.labels.LabelOptions;
import com.google.android.libraries.navigation.internal.labels.LabelStyle;
import com.google.android.libraries.navigation.internal.labels.ProtoConversions;
import com.google.android.libraries.navigation.internal.labelstyle.ResourcePool;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.legend.NavigationStep;
import com.google.android.libraries.navigation.internal.legend.Point2;
import com.google.android.libraries.navigation.internal.legend.StrokeAnchor;
import com.google.android.libraries.navigation.internal.legend.WorldEncoding;
import com.google.android.libraries.navigation.internal.markers2.MarkerList;
import com.google.android.libraries.navigation.internal.markers.DeviceCapability;
import com.google.android.libraries.navigation.internal.markers.RouteSpan;
import com.google.android.libraries.navigation.internal.markers.SelectionMode;
import com.google.android.libraries.navigation.internal.ah.MapOverlay;
import com.google.android.libraries.navigation.internal.ah.Token;
import com.google.android.libraries.navigation.internal.details.Details;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.renderer.CameraTracker;
import com.google.android.libraries.navigation.internal.renderer.OverlayFrame;
import com.google.android.libraries.navigation.internal.renderer.OverlayHandle;
import com.google.android.libraries.navigation.internal.renderer.OverlayListener;
import com.google.android.libraries.navigation.internal.renderer.PassPointConverter;
import com.google.android.libraries.navigation.internal.renderer.SearchRouteCallback;
import com.google.android.libraries.navigation.internal.renderer.StyleSource;
import com.google.android.libraries.navigation.internal.renderer.TileSource;
import com.google.android.libraries.navigation.internal.agf.RouteOptions;
import com.google.android.libraries.navigation.internal.messages4.SearchResultLabel;
import com.google.android.libraries.navigation.internal.selection.EventParamsFactory;
import com.google.android.libraries.navigation.internal.selection.GenericNaviController;
import com.google.android.libraries.navigation.internal.selection.HawaiiYawHandler;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MarkerManager implements MapOverlay {
    /**
     * Static table, filled once at class load, that holds scale values for three selection modes.
     */
    private static final EnumMap<SelectionMode, Float> SCALE_BY_TYPE;
    /**
     * Decoded icon bitmaps keyed by resource id, so each resource is decoded once per manager; see
     * getIconBitmap.
     */
    private final SparseArray<Bitmap> bitmapCache;
    private final Resources resources;
    private final DeviceCapability iconResolver;
    private final DataProvider<TileSource> labelCollection;
    private final DataProvider<CameraTracker> mapLayer;
    private final DataProvider<StyleSource> styleProvider;
    private final ToastManager resourceHelper;
    private final DataProvider<Optional<EventParamsFactory>> overlayHolder;
    /**
     * Every live marker keyed by its span; one span can map to several Marker entries. Reads and
     * writes happen under this manager's lock.
     */
    private final Multimap<RouteSpan, Marker> markerMap;
    private final DataProvider<LabelFactory> markerFactory;
    private final DataProvider<ResourcePool> stylingFactory;
    /**
     * Tokens of the markers shown by removeItem; replaced on each rebuild there and emptied by
     * refresh.
     */
    private List<Token> markers = ImmutableList.of();
    /**
     * Model position of the last spotlit span. removeItem skips the rebuild when the same position
     * comes again, and refresh resets it to 0,0 so the next call rebuilds.
     */
    private final IntPoint3 center = IntPoint3.fromDegrees(0.0d, 0.0d);

    static {
        SCALE_BY_TYPE = new EnumMap<>(SelectionMode.class);
        SCALE_BY_TYPE.put(SelectionMode.SANTA, Float.valueOf(6.0f));
        SCALE_BY_TYPE.put(SelectionMode.NORTH_POLE, Float.valueOf(9.0f));
        SCALE_BY_TYPE.put(SelectionMode.NORTH_POLE_SANTA, Float.valueOf(9.0f));
    }

    public MarkerManager(Resources resources, DeviceCapability iconResolver, ToastManager resourceHelper, DataProvider<TileSource> labelCollection, DataProvider<CameraTracker> mapLayer, DataProvider<StyleSource> styleProvider, DataProvider<Optional<EventParamsFactory>> overlayHolder, DataProvider<LabelFactory> markerFactory) {
        SparseArray<Bitmap> sparseArray = new SparseArray<>();
        this.bitmapCache = sparseArray;
        this.resources = resources;
        this.iconResolver = iconResolver;
        this.labelCollection = labelCollection;
        this.mapLayer = mapLayer;
        this.styleProvider = styleProvider;
        this.resourceHelper = resourceHelper;
        this.overlayHolder = overlayHolder;
        this.markerFactory = markerFactory;
        this.markerMap = new OrderedRouteMap<>();
        // Each get builds a new ResourcePool from the current style, so style changes are picked
        // up on the next call instead of being cached.
        this.stylingFactory = () -> {
            return new ResourcePool(styleProvider.get());
        };
    }

    /**
     * Returns the span's own bitmap only for CUSTOM_ICON with a non-null bitmap. Every other case,
     * including CUSTOM_ICON without a bitmap, resolves a resource id from mode and zIndex, then
     * decodes it once and caches it.
     */
    private final Bitmap getIconBitmap(RouteSpan marker) {
        SelectionMode mode = marker.iconType();
        Bitmap customBitmap = marker.customIcon();
        if (mode == SelectionMode.CUSTOM_ICON && customBitmap != null) {
            return customBitmap;
        }
        int icon = this.iconResolver.iconResourceId(mode, marker.zIndex());
        Bitmap cached = this.bitmapCache.get(icon);
        if (cached == null) {
            cached = BitmapFactory.decodeResource(this.resources, icon);
            this.bitmapCache.put(icon, cached);
        }
        return cached;
    }

    /**
     * Builds a selected-state descriptor from the span's position and feature id.
     */
    private static GenericNaviController buildSelectedState(RouteSpan marker) {
        return GenericNaviController.builder().setState(HawaiiYawHandler.SELECTED)
                .setPosition(IntPoint3.fromLatLng(marker.position())).setFeatureId(marker.featureId())
                .build();
    }

    /**
     * NAMED_STYLE spans take their anchor from an explicit style id; all others pick a top or
     * centre anchor from anchoredAtTop.
     */
    private final LabelStyle anchorFor(RouteSpan marker) {
        if (marker.iconType() == SelectionMode.NAMED_STYLE) {
            // intValue() unboxes the id, so a NAMED_STYLE span must carry a non-null
            // anchorStyleId.
            return this.stylingFactory.get().forStyleId(marker.anchorStyleId().intValue());
        }
        return this.stylingFactory.get().forAnchor(marker.anchoredAtTop() ? Decoration.Anchor.TOP : Decoration.Anchor.CENTER);
    }

    /**
     * Picks the icon style in priority order. A NORMAL span with zIndex Integer.MIN_VALUE gets the
     * spotlight pin legend style, and NAMED_STYLE uses its icon style id. Everything else uses a
     * bitmap from getIconBitmap.
     */
    private final LabelStyle iconFor(RouteSpan marker) {
        if (marker.iconType() == SelectionMode.NORMAL && marker.zIndex() == Integer.MIN_VALUE) {
            return this.stylingFactory.get().forLegendStyle(LegendStyle.LEGEND_STYLE_SPOTLIGHT_PIN);
        }
        if (marker.iconType() == SelectionMode.NAMED_STYLE) {
            return this.stylingFactory.get().forStyleId(marker.iconStyleId().intValue());
        }
        Bitmap bitmap = getIconBitmap(marker);
        return this.stylingFactory.get().forBitmap(bitmap);
    }

    /**
     * A labelRank of zero or below means no label; otherwise the style comes from labelStyleId.
     * The result decides whether createOverlay adds a text label.
     */
    private final Optional<LabelStyle> labelFor(RouteSpan marker) {
        if (marker.labelRank() <= 0) {
            return (Optional<LabelStyle>) (Optional) Absent.INSTANCE;
        }
        return Optional.of(this.stylingFactory.get().forStyleId(marker.labelStyleId().intValue()));
    }

    /**
     * Does nothing when no listener is present. The provider is queried on each call, so a
     * listener attached later is still reached.
     */
    private final void onSelected(RouteSpan marker) {
        Optional<EventParamsFactory> dispatcher = this.overlayHolder.get();
        if (dispatcher.isPresent()) {
            EventParamsFactory listener = dispatcher.get();
            buildSelectedState(marker);
            listener.onSelected();
        }
    }

    private final void onDeselected(RouteSpan marker) {
        Optional<EventParamsFactory> dispatcher = this.overlayHolder.get();
        if (dispatcher.isPresent()) {
            EventParamsFactory listener = dispatcher.get();
            buildSelectedState(marker);
            listener.onDeselected();
        }
    }

    /**
     * Picks the span whose icon sizes the bounds: the hint, else the first key in markerMap, else
     * RouteSpan.DEFAULT. NAMED_STYLE spans are drawn from a style id rather than a bitmap (see
     * iconFor), so DEFAULT is measured in their place.
     */
    @Override
    public final synchronized Rect computeBounds(RouteSpan hint, Rect out) {
        RouteSpan defaultMarker;
        if (hint == null) {
            if (!this.markerMap.isEmpty()) {
                defaultMarker = (RouteSpan) this.markerMap.keySet().iterator().next();
            } else {
                defaultMarker = RouteSpan.DEFAULT;
            }
        } else {
            defaultMarker = hint;
        }
        if (defaultMarker.iconType() == SelectionMode.NAMED_STYLE) {
            defaultMarker = RouteSpan.DEFAULT;
        }
        Bitmap icon = getIconBitmap(defaultMarker);
        int width = icon.getWidth();
        // Example: a 25x40 icon gives iconWidth 12 and bounds (-12, -40, 13, 0); the odd pixel
        // goes to the right.
        int iconWidth = width / 2;
        // Horizontally centred, with the bottom edge on the anchor point.
        out.set(-iconWidth, -icon.getHeight(), width - iconWidth, 0);
        return out;
    }

    private final void notifyCleared() {
        Optional<EventParamsFactory> dispatcher = this.overlayHolder.get();
        if (dispatcher.isPresent()) {
            dispatcher.get().onCleared();
        }
    }

    /**
     * Must be called on the UI thread. Removes the markers shown by removeItem, forgets the last
     * spotlit position, clears the spotlight, then tells the listener everything was cleared.
     */
    @Override
    public final void refresh() {
        ThreadChecker.UI_THREAD.verifyOnThread();
        // removeAll reports a deselection for each token it finds before the clear notification is
        // sent.
        removeAll(this.markers);
        this.markers = ImmutableList.of();
        this.center.setCoordinates(0, 0);
        this.mapLayer.get().setSpotlight((OverlayListener) null);
        notifyCleared();
    }

    /**
     * Starts from the anchor style's layout spec and places a decoration at the span's point. It
     * sets the icon content, the top priority and layer 1, and marks the marker selectable with
     * its selection toggle. Level, feature or place data are added before the overlay is created.
     * The returned Marker is also stored in markerMap under the span.
     */
    private final Token createMarker(RouteSpan marker, boolean fade, boolean selected) {
        LabelStyle icon = iconFor(marker);
        LabelStyle anchor = anchorFor(marker);
        CameraTracker mapLayer = this.mapLayer.get();
        IntPoint3 labelPos = IntPoint3.fromLatLng(marker.position());
        LayoutSpec.Builder markerLayout = anchor.layoutSpec().toBuilder();
        ProtoMessage.Builder labelAnchor = (Decoration.DecorationBuilder) Decoration.DEFAULT_INSTANCE.createBuilder();
        Point2 pos = ProtoConversions.toPoint(labelPos);
        // Every field write in this method first makes sure the builder's instance is mutable,
        // copying it if it is shared; the same step repeats before each write below.
        if (!labelAnchor.instance.isMutable()) {
            labelAnchor.copyOnWrite();
        }
        Decoration decoration = (Decoration) labelAnchor.instance;
        // Each getClass() call on a value before it is stored fails fast with NullPointerException
        // if the value is null.
        pos.getClass();
        decoration.position = pos;
        // Setting the bit in bitField0_ records that the field is present; without it the field is
        // treated as unset.
        decoration.bitField0_ |= 1;
        if (!markerLayout.instance.isMutable()) {
            markerLayout.copyOnWrite();
        }
        LayoutSpec markerSpec = (LayoutSpec) markerLayout.instance;
        Decoration builtDecoration = (Decoration) labelAnchor.build();
        builtDecoration.getClass();
        markerSpec.decoration = builtDecoration;
        markerSpec.bitField0_ |= 8;
        ProtoMessage.Builder iconAnnotation = ((Annotation2.Builder) Annotation2.DEFAULT_INSTANCE.createBuilder())
                .setContent(icon.layoutSpec().iconContent());
        if (!markerLayout.instance.isMutable()) {
            markerLayout.copyOnWrite();
        }
        LayoutSpec markerSpec2 = (LayoutSpec) markerLayout.instance;
        Annotation2 annotation = (Annotation2) iconAnnotation.build();
        annotation.getClass();
        markerSpec2.annotation = annotation;
        markerSpec2.bitField0_ |= 1;
        if (!markerLayout.instance.isMutable()) {
            markerLayout.copyOnWrite();
        }
        LayoutSpec markerSpec3 = (LayoutSpec) markerLayout.instance;
        markerSpec3.bitField0_ |= 128;
        // Maximum priority and layer 1 apply to every marker, whatever the anchor style's spec
        // held.
        markerSpec3.priority = Integer.MAX_VALUE;
        if (!markerLayout.instance.isMutable()) {
            markerLayout.copyOnWrite();
        }
        LayoutSpec markerSpec4 = (LayoutSpec) markerLayout.instance;
        markerSpec4.bitField0_ |= 64;
        markerSpec4.layer = 1;
        ProtoMessage.ProtoExtension headerExtension = DetailsExtensions.FEATURE_DETAILS;
        ProtoMessage.Builder details = (FeatureDetails.Builder) FeatureDetails.DEFAULT_INSTANCE.createBuilder();
        ProtoMessage.Builder toggle = (Toggle.Builder) Toggle.DEFAULT_INSTANCE.createBuilder();
        if (!toggle.instance.isMutable()) {
            toggle.copyOnWrite();
        }
        Toggle toggle2 = (Toggle) toggle.instance;
        toggle2.bitField0_ |= 1;
        // The toggle holds whether the marker starts selected, which updateMarkers passes in as
        // forceSelect.
        toggle2.value = selected;
        if (!details.instance.isMutable()) {
            details.copyOnWrite();
        }
        FeatureDetails featureDetails = (FeatureDetails) details.instance;
        Toggle builtToggle = (Toggle) toggle.build();
        builtToggle.getClass();
        featureDetails.content = builtToggle;
        featureDetails.contentCase = 2;
        if (!details.instance.isMutable()) {
            details.copyOnWrite();
        }
        FeatureDetails featureDetails2 = (FeatureDetails) details.instance;
        featureDetails2.bitField0_ |= 32;
        featureDetails2.selectable = true;
        LayoutSpec.Builder markerLayout2 = (LayoutSpec.Builder) markerLayout.setExtension(headerExtension, (FeatureDetails) details.build());
        // Placement is stored as its enum ordinal, so reordering that enum changes the stored
        // value.
        int ordinal = marker.placement().ordinal();
        if (!markerLayout2.instance.isMutable()) {
            markerLayout2.copyOnWrite();
        }
        LayoutSpec layoutSpec = (LayoutSpec) markerLayout2.instance;
        layoutSpec.bitField0_ |= 16384;
        layoutSpec.placement = ordinal;
        // Only spans with levels get a marker list, with one entry per level holding its feature
        // id string and level number.
        if (!marker.levels().isEmpty()) {
            MarkerList.Builder markers = (MarkerList.Builder) MarkerList.DEFAULT_INSTANCE.createBuilder();
            Iterator<LevelId> it = marker.levels().iterator();
            while (it.hasNext()) {
                LevelId level = it.next();
                ProtoMessage.Builder builder = (com.google.android.libraries.navigation.internal.markers2.Marker.Builder) com.google.android.libraries.navigation.internal.markers2.Marker.DEFAULT_INSTANCE.createBuilder();
                String str = level.featureId.asString();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                com.google.android.libraries.navigation.internal.markers2.Marker marker2 = (com.google.android.libraries.navigation.internal.markers2.Marker) builder.instance;
                str.getClass();
                marker2.bitField0_ |= 1;
                marker2.levelId = str;
                int i = level.levelNumber;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                com.google.android.libraries.navigation.internal.markers2.Marker marker3 = (com.google.android.libraries.navigation.internal.markers2.Marker) builder.instance;
                marker3.bitField0_ |= 2;
                marker3.levelNumber = i;
                markers.addMarker((com.google.android.libraries.navigation.internal.markers2.Marker) builder.build());
            }
            markerLayout2.setExtension(ExtensionRegistryHolder.MARKER_LIST, (MarkerList) markers.build());
        }
        // A nonzero feature id takes precedence: the spec gets that id plus a spotlit-pin camera
        // hint, and any place token is ignored. Without a feature id, a present place token is
        // wrapped in place details instead.
        if (marker.featureId() != 0L) {
            ProtoMessage.ProtoExtension protoExtension = ExtensionRegistryHolder.NAVIGATION_STEP;
            ProtoMessage.Builder navigationStep = (NavigationStep.Builder) NavigationStep.DEFAULT_INSTANCE.createBuilder();
            long c = marker.featureId();
            if (!navigationStep.instance.isMutable()) {
                navigationStep.copyOnWrite();
            }
            NavigationStep navigationStep2 = (NavigationStep) navigationStep.instance;
            navigationStep2.bitField0_ |= 32;
            navigationStep2.featureId = c;
            markerLayout2.setExtension(protoExtension, (NavigationStep) navigationStep.build());
            ProtoMessage.ProtoExtension protoExtension2 = ExtensionRegistryHolder.CAMERA_HINT;
            ProtoMessage.Builder cameraHint = (CameraHint.Builder) CameraHint.DEFAULT_INSTANCE.createBuilder();
            SearchResultLabel.Builder searchCameraHint = (SearchResultLabel.Builder) SearchResultLabel.DEFAULT_INSTANCE.createBuilder();
            SearchResultLabel label = (SearchResultLabel) searchCameraHint.setType(SearchResultLabel.ResultType.SPOTLIT_PIN).build();
            if (!cameraHint.instance.isMutable()) {
                cameraHint.copyOnWrite();
            }
            CameraHint cameraHint2 = (CameraHint) cameraHint.instance;
            label.getClass();
            cameraHint2.label = label;
            cameraHint2.bitField0_ |= 1;
            markerLayout2.setExtension(protoExtension2, (CameraHint) cameraHint.build());
        } else if (marker.placeToken().isPresent()) {
            ProtoMessage.ProtoExtension protoExtension3 = ExtensionRegistryHolder.NAVIGATION_STEP;
            ProtoMessage.Builder navigationStep3 = (NavigationStep.Builder) NavigationStep.DEFAULT_INSTANCE.createBuilder();
            ProtoMessage.Builder details2 = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
            ProtoMessage.Builder placeDetails = (Details.Builder) Details.DEFAULT_INSTANCE.createBuilder();
            String l = (String) marker.placeToken().get();
            if (!placeDetails.instance.isMutable()) {
                placeDetails.copyOnWrite();
            }
            Details details3 = (Details) placeDetails.instance;
            l.getClass();
            details3.bitField0_ |= 8;
            details3.placeToken = l;
            if (!details2.instance.isMutable()) {
                details2.copyOnWrite();
            }
            RouteOptions routeOptions = (RouteOptions) details2.instance;
            Details builtDetails = (Details) placeDetails.build();
            builtDetails.getClass();
            routeOptions.details = builtDetails;
            routeOptions.bitField0_ |= 1;
            if (!navigationStep3.instance.isMutable()) {
                navigationStep3.copyOnWrite();
            }
            NavigationStep navigationStep4 = (NavigationStep) navigationStep3.instance;
            RouteOptions builtOptions = (RouteOptions) details2.build();
            builtOptions.getClass();
            navigationStep4.routeOptions = builtOptions;
            navigationStep4.bitField0_ |= 128;
            markerLayout2.setExtension(protoExtension3, (NavigationStep) navigationStep3.build());
        }
        // Highlight goes on before the style override, so the override is applied last.
        if (marker.highlighted()) {
            LabelFeatures.applyHighlight(markerLayout2);
        }
        if (marker.styleOverride() != null) {
            LabelFeatures.applyOverride(markerLayout2, marker.styleOverride());
        }
        OverlayHandle overlay = mapLayer.createOverlay((LayoutSpec) markerLayout2.build(), WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
        // The callback keeps labelPos, so a tap reports the position this marker was built with.
        overlay.addCallback(new MarkerCallback(this, labelPos, marker));
        mapLayer.addOverlay(overlay);
        // Only markers the caller marks as new fade in, scaling from 0 to 1 with overshoot.
        if (fade) {
            overlay.setAnimation(new OvershootAnimation(300, 0.0f, 1.0f));
        }
        Optional<LabelStyle> label2 = labelFor(marker);
        Optional<SearchRouteCallback> overlayCallback = createOverlay(marker, label2);
        Marker placedMarker = new Marker(this, overlay, overlayCallback, icon, anchor, label2, (byte) 0);
        // The map write takes the manager lock, which is already held when createMarker runs from
        // updateMarkers.
        synchronized (this) {
            this.markerMap.put(marker, placedMarker);
        }
        // Selection is reported only after the marker has been stored.
        if (selected) {
            onSelected(marker);
        }
        return placedMarker;
    }

    /**
     * Returns the position of the span with the lowest zIndex, or null when there are no markers.
     * Ties are resolved by the iteration order of the keys.
     */
    @Override
    public final synchronized GeoPoint getModel() {
        if (this.markerMap.isEmpty()) {
            return null;
        }
        Collection<RouteSpan> spans = this.markerMap.keySet();
        return ((RouteSpan) Collections.min(spans, new ZIndexComparator())).position();
    }

    /**
     * Adds a text label only when labelFor produced a style. The label sits at the span's
     * position, and its frame rank is set from labelRank and latitude. It is registered with the
     * tile source before being returned.
     */
    private final Optional<SearchRouteCallback> createOverlay(RouteSpan marker, Optional<LabelStyle> style) {
        if (!style.isPresent()) {
            return (Optional<SearchRouteCallback>) (Optional) Absent.INSTANCE;
        }
        PassPointConverter label = this.markerFactory.get().createLabel(marker.position().latitude, marker.position().longitude, 100, 0.0f, 2.0f, false, style.get().layoutSpec(), false, true, LabelOptions.DEFAULT);
        OverlayFrame frame = label.frame();
        frame.setRank(marker.labelRank(), marker.position().latitude);
        label.setFrame(frame);
        this.labelCollection.get().addLabel(label);
        return Optional.of(label);
    }

    /**
     * Replaces previous with markers, fading in new spans when animate is set, and never forces
     * selection.
     */
    @Override
    public final synchronized ImmutableList<Token> queryFeatures(Iterable<RouteSpan> markers, Iterable<Token> previous, boolean animate) {
        return updateMarkers(markers, previous, animate, false, false);
    }

    /**
     * Takes a snapshot of the shown spans before removing previous, so a span that was already
     * shown is not faded in again. Example: previous shows span A and markers is [A, B] with
     * animate true; A is recreated without fade, and B fades in.
     */
    private final synchronized ImmutableList<Token> updateMarkers(Iterable<RouteSpan> markers, Iterable<Token> previous, boolean animate, boolean push, boolean forceSelect) {
        ImmutableListBuilder results = new ImmutableList.Builder<>();
        TileRequest markerKeys = ImmutableSet.copyOf(this.markerMap.keySet());
        removeAll(previous);
        for (RouteSpan marker : markers) {
            // Only markers that were not shown before fade in.
            results.add(createMarker(marker, animate && !markerKeys.contains(marker), forceSelect));
        }
        return (ImmutableList) results.build();
    }

    /**
     * Finds the entry whose Marker is this exact token by identity, with a linear scan. It removes
     * the overlay, drops the pair from the map and reports deselection. A token that is not found
     * is ignored.
     */
    private final synchronized void removeEntry(Token marker) {
        Map.Entry<RouteSpan, Marker> selectedEntry = null;
        Iterator<Map.Entry<RouteSpan, Marker>> it = this.markerMap.entries().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<RouteSpan, Marker> entry = it.next();
            if (entry.getValue() == marker) {
                selectedEntry = entry;
                break;
            }
        }
        if (selectedEntry != null) {
            selectedEntry.getValue().remove();
            // Removing the exact key/value pair leaves other markers for the same span in place.
            this.markerMap.remove(selectedEntry.getKey(), selectedEntry.getValue());
            onDeselected(selectedEntry.getKey());
        }
    }

    /**
     * Holding the lock across the loop keeps the whole batch of removals atomic for other
     * synchronized callers.
     */
    @Override
    public final synchronized void removeAll(Iterable<Token> markers) {
        for (Token marker : markers) {
            removeEntry(marker);
        }
    }

    /**
     * Must be called on the UI thread. Spotlights the span, then rebuilds the shown markers as
     * this single span, faded in and selected. The rebuild happens only when its position differs
     * from the last one, so repeating the same position only refreshes the spotlight.
     */
    @Override
    public final void removeItem(RouteSpan marker) {
        ThreadChecker.UI_THREAD.verifyOnThread();
        IntPoint3 modelPosition = IntPoint3.fromLatLng(marker.position());
        CameraTracker mapLayer = this.mapLayer.get();
        // Spotlight choice goes in order: a valid feature id spotlights that feature at the
        // point's latitude and longitude, else a present stroke anchor is used, else the bare
        // position.
        mapLayer.setSpotlight(FeatureId.isValid(marker.featureId()) ? mapLayer.spotlightFeature(marker.featureId(), IntPoint3.yToLatitude(modelPosition.y), IntPoint3.xToLongitude(modelPosition.x)) : marker.strokeAnchor().isPresent() ? mapLayer.spotlightAnchored((StrokeAnchor) marker.strokeAnchor().get(), modelPosition) : mapLayer.spotlightAt(modelPosition));
        if (!modelPosition.equals(this.center)) {
            // center is updated in place before the rebuild, and the tokens in this.markers are
            // the ones removed and replaced.
            this.center.setFrom(modelPosition);
            this.markers = updateMarkers(ImmutableList.of(marker), this.markers, true, false, true);
        }
    }

    /**
     * Wraps a feature id and a model point in a span and routes it through removeItem. A null
     * feature id becomes 0, which createMarker treats as having no feature.
     */
    @Override
    public final void applyStyle(FeatureId lookASide, IntPoint3 model) {
        long l = lookASide == null ? 0L : lookASide.id;
        this.removeItem(RouteSpan.builder().setPosition(model.toLatLng()).setFeatureId(l).build());
    }

    /**
     * Static accessors that expose private fields to classes in this package; MarkerCallback uses
     * resourceHelperOf to post tap events.
     */
    static ToastManager resourceHelperOf(MarkerManager markerManager) {
        return markerManager.resourceHelper;
    }

    static DataProvider labelCollectionOf(MarkerManager markerManager) {
        return markerManager.labelCollection;
    }

    static DataProvider mapLayerOf(MarkerManager markerManager) {
        return markerManager.mapLayer;
    }
}
