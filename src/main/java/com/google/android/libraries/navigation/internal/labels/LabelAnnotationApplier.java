/*
 * Rewrites map label styles according to the annotations matched to them in one rendering pass.
 * annotate takes a snapshot of the pending ids and builds an AnnotationMatcher over the visible
 * features. For each feature with matches, it either reuses a cached result from RankingCache or
 * calls annotateLabel, and then puts the result back into the caller's list. annotateLabel gathers
 * the data-bound ids and builds an AnnotationContext, which holds the resolved ranking options and
 * the primary or secondary placement. buildAnnotatedLabel then walks the annotations in
 * ranking-option order and applies boosts, subtitles, style transforms, data-bound values and
 * extras to one copied LayoutSpec builder. The matcher cache and the ranking cache live across
 * passes, and stale entries are pruned at the end of each pass.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.gm_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.ajc.cg_2;
import com.google.android.libraries.navigation.internal.ajc.dc_2;
import com.google.android.libraries.navigation.internal.ajc.dd_2;
import com.google.android.libraries.navigation.internal.config.RuntimeConfig;
import com.google.android.libraries.navigation.internal.counterfactual.Counterfactuals;
import com.google.android.libraries.navigation.internal.diagnostics.Diagnostics;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.AppliedAnnotations;
import com.google.android.libraries.navigation.internal.legend.Body;
import com.google.android.libraries.navigation.internal.legend.BoostRule;
import com.google.android.libraries.navigation.internal.legend.Destination;
import com.google.android.libraries.navigation.internal.legend.EmptyProto;
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder;
import com.google.android.libraries.navigation.internal.legend.Header;
import com.google.android.libraries.navigation.internal.legend.IconStyle;
import com.google.android.libraries.navigation.internal.legend.IntPair;
import com.google.android.libraries.navigation.internal.legend.Itinerary;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.PinTransforms;
import com.google.android.libraries.navigation.internal.legend.ScalarList;
import com.google.android.libraries.navigation.internal.gesture3.RateLimiter;
import com.google.android.libraries.navigation.internal.messages4.LabelList;
import com.google.android.libraries.navigation.internal.messages4.LabelSettings;
import com.google.android.libraries.navigation.internal.messages4.SearchResultLabel;
import com.google.android.libraries.navigation.internal.clientinfo.CameraHint;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.styles.PoiLabels;
import com.google.android.libraries.navigation.internal.styling.StyleResolver;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Applies annotations to labels.
 */
public final class LabelAnnotationApplier {
    /**
     * Shared logger for the per-label and per-annotation trace messages written throughout a pass.
     */
    private static final TileRequest logger = LabelLoggers.defaultLogger;
    private final StyleResolver styleResolver;
    /**
     * Read once at the start of each annotate call. A disabled config makes the pass do nothing.
     * The config also supplies the style listener, the match limit and the caching switch.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<RuntimeConfig> configSupplier;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<String> sessionSupplier;
    /**
     * Passed to Counterfactuals.filter for each feature's annotation list.
     */
    private final RateLimiter counterfactualContext;
    /**
     * Handed to every AnnotationMatcher and pruned with evictStale after every pass, whether or
     * not ranking caching is enabled.
     */
    private final GenerationalLabelCache matcherCache = new GenerationalLabelCache();
    /**
     * Maps a feature plus its annotation list to the annotated output. It is consulted, filled and
     * pruned only when isCacheEnabled holds.
     */
    private final RankingCache rankingCache = new RankingCache();
    /**
     * Only read inside synchronized(this) in annotate. The matcher works on a copy, so the set it
     * sees stays fixed for the whole pass.
     */
    private final Set<Integer> pendingIds = new HashSet<>();

    /**
     * Returns null when the feature's index is -1 or the resolved StyleSpec carries no markerStyle
     * ranking options; annotateLabel then leaves the feature untouched. Otherwise it starts a
     * listener list from the feature's style and appends the ids passed in. When called from
     * annotateLabel, those are the bound ids gathered by collectBoundIds. It then resolves the
     * style with that list at the given zoom level.
     */
    private final AnnotationContext createAnnotationContext(
            Feature feature, dd_2 externalListener, int zoomLevel) {
        if (feature.getIndex() == -1) {
            logger.forLabel(feature.getStyle()).log("Couldn't resolve style; dropping all annotations.");
            return null;
        } else {
            dd_2 styleListener = FeatureUtil.toList(feature.getStyle());
            styleListener.a(externalListener);
            dd_2 finalizedListener = dc_2.a(styleListener);
            StyleSpec spec = this.styleResolver.resolve(feature, finalizedListener, zoomLevel);
            ScalarList rankingOptions = spec.markerStyle;
            if (rankingOptions == null) {
                logger.forLabel(feature.getStyle())
                        .log("No annotation ranking options on label style; dropping all annotations.");
                return null;
            } else {
                // The spec's zoomLevel field is used as the cap on how many subtitles
                // buildAnnotatedLabel may apply to this label.
                int limit = spec.zoomLevel;
                IconStyle.AnnotationMode mode = spec.iconStyle;
                AnnotationPlacement placement = AnnotationPlacement.NONE;
                // Secondary is tested first, so a feature that matches both tests gets
                // ON_SECONDARY. Matching neither leaves NONE, which makes applyRankedValues apply
                // nothing.
                if (this.hasSecondaryMatch(feature, finalizedListener, zoomLevel)) {
                    placement = AnnotationPlacement.ON_SECONDARY;
                } else if (this.hasPrimaryMatch(feature, finalizedListener, zoomLevel)) {
                    placement = AnnotationPlacement.ON_PRIMARY;
                }

                return new AnnotationContext(feature, finalizedListener, rankingOptions, mode, placement, limit);
            }
        }
    }

