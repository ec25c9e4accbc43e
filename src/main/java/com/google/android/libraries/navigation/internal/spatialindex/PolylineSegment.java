/*
 * Turns a polyline style definition into one or more render segments and answers the renderer's
 * queries about them. buildSegments is reached through addSegments (render context, no resolver)
 * or addSegmentsWithStyle (resolver and listener, zoom level 0). It tessellates the points, scales
 * the offset and length for the zoom level, resolves style entries, and reads the navigation step
 * and typed record extensions into contact, label and caption data. It then appends one segment
 * holding every tessellated part when a whole-polyline style or flag applies; otherwise it appends
 * one segment per part, with caps only at the outer ends. create builds a plain segment from a
 * converter's polylines, and shouldRender and canRender use the fixed z-index of 8 to recognise
 * these segments before deciding whether to draw them.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.TessellationOptions;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.callbacks.NoOpListener;
import com.google.android.libraries.navigation.internal.callbacks.StyleListener;
import com.google.android.libraries.navigation.internal.featuredata.ContactInfo;
import com.google.android.libraries.navigation.internal.featuredata.LabelInfo;
import com.google.android.libraries.navigation.internal.featuredata.TextCount;
import com.google.android.libraries.navigation.internal.indoor.LevelIdList;
import com.google.android.libraries.navigation.internal.legend.LegendExtensions;
import com.google.android.libraries.navigation.internal.legend.LineJoin;
import com.google.android.libraries.navigation.internal.legend.NavigationStep;
import com.google.android.libraries.navigation.internal.legend.PolylineExtensions;
import com.google.android.libraries.navigation.internal.legend.PolylineStyle;
import com.google.android.libraries.navigation.internal.legend.SegmentInfo;
import com.google.android.libraries.navigation.internal.records.TypedRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A styled segment that represents a polyline -- which may consist of multiple line
 * segments.
 */
public final class PolylineSegment extends BaseStyle {
    /**
     * The tessellated parts this segment draws; a per-part segment from buildSegments holds
     * exactly one, a whole-polyline segment holds all of them.
     */
    public final Polyline[] points;

    /**
     * Resolved outline style entry, or StyleEntry.EMPTY when nothing was resolved for it.
     */
    public final StyleEntry outline;
    /**
     * Fill style entry; only per-part segments built through a resolver take it from the repeated
     * style list, and every other path stores StyleEntry.EMPTY.
     */
    public final StyleEntry fill;

    /**
     * Styling for the corners and joins.
     */
    public final int startCap;
    /**
     * CapType number; inner parts of a split polyline get CAP_NONE here and in startCap.
     */
    public final int endCap;
    /**
     * LineJoin number, BEVEL when the polyline's value is not a known join.
     */
    public final int joinStyle;

    /**
     * Fallback for getStrokePoint when there is no label anchor; only create sets it,
     * buildSegments passes null.
     */
    private final LatLng defaultPoint;

    /**
     * Render flags; shouldRender treats flag 1 as suppressing a segment without contact, label or
     * caption data. create always stores 1, buildSegments copies polyline.renderFlags.
     */
    private final int flags;

    /**
     * Label whose text is a LatLng written with toString, so getStrokePoint can parse it back; set
     * only for a highlighted navigation step.
     */
    public final LabelInfo anchorProto;

    /**
     * Name, title and address from a navigation step; buildSegments always stores a built
     * instance, left at its defaults when the step has no address.
     */
    public final ContactInfo lineStyle;

    /**
     * Caption label and size from a typed record whose code has bit 1 set, otherwise null.
     */
    public final TextCount textStyle;

    /**
     * True when the polyline carries a navigation step extension or a caption was built.
     */
    public final boolean hasLabel;

    /**
     * Only create fills this; buildSegments passes null, as it does for attributes.
     */
    public final LevelIdList renderConfig;

    public final ef_2<String, String> attributes;

    /**
     * Offset scaled for the zoom level; it is returned by getStrokeOffset, not getStrokeWidth.
     */
    private final float startWidth;

    /**
     * Length scaled for the zoom level; it is returned by getStrokeWidth.
     */
    private final float endWidth;

