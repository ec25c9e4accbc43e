/*
 * Turns one route origin and an optional label into a LayoutSpec for a callout annotation.
 * buildResponse takes callout, title and maneuver icons from a CalloutIconCache and adds location
 * entries for a maneuver priority, spacers and a title label to an annotation. It then attaches an
 * anchor decoration at the origin's point. Subclasses can hook in through configureStep, which
 * edits the annotation before locations are added, and through extras, which supplies a page
 * extension; both do nothing by default. The alternate label is turned into a name list lazily and
 * cached.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.extension.CommentThread;
import com.google.android.libraries.navigation.internal.featuredata.Extensions;
import com.google.android.libraries.navigation.internal.labeling.PriorityProvider;
import com.google.android.libraries.navigation.internal.labels.LabelInfo;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.Point2;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.styles.StyleDefaults;

public class SearchResultBuilder extends RequestConfig {
    /**
     * Holds the route Origin and is never null. Its point anchors the decoration, and its maneuver
     * type decides whether the maneuver is shown.
     */
    private final com.google.android.libraries.navigation.internal.routing4.Origin config;
    private final String label;
    /**
     * Filled lazily by resolveNames from altLabel and reused afterwards; it stays null until first
     * needed.
     */
    private ImmutableList<String> existingNames;
    private final String altLabel;
    private final boolean hideInvisible;
    private final NavState navState;

    /**
     * The alternate label argument is discarded because this overload passes null and false. As a
     * result, resolveNames yields an empty list and the maneuver is never hidden.
     */
    protected SearchResultBuilder(com.google.android.libraries.navigation.internal.routing4.Route configSnapshot, com.google.android.libraries.navigation.internal.routing4.Origin configParam, String label, String ignoredAltLabel, NavState navState) {
        this(configSnapshot, configParam, label, null, navState, false);
    }

    protected SearchResultBuilder(com.google.android.libraries.navigation.internal.routing4.Route configSnapshot, com.google.android.libraries.navigation.internal.routing4.Origin origin, String label, String altLabel, NavState navState, boolean hideInvisible) {
        // The parent receives the route and the config of its current snapshot.
        super(configSnapshot, configSnapshot.getSnapshot().getConfig());
        this.config = Checks.checkNotNull(origin);
        this.label = label;
        this.altLabel = altLabel;
        this.hideInvisible = hideInvisible;
        this.navState = navState;
    }

    /**
     * Returns an empty list when altLabel is null. Otherwise it builds the list through toNameList
     * on the first call, and later calls return the cached list.
     */
    private final ImmutableList<String> resolveNames() {
        if (this.altLabel == null) {
            return ImmutableList.of();
        } else {
            if (this.existingNames == null) {
                this.existingNames = this.toNameList(this.altLabel);
            }

            return this.existingNames;
        }
    }

    /**
     * Overridable; by default it wraps the name in a one-element list.
     */
    ImmutableList<String> toNameList(String name) {
        return ImmutableList.of(name);
    }

    public LayoutSpec buildResponse(CalloutIconCache iconCache, boolean highlighted) {
        // If either the callout icon or the title icon is null, the whole block below is skipped
        // and an empty LayoutSpec built from the default instance is returned, not null.
        LabelInfo calloutIcon = iconCache.createCalloutIcon(highlighted);
        LabelInfo titleIcon = iconCache.createCalloutTitleIcon(highlighted);
        PriorityProvider priorityProvider = iconCache.createManeuverIcon(this.config);
        boolean showManeuver = true;
        LayoutSpec.Builder layoutBuilder = (LayoutSpec.Builder) LayoutSpec.DEFAULT_INSTANCE.newBuilder();
        if (calloutIcon != null && titleIcon != null) {
            ProtoMessage.Builder locationBuilder;
            // A null or empty label picks the cache's secondary icon as the spacer template; any
            // other label picks the primary one.
            if (StringUtils2.isNullOrEmpty(this.label)) {
                locationBuilder = iconCache.secondaryIcon.toBuilder();
            } else {
                locationBuilder = iconCache.primaryIcon.toBuilder();
            }

            // Fields are written directly into builder.instance below, so the builder must first
            // own a mutable copy. The same guard repeats before every direct write.
            if (!locationBuilder.instance.isMutable()) {
                locationBuilder.copyOnWrite();
            }

            // Placeholder location carrying a single-space label.
            LocationInfo2 spacer = (LocationInfo2) locationBuilder.instance;
            // Bit 1 of bitField0_ is set together with label_, giving the spacer a single-space
            // label.
            spacer.bitField0_ |= 1;
            spacer.label_ = " ";
            LocationInfo2 spacerLocation = (LocationInfo2) locationBuilder.build();
            Annotation2.Builder annotationBuilder = calloutIcon.toAnnotationBuilder();
            // The subclass hook runs before any location is added, so its changes are applied to
            // the annotation ahead of the locations below.
            this.configureStep(annotationBuilder);
            // Example: if hideInvisible is true and the origin's maneuver type is
            // MANEUVER_UNKNOWN, the maneuver is turned off. If the label is also empty, the method
            // then returns null.
            if (this.hideInvisible && this.config.maneuverType == ManeuverType.MANEUVER_UNKNOWN) {
                showManeuver = false;
            }

            boolean hasLabel = !StringUtils2.isNullOrEmpty(this.label);
            StringUtils2.isNullOrEmpty(this.altLabel);
            if (!showManeuver && !hasLabel) {
                return null;
            }

            // Location order depends on the label. With no label the list is spacer, priority,
            // spacer; with a label it is priority, spacer, then the title added below. A null
            // priority provider skips these entries, so with no label the annotation carries no
            // locations.
            if (showManeuver && priorityProvider != null) {
                if (!hasLabel) {
                    annotationBuilder.addLocation(spacerLocation);
                }

                // The builder variable is reused for a fresh LocationInfo2 that carries only the
                // maneuver's priority, marked by bit 2.
                locationBuilder = (LocationInfo2.Builder) LocationInfo2.defaultInstance.newBuilder();
                int priority = priorityProvider.getPriority();
                if (!locationBuilder.instance.isMutable()) {
                    locationBuilder.copyOnWrite();
                }

                LocationInfo2 priorityLocation = (LocationInfo2) locationBuilder.instance;
                priorityLocation.bitField0_ = priorityLocation.bitField0_ | 2;
                priorityLocation.priority_ = priority;
                annotationBuilder.addLocation((LocationInfo2) locationBuilder.build()).addLocation(spacerLocation);
            }

            if (hasLabel) {
                Checks.checkNotNull(this.label);
                // The title location starts from the title icon's location builder and receives
                // the label text with bit 1 set.
                LocationInfo2.Builder titleBuilder = titleIcon.toLocationBuilder();
                String titleLabel = this.label;
                if (!titleBuilder.instance.isMutable()) {
                    titleBuilder.copyOnWrite();
                }

                LocationInfo2 titleLocation = (LocationInfo2) titleBuilder.instance;
                // This getClass call and those below act as null checks, throwing
                // NullPointerException before a null could be stored.
                titleLabel.getClass();
                titleLocation.bitField0_ |= 1;
                titleLocation.label_ = titleLabel;
                annotationBuilder.addLocations(titleBuilder);
            }

            if (!layoutBuilder.instance.isMutable()) {
                layoutBuilder.copyOnWrite();
            }

            LayoutSpec layoutSpec = (LayoutSpec) layoutBuilder.instance;
            Annotation2 annotation = (Annotation2) annotationBuilder.build();
            annotation.getClass();
            // The finished annotation becomes start_, flagged by bit 1 of the layout's bitField0_.
            layoutSpec.start_ = annotation;
            layoutSpec.bitField0_ |= 1;
            ProtoMessage.Builder decorationBuilder = (Decoration.DecorationBuilder) Decoration.defaultInstance.newBuilder();
            // The anchor point is the origin's point converted by StyleDefaults.
            Point2 anchorPoint = StyleDefaults.toPoint(this.config.point);
            if (!decorationBuilder.instance.isMutable()) {
                decorationBuilder.copyOnWrite();
            }

            Decoration decoration = (Decoration) decorationBuilder.instance;
            anchorPoint.getClass();
            decoration.second_ = anchorPoint;
            decoration.first_ |= 1;
            // The alignment is always the first entry of ManeuverCalloutIcons.ANCHOR_ORDER. Its
            // value is stored with bit 2, after the point's bit 1.
            Decoration.Alignment alignment = ManeuverCalloutIcons.ANCHOR_ORDER.get(0);
            if (!decorationBuilder.instance.isMutable()) {
                decorationBuilder.copyOnWrite();
            }

            decoration = (Decoration) decorationBuilder.instance;
            decoration.fifth_ = alignment.value;
            decoration.first_ = decoration.first_ | 2;
            if (!layoutBuilder.instance.isMutable()) {
                layoutBuilder.copyOnWrite();
            }

            layoutSpec = (LayoutSpec) layoutBuilder.instance;
            Decoration builtDecoration = (Decoration) decorationBuilder.build();
            builtDecoration.getClass();
            layoutSpec.style_ = builtDecoration;
            // Bit 8 marks style_ as set on the layout.
            layoutSpec.bitField0_ |= 8;
            CommentThread extras = this.extras();
            // The extension is attached only when an override of extras returns a non-null thread.
            if (extras != null) {
                layoutBuilder.setExtension(Extensions.pageExtension, extras);
            }
        }

        return (LayoutSpec) layoutBuilder.build();
    }

    /**
     * Supplies no extension by default; an override that returns a thread makes buildResponse
     * attach it as the page extension.
     */
    CommentThread extras() {
        return null;
    }

    /**
     * No-op by default; subclasses may change the callout annotation before locations are
     * appended.
     */
    void configureStep(Annotation2.Builder builder) {
    }
}