    /**
     * Appends the destination body's values to the label builder as ids and reports CHANGED. A
     * missing destination or body falls back to the default instances. An empty value list returns
     * the empty result, so the caller logs a failed stylemod.
     */
    private static AnnotationResult applyTransformValues(
            Itinerary annotation, LayoutSpec.Builder labelBuilder) {
        Destination destination = annotation.destination;
        Body body = (destination == null ? Destination.DEFAULT_INSTANCE : destination).body;
        if ((body == null ? Body.DEFAULT_INSTANCE : body).values.size() == 0) {
            return AnnotationResult.empty();
        } else {
            Destination currentDestination = annotation.destination;
            Body currentBody = (currentDestination == null ? Destination.DEFAULT_INSTANCE : currentDestination).body;
            labelBuilder.addAllIds((currentBody == null ? Body.DEFAULT_INSTANCE : currentBody).values);
            return new AnnotationResult(AnnotationStatus.CHANGED, AnnotationPlacement.NONE);
        }
    }

    /**
     * Scans the secondary annotation's locations in order. It returns true at the first location
     * whose resolved style either has a non-dashed stroke with flag bit 1 set, or has a texture.
     * It returns false only when no location passes either test, which includes the case of no
     * locations at all.
     */
    private final boolean hasSecondaryMatch(
            Feature feature, dd_2 externalListener, int focusLevel) {
        Annotation2 secondary = feature.getStyle().secondary;
        Iterator<LocationInfo2> location = (secondary == null ? Annotation2.DEFAULT_INSTANCE : secondary)
                .locations.iterator();
        StyleSpec style;
        do {
            if (!location.hasNext()) {
                return false;
            }

            LocationInfo2 locationInfo = location.next();
            style = this.styleResolver.resolve(locationInfo, feature, externalListener, focusLevel);
            if (style.hasStrokeStyle() && !style.strokeStyle.isDashed() && (locationInfo.flags & 1) != 0) {
                return true;
            }
        } while (!style.hasTexture());

        // Reached only after a location's style had a texture, which ends the loop.
        return true;
    }

    /**
     * A location counts here only if its style has a non-dashed stroke, flag bit 1 and no texture,
     * all at once. Textured locations are passed over rather than accepted, and an empty location
     * list gives false.
     */
    private final boolean hasPrimaryMatch(
            Feature feature, dd_2 externalListener, int focusLevel) {
        Annotation2 primary = feature.getStyle().primary;
        Iterator<LocationInfo2> location = (primary == null ? Annotation2.DEFAULT_INSTANCE : primary)
                .locations.iterator();

        while (true) {
            if (!location.hasNext()) {
                return false;
            }

            LocationInfo2 locationInfo = location.next();
            StyleSpec style = this.styleResolver.resolve(locationInfo, feature, externalListener, focusLevel);
            if (style.hasStrokeStyle() && !style.strokeStyle.isDashed()
                    && (locationInfo.flags & 1) != 0 && !style.hasTexture()) {
                return true;
            }
        }
    }

    /**
     * Copies the destination's items onto the label builder as segments. With no items it returns
     * the empty result and leaves the builder unchanged.
     */
    private static AnnotationResult applyStyleValues(
            Itinerary annotation, LayoutSpec.Builder labelBuilder) {
        Destination destination = annotation.destination;
        if ((destination == null ? Destination.DEFAULT_INSTANCE : destination).items.size() == 0) {
            return AnnotationResult.empty();
        } else {
            Destination currentDestination = annotation.destination;
            labelBuilder.addAllSegments(
                    (currentDestination == null ? Destination.DEFAULT_INSTANCE : currentDestination).items);
            return new AnnotationResult(AnnotationStatus.CHANGED, AnnotationPlacement.NONE);
        }
    }