    private final int priority;

    /**
     * For segments from buildSegments this is the polyline elevation with its sign bit flipped.
     */
    private final int layer;

    /**
     * Stores every argument as given: thinLine becomes outline, focusedLine fill, callback
     * lineStyle, textCount textStyle, cutoutInfo anchorProto, config renderConfig and cutoutRef
     * defaultPoint.
     */
    private PolylineSegment(float startWidth, float endWidth, int priority, int layer, Polyline[] points, StyleEntry thinLine, StyleEntry focusedLine, Style styleId, int startCap, int endCap, int joinStyle, int flags, ContactInfo callback, TextCount textCount, LabelInfo cutoutInfo, LevelIdList config, LatLng cutoutRef, ef_2<String, String> attributes, boolean hasLabel, int zoomLevel) {
        super(styleId, zoomLevel);

        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.priority = priority;
        this.layer = layer;

        this.points = points;
        this.flags = flags;
        this.outline = thinLine;
        this.fill = focusedLine;
        this.startCap = startCap;
        this.endCap = endCap;
        this.joinStyle = joinStyle;
        this.lineStyle = callback;
        this.textStyle = textCount;
        this.anchorProto = cutoutInfo;
        this.renderConfig = config;
        this.defaultPoint = cutoutRef;
        this.attributes = attributes;
        this.hasLabel = hasLabel;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public int getLayer() {
        return this.layer;
    }

    @Override
    public int getZIndex() {
        // Fixed value that shouldRender and canRender test to recognise a PolylineSegment before
        // using it.
        return 8;
    }

    @Override
    public float getStrokeWidth() {
        return this.endWidth;
    }

    @Override
    public float getStrokeOffset() {
        return this.startWidth;
    }

    @Override
    public LatLng getStrokePoint() {
        LabelInfo cutoutInfo = this.anchorProto;
        // Prefers the label anchor, parsed from the text buildSegments wrote with LatLng.toString;
        // otherwise returns defaultPoint, which is null for segments from buildSegments.
        return cutoutInfo != null?LatLng.fromString(cutoutInfo.text):this.defaultPoint;
    }

    /**
     * Wraps all of the converter's polylines in one unlabelled segment with no caps, a bevel join,
     * flag 1 and an empty fill, so shouldRender's flag 1 check applies to it.
     */
    public static PolylineSegment create(PassPointConverter style, LatLng defaultPoint, int zoomLevel) {

        List<Polyline> polylines = style.getPolylines();
        float startWidth = style.getStartWidth();
        float endWidth = style.getEndWidth();
        int priority = style.getPriority();
        int layer = style.getLayer();

        Polyline[] polylineArr = polylines.toArray(new Polyline[polylines.size()]);

        return new PolylineSegment(
             startWidth,
             endWidth,
             priority,
             layer,
             polylineArr,
             style.outline,
             StyleEntry.EMPTY,
             style.style,
             PolylineStyle.CapType.CAP_NONE.number,
             PolylineStyle.CapType.CAP_NONE.number,
             LineJoin.BEVEL.number,
             1,
             null,
             null,
             null,
             style.renderConfig,
             defaultPoint,
             style.categories,
             false, // hasLabel
             zoomLevel);
    }

    /**
     * Precedence: a z-index other than 8 gives false; a contact address, label anchor or caption
     * gives true; flag 1 gives false; otherwise the result is true only when the spec has no
     * dashed layers.
     */
    public static boolean shouldRender(StyleLayer style, StyleSpec layers) {
        // The z-index check guards the cast below; any StyleLayer reporting 8 is treated as a
        // PolylineSegment.
        if (style.getZIndex() != 8) {
            return false;
        }

        // A segment carrying contact, label or text data is always rendered.
        PolylineSegment ps = (PolylineSegment) style;
        ContactInfo lineStyle = ps.lineStyle;
        // A default ContactInfo with an empty address does not count, so segments whose navigation
        // step had no address fall through to the flag checks.
        boolean isHighlighted = (lineStyle != null && !lineStyle.address.isEmpty())
                || ps.anchorProto != null
                || ps.textStyle != null;
        if (isHighlighted) {
            return true;
        }

        if (StyleUtil.hasFlag(ps.flags, 1)) {
            return false;
        }

        return !layers.hasDashedLayers();
    }

    public static void addSegments(PolylineStyle polyline, RenderContext rc, List<StyleLayer> layers)
     throws IOException {
        // Uses the render context's tessellation options and zoom level, no resolver and a
        // listener that does nothing, so styles come from the polyline's type list as raw type
        // ids.
        buildSegments(polyline, rc.tessellationOptions, null, rc, false, layers, NoOpListener.INSTANCE);
    }

    public static void addSegmentsWithStyle(
            PolylineStyle polyline, TessellationOptions tessellationOptions, StyleEntryResolver resolver, List<StyleLayer> results, StyleListener listener) throws IOException {
        // No render context is passed, so offset and length are scaled for zoom level 0, and
        // styles are resolved through the resolver.
        buildSegments(polyline, tessellationOptions, resolver, null, true, results, listener);
    }

    /**
     * Build layer segments and append them to the results collection.
     *
     * @param polyline The underlying definition for the style.
     * @param tessellationOptions Tessellation options
     * @param resolver Resolves style entries; may be null.
     * @param rc The render context, or null.
     * @param useStyle True to resolve the styles through the resolver; false to build them from the
     *     polyline's type list.
     * @param results The output to append to.
     * @param listener Style definition lookup listener
     * @throws IOException If there is an issue reading styles.
     */
    private static void buildSegments(
            PolylineStyle polyline,
            TessellationOptions tessellationOptions,
            StyleEntryResolver resolver,
            RenderContext rc,
            boolean useStyle,
            List<StyleLayer> results,
            StyleListener listener)
            throws IOException {

        // Each returned Polyline is one tessellated part; the per-part path below needs one style
        // per part.
        Polyline[] polylines = tessellationOptions.tessellate(polyline.points, polyline.pointStarts, polyline.pointCounts);
        if (polylines.length == 0) {
            return;
        }

        int zoomLevel = rc != null ? rc.viewport.zoomLevel : 0;
        float startWidth =
                StyleUtil.scaleOffset(
                        zoomLevel, polyline.offset);

        float endWidth =
                StyleUtil.scaleLength(
                        zoomLevel, polyline.length);

        // Style entry for the polyline as a whole, if one is referenced.
        StyleEntry styles;
        // Whole-polyline style precedence: the style extension's endIndex, then the index when
        // flag 256 is set, then the timestamp when flag 512 is set; with useStyle false or no
        // resolver there is none.
        if (useStyle && resolver != null) {
            ap_2.h<PolylineStyle, SegmentInfo> styleExtension = PolylineExtensions.styleExtension;
            ap_2.h hasStyleExtension = ap_2.a(styleExtension);
            // polyline.a is called with each extension handle before polyline.w is read with it,
            // here and at every extension read below.
            polyline.a(hasStyleExtension);
            if (polyline.w.c(hasStyleExtension.d)) {
                ap_2.h styleExtension2 = ap_2.a(styleExtension);
                polyline.a(styleExtension2);
                Object value = polyline.w.a(styleExtension2.d);
                // An absent value falls back to the handle's default in field b; a present one is
                // converted through a.
                styles = resolver.resolve(((SegmentInfo) (value == null ? styleExtension2.b : styleExtension2.a(value))).endIndex,
                        listener);
            } else {
                int polylineFlags = polyline.flags;
                if ((polylineFlags & 256) != 0) {
                    styles = resolver.resolve(polyline.index);
                } else if ((polylineFlags & 512) != 0) {
                    styles = resolver.resolveTimestamp(polyline.timestamp);
                } else {
                    styles = null;
                }
            }
        } else {
            styles = null;
        }

        // Flags 256 or 512 force the single whole-polyline segment even when no style entry was
        // resolved, for example when there is no resolver.
        boolean isFlaggedForRendering = (((polyline.flags & 512) != 0) || ((polyline.flags & 256) != 0));
        boolean needsWork = isFlaggedForRendering || styles != null;

        Style style = Style.builder().setPolylineStyle(polyline).build();

        // Empty defaults; each is replaced by an ArrayList only in the branches that add to it.
        List<StyleEntry> outlines = eb_2.h();
        List<StyleEntry> fills = eb_2.h();
        List<Style> typeStyles = eb_2.h();

        ap_2.h styleListExtension = ap_2.a(PolylineExtensions.styleListExtension);
        polyline.a(styleListExtension);
        Object styleListValue = polyline.w.a(styleListExtension.d);
        // Both lists fall back to the extension default when absent; the repeated list supplies
        // fills by position.
        List<SegmentInfo> styleList = (List<SegmentInfo>) (styleListValue == null ? styleListExtension.b : styleListExtension.a(styleListValue));
        ap_2.h styleRepeatedExtension = ap_2.a(PolylineExtensions.styleRepeatedExtension);
        polyline.a(styleRepeatedExtension);
        Object styleRepeatedValue = polyline.w.a(styleRepeatedExtension.d);
        List<SegmentInfo> styleRepeatedList = (List<SegmentInfo>) (styleRepeatedValue == null ? styleRepeatedExtension.b : styleRepeatedExtension.a(styleRepeatedValue));

        // Without a style list, styles come from the type list: entries resolved by type id when
        // useStyle has a resolver, otherwise Style objects carrying the raw type id.
        if (styleList.isEmpty()) {
            int size = polyline.typeList.size();
            if (size > 0) {

                outlines = new ArrayList<>();
                typeStyles = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    if (useStyle && resolver != null) {
                        outlines.add(resolver.resolve((int) polyline.typeList.b(i)));
                    } else {
                        StyleBuilder styleBuilder = Style.builder();
                        styleBuilder.styleId = polyline.typeList.b(i);
                        typeStyles.add(styleBuilder.build());
                    }
                }
            }
        } else {
            outlines = new ArrayList<>();
            fills = new ArrayList<>();
            // Without a resolver nothing is added, leaving outlines and fills empty.
            if (resolver != null) {
                for (SegmentInfo as : styleList) {
                    outlines.add(resolver.resolve(as.endIndex, listener));
                }
                for (SegmentInfo as : styleRepeatedList) {
                    fills.add(resolver.resolve(as.endIndex, listener));
                }
            }
        }

        // Built unconditionally; without a step address it stays the default instance, whose empty
        // address shouldRender ignores.
        ContactInfo.Builder lineStyleBuilder = (ContactInfo.Builder) ContactInfo.defaultInstance.o();
        ap_2.h<PolylineStyle, NavigationStep> navigationStepExtension = LegendExtensions.navigationStep;
        ap_2.h hasNavigationStep = ap_2.a(navigationStepExtension);
        polyline.a(hasNavigationStep);
        LabelInfo anchorProto;
        if (polyline.w.c(hasNavigationStep.d)) {
            ap_2.h navigationStepExtension2 = ap_2.a(navigationStepExtension);
            polyline.a(navigationStepExtension2);
            Object stepValue = polyline.w.a(navigationStepExtension2.d);
            NavigationStep navigationStep = (NavigationStep) (stepValue == null ? navigationStepExtension2.b : navigationStepExtension2.a(stepValue));

            // Name, title and address are copied only when the address is non-empty, each setting
            // its own presence bit: 1, 2 and 4.
            if (!navigationStep.address.isEmpty()) {
                String name = navigationStep.name;
                // The y() test and o() call run before every write to the builder's message b,
                // here and before each field set below.
                if (!lineStyleBuilder.b.y()) {
                    lineStyleBuilder.o();
                }
                ContactInfo nameInfo = (ContactInfo) lineStyleBuilder.b;
                // getClass() throws NullPointerException on a null string before it is stored.
                name.getClass();
                nameInfo.flags |= 1;
                nameInfo.name = name;
                String title = navigationStep.title;
                if (!lineStyleBuilder.b.y()) {
                    lineStyleBuilder.o();
                }
                ContactInfo titleInfo = (ContactInfo) lineStyleBuilder.b;
                title.getClass();
                titleInfo.flags |= 2;
                titleInfo.title = title;
                String address = navigationStep.address;
                if (!lineStyleBuilder.b.y()) {
                    lineStyleBuilder.o();
                }
                ContactInfo addressInfo = (ContactInfo) lineStyleBuilder.b;
                address.getClass();
                addressInfo.flags |= 4;
                addressInfo.address = address;
            }
            if (navigationStep.isHighlighted) {
                LabelInfo.Builder lcBuilder = (LabelInfo.Builder) LabelInfo.defaultInstance.o();
                // The anchor is a LatLng built from the step's location and iconUrl fields and
                // kept as text, so getStrokePoint can rebuild it with LatLng.fromString.
                String navLatLngStr = new LatLng(navigationStep.location, navigationStep.iconUrl).toString();
                if (!lcBuilder.b.y()) {
                    lcBuilder.o();
                }
                LabelInfo labelInfo = (LabelInfo) lcBuilder.b;
                navLatLngStr.getClass();
                labelInfo.flags |= 1;
                labelInfo.text = navLatLngStr;
                anchorProto = (LabelInfo) lcBuilder.m();
            } else {
                anchorProto = null;
            }
        } else {
            anchorProto = null;
        }
        ContactInfo lineStyle = (ContactInfo) lineStyleBuilder.m();

        ap_2.h<PolylineStyle, TypedRecord> typedRecordExtension = LegendExtensions.typedRecord;
        ap_2.h hasTypedRecord = ap_2.a(typedRecordExtension);
        polyline.a(hasTypedRecord);
        TextCount textStyle;
        if (polyline.w.c(hasTypedRecord.d)) {
            ap_2.h typedRecordExtension2 = ap_2.a(typedRecordExtension);
            polyline.a(typedRecordExtension2);
            Object recordValue = polyline.w.a(typedRecordExtension2.d);
            TypedRecord typedRecord = (TypedRecord) (recordValue == null ? typedRecordExtension2.b : typedRecordExtension2.a(recordValue));
            // Only a record with bit 1 of code set yields a caption; its kind becomes the caption
            // size.
            if ((typedRecord.code & 1) != 0) {
                TextCount.Builder caption = (TextCount.Builder) TextCount.defaultInstance.o();
                String label = typedRecord.label;
                if (!caption.b.y()) {
                    caption.o();
                }
                TextCount labelCount = (TextCount) caption.b;
                label.getClass();
                labelCount.flags |= 1;
                labelCount.label = label;
                int kind = typedRecord.kind;
                if (!caption.b.y()) {
                    caption.o();
                }
                TextCount sizeCount = (TextCount) caption.b;
                sizeCount.flags |= 2;
                sizeCount.size = kind;
                textStyle = (TextCount) caption.m();
            } else {
                textStyle = null;
            }
        } else {
            textStyle = null;
        }

        ap_2.h hasNavigationStep2 = ap_2.a(navigationStepExtension);
        polyline.a(hasNavigationStep2);
        // A navigation step marks the segment as labelled even when it has no address and is not
        // highlighted.
        boolean hasLabel = polyline.w.c(hasNavigationStep2.d) || textStyle != null;

        // Flipping the sign bit maps elevation 0 to Integer.MIN_VALUE, 1 to MIN_VALUE + 1 and -1
        // to Integer.MAX_VALUE, so signed comparison of layers follows the unsigned order of
        // elevations.
        int layer = polyline.elevation ^ 0x80000000;

        // With useStyle the count is of resolved outlines, otherwise of type styles; each list
        // holds one entry per style list or type list item.
        int size = useStyle ? outlines.size() : typeStyles.size();
        // Without a whole-polyline style, every tessellated part needs its own style.
        if (!needsWork
                && (size != polylines.length || polylines.length == 0)) {
            // Example: three tessellated parts but only two type ids means no segment is added at
            // all.
            return;
        }
        if (needsWork) {
            size = 1;
        }
        // Per-part path: one segment per tessellated part i, paired with the i-th style.
        if (!needsWork) {
            int last = size - 1;
            for (int i = 0; i < size; i++) {
                StyleEntry outlineStyle;
                StyleEntry fillStyle;
                Style segmentStyle;
                if (useStyle) {
                    outlineStyle = outlines.get(i);
                    // Fills can be shorter than outlines; missing positions use StyleEntry.EMPTY.
                    fillStyle = i < fills.size() ? fills.get(i) : StyleEntry.EMPTY;
                    segmentStyle = Style.EMPTY;
                } else {
                    outlineStyle = StyleEntry.EMPTY;
                    segmentStyle = typeStyles.get(i);
                    fillStyle = outlineStyle;
                }

                int cap;
                // Only the first part gets the polyline's start cap and only the last its end cap,
                // with unknown numbers becoming CAP_ROUNDED_OUT. With three parts, part 0 has the
                // start cap and CAP_NONE at its end, part 1 has CAP_NONE at both ends, and part 2
                // has CAP_NONE at its start and the end cap; a single part gets both caps.
                if (i == 0) {
                    PolylineStyle.CapType capType = PolylineStyle.CapType.forNumber(polyline.startCap);
                    capType = capType == null ? PolylineStyle.CapType.CAP_ROUNDED_OUT : capType;
                    cap = capType.number;
                } else {
                    cap = PolylineStyle.CapType.CAP_NONE.number;
                }

                int endCap;
                if (i == last) {
                    PolylineStyle.CapType capType = PolylineStyle.CapType.forNumber(polyline.endCap);
                    capType = capType == null ? PolylineStyle.CapType.CAP_ROUNDED_OUT : capType;
                    endCap = capType.number;
                } else {
                    endCap = PolylineStyle.CapType.CAP_NONE.number;
                }

                // Unknown join numbers default to BEVEL.
                LineJoin joinStyle = LineJoin.forNumber(polyline.lineJoin);
                joinStyle = joinStyle == null ? LineJoin.BEVEL : joinStyle;

                PolylineSegment segment =
                        new PolylineSegment(
                                startWidth,
                                endWidth,
                                polyline.priority,
                                layer,
                                new Polyline[] {polylines[i]},
                                outlineStyle,
                                fillStyle,
                                segmentStyle,
                                cap,
                                endCap,
                                joinStyle.number,
                                polyline.renderFlags,
                                lineStyle,
                                textStyle,
                                anchorProto,
                                null,
                                null,
                                null,
                                hasLabel,
                                zoomLevel);
                segment.outline.setEnabled(true);

                results.add(segment);
            }
            return;
        }

        // Whole-polyline path: one segment holds every part, with the polyline's own caps at both
        // ends and an empty entry when nothing was resolved.
        if (styles == null) {
            styles = StyleEntry.EMPTY;
        } else {
            styles.setEnabled(true);
        }
        PolylineStyle.CapType startCapType = PolylineStyle.CapType.forNumber(polyline.startCap);
        PolylineStyle.CapType endCapType = PolylineStyle.CapType.forNumber(polyline.endCap);
        LineJoin joinStyle = LineJoin.forNumber(polyline.lineJoin);
        // Unlike the per-part path, this segment carries the Style built from the polyline and
        // always an empty fill.
        results.add(
                new PolylineSegment(
                        startWidth,
                        endWidth,
                        polyline.priority,
                        layer,
                        polylines,
                        styles,
                        StyleEntry.EMPTY,
                        style,
                        (startCapType == null ? PolylineStyle.CapType.CAP_ROUNDED_OUT : startCapType).number,
                        (endCapType == null ? PolylineStyle.CapType.CAP_ROUNDED_OUT : endCapType).number,
                        (joinStyle == null ? LineJoin.BEVEL : joinStyle).number,
                        polyline.renderFlags,
                        lineStyle,
                        textStyle,
                        anchorProto,
                        null,
                        null,
                        null,
                        hasLabel,
                        zoomLevel));
    }

    /**
     * Accepts segments with z-index 8 only when the spec has at least one outline layer; unlike
     * shouldRender it never casts or inspects the segment's data.
     */
    public static  boolean canRender(StyleLayer style, StyleSpec layers) {
        if (style.getZIndex() != 8) {
            return false;
        }

        if (layers.outlineLayers.length == 0) {
            // There is no outline layer support.
            return false;
        }

        return true;
    }
}