    /**
     * Rebuilds the label's primary or secondary annotation, chosen by ctx.placement, by appending
     * every header point that fails isRankingMatch. It stores the result back and sets presence
     * bit 1 for primary or 2 for secondary. Example: with points A (matched) and B and C
     * (unmatched), B is appended as a visible copy with flag 0x20, C is appended unchanged, and
     * the result is CHANGED.
     */
    private final AnnotationResult applyRankedValues(
            Itinerary annotation, AnnotationContext ctx, int zoomLevel, LayoutSpec.Builder labelBuilder) {
        IconStyle.AnnotationMode mode = ctx.mode;
        if (mode == null) {
            return AnnotationResult.empty();
        }
        // Only the mode whose ordinal is 1 goes on. Every other mode, like a null mode, applies
        // nothing.
        if (mode.ordinal() != 1) {
            return AnnotationResult.empty();
        }

        Annotation2.Builder annotationBuilder;
        if (ctx.placement.isSecondary()) {
            // Starts from a copy of the label's current secondary annotation, so the appended
            // points are added after the existing ones.
            Annotation2 secondary = ((LayoutSpec) labelBuilder.b).secondary;
            if (secondary == null) {
                secondary = Annotation2.DEFAULT_INSTANCE;
            }
            annotationBuilder = (Annotation2.Builder) ((ap_2.b_2) secondary.a(ap_2.g_2.e, null)).a(secondary);
        } else {
            // Reached with NONE placement, where there is no annotation to extend.
            if (!ctx.placement.isPrimary()) {
                return AnnotationResult.empty();
            }

            Annotation2 primary = ((LayoutSpec) labelBuilder.b).primary;
            if (primary == null) {
                primary = Annotation2.DEFAULT_INSTANCE;
            }
            annotationBuilder = (Annotation2.Builder) ((ap_2.b_2) primary.a(ap_2.g_2.e, null)).a(primary);
        }

        // Stays UNCHANGED unless the loop appends at least one point.
        int result = AnnotationStatus.UNCHANGED;
        Destination destination = annotation.destination;
        Header header = (destination == null ? Destination.DEFAULT_INSTANCE : destination).header;
        Iterator<LocationInfo2> location = (header == null ? Header.DEFAULT_INSTANCE : header).points.iterator();
        boolean first = true;

        while (location.hasNext()) {
            LocationInfo2 locationInfo = location.next();
            // Points that satisfy isRankingMatch are left out of the rebuilt annotation.
            if (!this.isRankingMatch(locationInfo, ctx.feature, ctx.listener, zoomLevel)) {
                // Only the first unmatched location is marked visible.
                if (first) {
                    ap_2.b_2 locationInfoBuilder = (LocationInfo2.Builder) ((ap_2.b_2) locationInfo.a(ap_2.g_2.e,
                            null)).a(locationInfo);
                    if (!locationInfoBuilder.b.y()) {
                        locationInfoBuilder.o();
                    }
                    LocationInfo2 visibleLocation = (LocationInfo2) locationInfoBuilder.b;
                    // The flag and the visible field are set on the copy, not on the annotation's
                    // own point.
                    visibleLocation.flags |= 0x20;
                    visibleLocation.visible = true;
                    annotationBuilder.addLocation((LocationInfo2) locationInfoBuilder.m());
                    first = false;
                } else {
                    annotationBuilder.addLocation(locationInfo);
                }

                result = AnnotationStatus.CHANGED;
            }
        }

        // The rebuilt annotation is written back even when nothing was appended, so callers must
        // go by the returned status, not by the builder's contents.
        if (ctx.placement.isSecondary()) {
            if (!labelBuilder.b.y()) {
                labelBuilder.o();
            }
            LayoutSpec label = (LayoutSpec) labelBuilder.b;
            Annotation2 built = (Annotation2) annotationBuilder.m();
            // Calling getClass throws NullPointerException on a null value, so a null annotation
            // is never stored.
            built.getClass();
            label.secondary = built;
            label.bitField0 |= 2;
            return new AnnotationResult(result, ctx.placement);
        } else {
            if (!labelBuilder.b.y()) {
                labelBuilder.o();
            }
            LayoutSpec label = (LayoutSpec) labelBuilder.b;
            Annotation2 built = (Annotation2) annotationBuilder.m();
            built.getClass();
            label.primary = built;
            label.bitField0 |= 1;
            return new AnnotationResult(result, ctx.placement);
        }
    }

    /**
     * Returns the feature unchanged when no context can be built or when buildAnnotatedLabel
     * returns null. Otherwise it returns the feature with the annotated LayoutSpec as its
     * secondary style.
     */
    private final Feature annotateLabel(
            Feature feature,
            SparseArray<Itinerary> annotations,
            int zoomLevel,
            dd_2 externalListener,
            dd_2 styleListener) {
        // annotate reuses this listener for every feature of a pass, so it must be emptied before
        // this feature's bound ids are added.
        styleListener.clear();
        collectBoundIds(annotations, externalListener, styleListener);
        AnnotationContext ctx = this.createAnnotationContext(feature, styleListener, zoomLevel);
        if (ctx == null) {
            return feature;
        } else {
            LayoutSpec annotatedLabel = this.buildAnnotatedLabel(feature, ctx, annotations, zoomLevel, externalListener);
            return annotatedLabel != null ? feature.withSecondaryStyle(annotatedLabel) : feature;
        }
    }

    /**
     * Treats each value in ctx.rankingOptions as an annotation id and walks them in order. Each
     * matched, non-counterfactual annotation is applied to one copy of the label style, created
     * lazily. It returns null unless at least one annotation was applied. Applied ids are added to
     * the label's existing applied-annotations extension. Boost, subtitle and style settings are
     * collected into a SearchResultLabel and attached through the icon's CameraHint.
     */
    private final LayoutSpec buildAnnotatedLabel(
            Feature feature,
            AnnotationContext ctx,
            SparseArray<Itinerary> annotations,
            int zoomLevel,
            dd_2 externalListener) {
        if (ctx.rankingOptions.values.isEmpty()) {
            return null;
        } else {
            LayoutSpec labelStyle = feature.getStyle();
            // Reads the applied-annotations extension already on the style, or the extension's
            // default when it is unset, so ids recorded earlier are kept.
            ap_2.h extension = ap_2.a(ExtensionRegistryHolder.messageExtension55);
            labelStyle.a(extension);
            Object storedValue = labelStyle.w.a(extension.d);
            AppliedAnnotations appliedAnnotations = (AppliedAnnotations) (storedValue == null
                    ? extension.b : extension.a(storedValue));
            int newBuilderMethod = ap_2.g_2.e;
            AppliedAnnotations.Builder appliedBuilder = (AppliedAnnotations.Builder) ((ap_2.b_2) appliedAnnotations.a(
                    newBuilderMethod, null)).a(appliedAnnotations);
            // The CameraHint comes from the feature's icon reference when one is present, and from
            // the default instance otherwise.
            com.google.android.libraries.navigation.internal.aak.as_2<CameraHint> labelReference = feature.getIconRef();
            ap_2.b_2 labelReferenceBuilder;
            if (labelReference.c()) {
                CameraHint cameraHint = labelReference.a();
                labelReferenceBuilder = (CameraHint.Builder) ((ap_2.b_2) cameraHint.a(newBuilderMethod,
                        null)).a(cameraHint);
            } else {
                labelReferenceBuilder = (CameraHint.Builder) CameraHint.DEFAULT_INSTANCE.o();
            }

            CameraHint currentHint = (CameraHint) labelReferenceBuilder.b;
            SearchResultLabel.Builder srl;
            // Bit 1 marks an existing search-result label, which is extended rather than replaced.
            if ((currentHint.bitField0 & 1) != 0) {
                SearchResultLabel existingLabel = currentHint.searchResultLabel;
                if (existingLabel == null) {
                    existingLabel = SearchResultLabel.DEFAULT_INSTANCE;
                }
                srl = (SearchResultLabel.Builder) ((ap_2.b_2) existingLabel.a(newBuilderMethod,
                        null)).a(existingLabel);
            } else {
                srl = (SearchResultLabel.Builder) SearchResultLabel.DEFAULT_INSTANCE.o();
            }

            Iterator<Integer> ids = ctx.rankingOptions.values.iterator();
            // builder stays null until some id resolves to an annotation. It is created even when
            // that annotation is then skipped, which lets the end of the method tell "no id
            // matched" apart from "nothing applied".
            LayoutSpec.Builder builder = null;
            // Created on first use from the label's existing extras extension. Every annotation
            // with destination bit 0x10 is merged into it.
            ap_2.b_2 boundData = null;
            boolean appliedAnnotation = false;
            int subtitleCount = 0;

            nextAnnotation:
            while (ids.hasNext()) {
                int annotationId = ids.next().intValue();
                // Ids with no matched annotation are skipped, because SparseArray.get returns null
                // for a missing key.
                Itinerary annotation = annotations.get(annotationId);
                if (annotation != null) {
                    if (builder == null) {
                        builder = (LayoutSpec.Builder) ((ap_2.b_2) labelStyle.a(ap_2.g_2.e, null)).a(labelStyle);
                    }

                    if (Counterfactuals.isCounterfactual(annotation, externalListener)) {
                        logger.forAnnotation(annotation, labelStyle).log("Ignoring annotation; counterfactual.");
                    } else {
                        Destination destination = annotation.destination;
                        // An annotation whose destination has style-transform bit 4 and no
                        // data-bound items, but names a photo-pin transform, is skipped entirely.
                        // Nothing from it is applied, not even its boost or subtitle.
                        if (((destination == null ? Destination.DEFAULT_INSTANCE : destination).bitField0 & 4) != 0) {
                            if (destination == null) {
                                destination = Destination.DEFAULT_INSTANCE;
                            }
                            if (destination.items.size() == 0) {
                                Destination transformDestination = annotation.destination;
                                if (transformDestination == null) {
                                    transformDestination = Destination.DEFAULT_INSTANCE;
                                }
                                Body body = transformDestination.body;
                                if (body == null) {
                                    body = Body.DEFAULT_INSTANCE;
                                }
                                Iterator<Integer> values = body.values.iterator();
                                boolean hasPhotoPin = false;
                                while (values.hasNext()) {
                                    Integer value = values.next();
                                    if (value.intValue() == PinTransforms.Transform.TRANSFORM_PHOTO_PIN.number
                                            || value.intValue() == PinTransforms.Transform.TRANSFORM_PHOTO_PIN_WITH_PADDING.number) {
                                        hasPhotoPin = true;
                                        break;
                                    }
                                }

                                if (hasPhotoPin) {
                                    Diagnostics.warn("Photopin annotation received without data-bound value.");
                                    continue nextAnnotation;
                                }
                            }
                        }

                        boolean applied;
                        Destination boostDestination = annotation.destination;
                        // Bit 8 marks a boost rule. Only a successful BoostApplier.apply records
                        // search-result data and counts the annotation as applied.
                        if (((boostDestination == null ? Destination.DEFAULT_INSTANCE : boostDestination).bitField0 & 8) != 0) {
                            StyleResolver resolver = this.styleResolver;
                            if (boostDestination == null) {
                                boostDestination = Destination.DEFAULT_INSTANCE;
                            }
                            BoostRule boostRule = boostDestination.boost;
                            if (boostRule == null) {
                                boostRule = BoostRule.DEFAULT_INSTANCE;
                            }
                            if (BoostApplier.apply(feature, resolver, boostRule, builder)) {
                                logger.forAnnotation(annotation, labelStyle).log("Applied boosting.");
                                Destination appliedDestination = annotation.destination;
                                if (appliedDestination == null) {
                                    appliedDestination = Destination.DEFAULT_INSTANCE;
                                }
                                BoostRule boost = appliedDestination.boost;
                                if (boost == null) {
                                    boost = BoostRule.DEFAULT_INSTANCE;
                                }
                                int boostValue = boost.value;
                                // A realtime boost is recorded as a PERSONAL_BOOSTED place source,
                                // with the destination type as sourceType and the boost value as
                                // count. Other boosts become a BOOSTED result type with the boost
                                // value in location.
                                if (annotation.realtime) {
                                    SearchResultLabel.Builder sourceBuilder = srl.addPlaceSource(
                                            SearchResultLabel.PlaceSource.PERSONAL_BOOSTED);
                                    LabelSettings.Builder settingsBuilder = (LabelSettings.Builder) LabelSettings.DEFAULT_INSTANCE.o();
                                    ap_2.b_2 listBuilder = (LabelList.Builder) LabelList.DEFAULT_INSTANCE.o();
                                    Destination sourceDestination = annotation.destination;
                                    if (sourceDestination == null) {
                                        sourceDestination = Destination.DEFAULT_INSTANCE;
                                    }
                                    int sourceType = sourceDestination.type;
                                    if (!listBuilder.b.y()) {
                                        listBuilder.o();
                                    }
                                    ap_2 listInstance = listBuilder.b;
                                    LabelList list = (LabelList) listInstance;
                                    list.bitField0 |= 4;
                                    list.sourceType = sourceType;
                                    if (!listInstance.y()) {
                                        listBuilder.o();
                                    }
                                    LabelList countList = (LabelList) listBuilder.b;
                                    countList.bitField0 |= 0x10;
                                    countList.count = boostValue;
                                    if (!settingsBuilder.b.y()) {
                                        settingsBuilder.o();
                                    }
                                    LabelSettings settings = (LabelSettings) settingsBuilder.b;
                                    LabelList builtList = (LabelList) listBuilder.m();
                                    builtList.getClass();
                                    settings.entries = builtList;
                                    settings.bitField0 |= 2;
                                    sourceBuilder.addItem(settingsBuilder);
                                } else {
                                    SearchResultLabel.Builder typeBuilder = srl.addResultType(
                                            SearchResultLabel.ResultType.BOOSTED);
                                    LabelSettings defaultSettings = LabelSettings.DEFAULT_INSTANCE;
                                    LabelSettings.Builder settingsBuilder = (LabelSettings.Builder) defaultSettings.o();
                                    ap_2.b_2 listBuilder = (LabelList.Builder) LabelList.DEFAULT_INSTANCE.o();
                                    if (!listBuilder.b.y()) {
                                        listBuilder.o();
                                    }
                                    LabelList list = (LabelList) listBuilder.b;
                                    list.bitField0 |= 8;
                                    list.location = boostValue;
                                    if (!settingsBuilder.b.y()) {
                                        settingsBuilder.o();
                                    }
                                    LabelSettings settings = (LabelSettings) settingsBuilder.b;
                                    LabelList builtList = (LabelList) listBuilder.m();
                                    builtList.getClass();
                                    settings.entries = builtList;
                                    settings.bitField0 |= 2;
                                    typeBuilder.addItem(settingsBuilder);
                                    // A non-realtime boost also adds the annotation's
                                    // realtimeSettings, but only when bit 0x40 is set and those
                                    // settings have a nonzero zoomLevel.
                                    if ((annotation.bitField0 & 0x40) != 0) {
                                        LabelSettings realtimeSettings = annotation.realtimeSettings;
                                        if ((realtimeSettings == null ? defaultSettings : realtimeSettings).zoomLevel != 0) {
                                            if (realtimeSettings != null) {
                                                defaultSettings = realtimeSettings;
                                            }
                                            srl.addItem(defaultSettings);
                                        }
                                    }
                                }
                                applied = true;
                            } else {
                                applied = false;
                            }
                        } else {
                            applied = false;
                        }

                        Destination subtitleDestination = annotation.destination;
                        // Bit 2 requests a subtitle, and it is tried only while fewer than
                        // ctx.limit subtitles have succeeded. For example, with limit 2 and three
                        // annotations asking for subtitles that all succeed, the third is logged
                        // as over limit.
                        if (((subtitleDestination == null ? Destination.DEFAULT_INSTANCE : subtitleDestination).bitField0 & 2) != 0
                                && ctx.limit > subtitleCount) {
                            AnnotationResult result = this.applyRankedValues(annotation, ctx, zoomLevel, builder);
                            if (AnnotationStatus.isChanged(result.code)) {
                                logger.forAnnotation(annotation, labelStyle).log("Applied subtitle.");
                                // Only successful subtitles count toward the limit, so a failed
                                // attempt does not use up a slot.
                                ++subtitleCount;
                                if (!annotation.realtime && (annotation.bitField0 & 0x10) != 0) {
                                    LabelSettings subtitle = annotation.subtitle;
                                    if (subtitle == null) {
                                        subtitle = LabelSettings.DEFAULT_INSTANCE;
                                    }
                                    LabelSettings.Builder settingsBuilder = (LabelSettings.Builder) ((ap_2.b_2) subtitle.a(
                                            ap_2.g_2.e, null)).a(subtitle);
                                    // The anchor stored in the settings follows the placement that
                                    // applyRankedValues used, primary or secondary.
                                    LabelSettings.Anchor anchor = result.placement.anchor;
                                    if (!settingsBuilder.b.y()) {
                                        settingsBuilder.o();
                                    }
                                    LabelSettings settings = (LabelSettings) settingsBuilder.b;
                                    settings.anchor = anchor.number;
                                    settings.bitField0 |= 4;
                                    srl.addItem(settingsBuilder);
                                }
                                applied = true;
                            } else {
                                logger.forAnnotation(annotation, labelStyle).log("Tried to apply subtitle and failed.");
                            }
                        } else {
                            if (subtitleDestination == null) {
                                subtitleDestination = Destination.DEFAULT_INSTANCE;
                            }
                            if ((subtitleDestination.bitField0 & 2) != 0) {
                                logger.forAnnotation(annotation, labelStyle).log("Tried to apply subtitle, but over limit.");
                            }
                        }

                        Destination styleDestination = annotation.destination;
                        if (styleDestination == null) {
                            styleDestination = Destination.DEFAULT_INSTANCE;
                        }
                        // Bit 4 marks a style transform: its body values become label ids.
                        // Non-realtime annotations with bit 0x20 also add their style settings.
                        if ((styleDestination.bitField0 & 4) != 0) {
                            if (AnnotationStatus.isChanged(applyTransformValues(annotation, builder).code)) {
                                logger.forAnnotation(annotation, labelStyle).log("Applied stylemod.");
                                if (!annotation.realtime && (annotation.bitField0 & 0x20) != 0) {
                                    LabelSettings styleSettings = annotation.style;
                                    if (styleSettings == null) {
                                        styleSettings = LabelSettings.DEFAULT_INSTANCE;
                                    }
                                    srl.addItem(styleSettings);
                                }
                                applied = true;
                            } else {
                                logger.forAnnotation(annotation, labelStyle).log("Tried to apply stylemod and failed.");
                            }
                        }

                        Destination dataDestination = annotation.destination;
                        if (dataDestination == null) {
                            dataDestination = Destination.DEFAULT_INSTANCE;
                        }
                        // Data-bound items are applied only when body values are present too.
                        // Items without body values only raise a warning and do not mark the
                        // annotation as applied.
                        if (dataDestination.items.size() > 0) {
                            Destination bodyDestination = annotation.destination;
                            if (bodyDestination == null) {
                                bodyDestination = Destination.DEFAULT_INSTANCE;
                            }
                            Body body = bodyDestination.body;
                            if (body == null) {
                                body = Body.DEFAULT_INSTANCE;
                            }
                            if (body.values.size() > 0) {
                                if (AnnotationStatus.isChanged(applyStyleValues(annotation, builder).code)) {
                                    applied = true;
                                } else {
                                    logger.forAnnotation(annotation, labelStyle).log("Tried to apply data-bound values and failed.");
                                }
                            } else {
                                Diagnostics.warn("Unexpected data-bound values received without style transform.");
                            }
                        }

                        Destination extrasDestination = annotation.destination;
                        if (extrasDestination == null) {
                            extrasDestination = Destination.DEFAULT_INSTANCE;
                        }
                        // Destination bit 0x10 carries extras, which are merged into the shared
                        // boundData. This happens whether or not anything else applied, and it
                        // does not by itself mark the annotation as applied.
                        if ((extrasDestination.bitField0 & 0x10) != 0) {
                            if (boundData == null) {
                                EmptyProto existingData = (EmptyProto) builder.b(ExtensionRegistryHolder.messageExtension58);
                                boundData = (EmptyProto.Builder) ((ap_2.b_2) existingData.a(ap_2.g_2.e,
                                        null)).a(existingData);
                            }

                            Destination currentDestination = annotation.destination;
                            if (currentDestination == null) {
                                currentDestination = Destination.DEFAULT_INSTANCE;
                            }
                            EmptyProto extras = currentDestination.extras;
                            if (extras == null) {
                                extras = EmptyProto.DEFAULT_INSTANCE;
                            }
                            boundData.a(extras);
                        }

                        // Each annotation that applied a boost, subtitle, stylemod or data-bound
                        // values is recorded as an IntPair whose width holds its id.
                        if (applied) {
                            ap_2.b_2 intPairBuilder = (IntPair.Builder) IntPair.DEFAULT_INSTANCE.o();
                            if (!intPairBuilder.b.y()) {
                                intPairBuilder.o();
                            }
                            IntPair intPair = (IntPair) intPairBuilder.b;
                            intPair.bitField0 |= 1;
                            intPair.width = annotationId;
                            appliedBuilder.addAnnotation((IntPair) intPairBuilder.m());
                            appliedAnnotation = true;
                        }
                    }
                }
            }

            // The merged extras are written back once, after all annotations, so the extras of
            // every annotation end up in one value.
            if (builder != null && boundData != null) {
                builder.b(ExtensionRegistryHolder.messageExtension58, (EmptyProto) boundData.m());
            }

            // A null builder means no ranking-option id had a matched annotation. A builder with
            // nothing applied also gives null, so either way the caller keeps the original
            // feature.
            if (builder == null) {
                logger.forLabel(labelStyle).log("Had annotations targeting label but none were applicable; ranking options were %s", ctx.rankingOptions);
                return null;
            } else if (!appliedAnnotation) {
                return null;
            } else {
                SearchResultLabel srlValue = (SearchResultLabel) srl.m();
                // The search-result label is attached only when something was added to it, which
                // is checked by comparing it to the default instance.
                if (!srlValue.equals(SearchResultLabel.DEFAULT_INSTANCE)) {
                    if (!labelReferenceBuilder.b.y()) {
                        labelReferenceBuilder.o();
                    }
                    CameraHint cameraHintValue = (CameraHint) labelReferenceBuilder.b;
                    cameraHintValue.searchResultLabel = srlValue;
                    cameraHintValue.bitField0 |= 1;
                    builder = PoiLabels.withPoi(builder, (CameraHint) labelReferenceBuilder.m());
                }

                // Stores the updated applied-annotations list on the label before building the
                // final LayoutSpec.
                LayoutSpec builtLabel = (LayoutSpec) ((LayoutSpec.Builder) builder.b(ExtensionRegistryHolder.messageExtension55,
                        (AppliedAnnotations) appliedBuilder.m())).m();
                logger.forLabel(builtLabel).log("Returned label with applied annotation.");
                return builtLabel;
            }
        }
    }

    /**
     * Replaces in place each feature in the list that has matched annotations with its annotated
     * version. Features without matches stay as they are, and the whole call does nothing when the
     * runtime config is disabled.
     */
    public final void annotate(
            ArrayList<Feature> features,
            float fractionalZoomLevel,
            FeatureCollection visible) {
        RuntimeConfig config = this.configSupplier.a();
        if (!config.isDisabled()) {
            String session = this.sessionSupplier.a();
            dd_2 finalStyleListener = config.getStyleListener();
            // The cast truncates toward zero, so 14.7 becomes 14, and the whole pass uses that
            // integer level.
            int zoomLevel = (int) fractionalZoomLevel;
            ex_2 pendingSnapshot;
            // The copy is taken under this object's lock so the set the matcher uses cannot change
            // during the pass.
            synchronized (this) {
                pendingSnapshot = ex_2.a(this.pendingIds);
            }

            AnnotationMatcher matcher;
            try (TraceScope ignored = Tracer.startSpan("LabelAnnotationApplier.buildAnnotationMatcher")) {
                matcher = new AnnotationMatcher(this.matcherCache, visible, this.styleResolver.getRules(), finalStyleListener, pendingSnapshot, zoomLevel, config.getMatchLimit());
            }

            // One listener instance serves every feature, and annotateLabel clears it each time.
            cg_2 styleListener = new cg_2(2);

            for (int i = 0; i < features.size(); ++i) {
                Feature feature = features.get(i);
                SparseArray<Itinerary> annotations = matcher.match(feature);
                if (annotations != null) {
                    logger.forLabel(feature.getStyle()).log("Had %d annotations", Integer.valueOf(annotations.size()));
                    List<Itinerary> allAnnotations = gm_2.b(annotations.size());

                    for (int j = 0; j < annotations.size(); ++j) {
                        allAnnotations.add(annotations.valueAt(j));
                    }

                    // After Counterfactuals.filter runs over it, allAnnotations serves as the
                    // cache key. annotateLabel instead receives the SparseArray and checks
                    // counterfactuals per annotation itself.
                    Counterfactuals.filter(allAnnotations, finalStyleListener, this.counterfactualContext);

                    // A cache hit skips annotateLabel entirely. On a miss, the new result is
                    // stored under the same feature and annotation list.
                    Feature cachedOutput = this.isCacheEnabled(config) ? this.rankingCache.lookup(feature, allAnnotations) : null;
                    Feature output = cachedOutput;
                    if (cachedOutput == null) {
                        output = this.annotateLabel(feature, annotations, zoomLevel, finalStyleListener, styleListener);
                        if (this.isCacheEnabled(config)) {
                            this.rankingCache.store(feature, allAnnotations, output);
                        }
                    }

                    features.set(i, output);
                }
            }

            // Stale entries are pruned once per pass, after every feature has been handled.
            try (TraceScope ignored = Tracer.startSpan("LabelAnnotationApplier.endPassForCache")) {
                this.matcherCache.evictStale();
                if (this.isCacheEnabled(config)) {
                    this.rankingCache.evictStale();
                }
            }
        }
    }

    /**
     * Empties both caches, so the next pass must rematch and re-annotate every feature.
     */
    public final void clearCache() {
        this.matcherCache.entries.clear();
        RankingCache cache = this.rankingCache;
        if (cache != null) {
            cache.entries.clear();
        }
    }

    /**
     * Adds the body values of every non-counterfactual annotation with destination bit 4 to
     * styleListener. The label style is then resolved with the ids that style transforms will
     * apply.
     */
    private static void collectBoundIds(
            SparseArray<Itinerary> annotations, dd_2 externalListener, dd_2 styleListener) {
        for (int i = 0; i < annotations.size(); ++i) {
            Itinerary annotation = annotations.valueAt(i);
            Destination destination = annotation.destination;
            if (destination == null) {
                destination = Destination.DEFAULT_INSTANCE;
            }
            if ((destination.bitField0 & 4) != 0
                    && !Counterfactuals.isCounterfactual(annotation, externalListener)) {
                Destination currentDestination = annotation.destination;
                if (currentDestination == null) {
                    currentDestination = Destination.DEFAULT_INSTANCE;
                }
                Body body = currentDestination.body;
                if (body == null) {
                    body = Body.DEFAULT_INSTANCE;
                }
                styleListener.addAll(body.values);
            }
        }
    }

    /**
     * With flag bit 1 set, a point matches when its style has no stroke or a dashed one. Without
     * that bit, a point matches when its style has no texture. applyRankedValues appends only the
     * points for which this returns false.
     */
    private final boolean isRankingMatch(
            LocationInfo2 location, Feature feature, dd_2 styleListener, int zoomLevel) {
        StyleSpec style = this.styleResolver.resolve(location, feature, styleListener, zoomLevel);
        if ((location.flags & 1) != 0) {
            if (!style.hasStrokeStyle() || style.strokeStyle.isDashed()) {
                return true;
            }
        } else if (!style.hasTexture()) {
            return true;
        }
        return false;
    }

    /**
     * Caching needs both the cache object and the runtime config's permission.
     */
    private final boolean isCacheEnabled(RuntimeConfig config) {
        return this.rankingCache != null && config.isCachingAllowed();
    }

    /**
     * Package-private. Each instance creates its own caches, so separate appliers never share
     * cached results.
     */
    LabelAnnotationApplier(
            StyleResolver styleResolver,
            com.google.android.libraries.navigation.internal.ajg.a_2<RuntimeConfig> configSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<String> sessionSupplier,
            RateLimiter counterfactualContext) {
        this.styleResolver = styleResolver;
        this.configSupplier = configSupplier;
        this.sessionSupplier = sessionSupplier;
        this.counterfactualContext = counterfactualContext;
    }
}
