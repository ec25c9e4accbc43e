/*
 * Turns a point feature into a pooled AnchoredLabel. layout builds up to three LabelLayouts: the
 * primary annotation, a secondary annotation when value 2 of the style's bitField is set, and the
 * marker's annotation. It then gathers anchor rules, alignment, icon anchor mode and an optional
 * multiline renderer, and passes them all to AnchoredLabel.initialize. Any layout that fails to
 * build returns EMPTY. A primary layout with no elements returns INVISIBLE, while empty secondary
 * or marker layouts are simply dropped.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.LabelDrawable;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.BuiltCollection;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.featuredata.Extensions;
import com.google.android.libraries.navigation.internal.featuredata.ItemList;
import com.google.android.libraries.navigation.internal.featuredata.Section;
import com.google.android.libraries.navigation.internal.featuredata.SpotlightItem;
import com.google.android.libraries.navigation.internal.gesture2.RenderOptions;
import com.google.android.libraries.navigation.internal.glyphs.GlyphCache;
import com.google.android.libraries.navigation.internal.labels4.LabelFactory;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.hh.ObjectPool;
import com.google.android.libraries.navigation.internal.render2.MapOverlay;
import com.google.android.libraries.navigation.internal.rendering.RenderEnvironment;
import com.google.android.libraries.navigation.internal.rendering.RenderSettings;
import com.google.android.libraries.navigation.internal.spatialindex.AnchorMode;
import com.google.android.libraries.navigation.internal.spatialindex.LabelAnchor;
import com.google.android.libraries.navigation.internal.spatialindex.LabelEntries;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class PointLabelProvider extends LabelRendererFactory {
    /**
     * Converts styles into the multiline renderer for multiline features.
     */
    private final RenderOpConverter styleLookup;

    public PointLabelProvider(MemoryManager manager, RenderOpConverter converter) {
        super(manager, ObjectPool.PoolType.POINTS_LABELS);
        this.styleLookup = converter;
    }

    /**
     * Gives no anchor without a marker, the default anchor when the marker has no spans, and
     * otherwise the first span's position.
     */
    private static AnchorPlacement resolveAnchor(Feature feature, ImmutableList<LabelAnchor> list) {
        if (!feature.getMarker().isPresent()) {
            return null;
        }
        if (list.isEmpty()) {
            return AnchoredLabel.defaultAnchor;
        }
        return AnchoredLabel.getAnchorFromProto(list.get(0).getAnchorPosition());
    }

    private static AnchoredLabel newLabelPlacement() {
        return new AnchoredLabel();
    }

    @Override // com.google.android.libraries.navigation.internal.labels.LabelRendererFactory
    protected final LabelRenderer createPlacement() {
        return newLabelPlacement();
    }

    /**
     * Only multiline features get a renderer. If the feature's own style yields none, the style
     * stored under its key is tried.
     */
    private static MapOverlay resolveStyle(Feature feature, RenderOpConverter converter) {
        if (!feature.isMultiline()) {
            return null;
        }
        MapOverlay nullableStyle = converter.createRenderer(feature.getStyle());
        // Fall back to the style stored under the feature's key.
        if (nullableStyle == null && feature.getKey().isPresent()) {
            nullableStyle = converter.createRenderer((LayoutSpec) feature.getKey().get());
        }
        return nullableStyle;
    }

    /**
     * Applies only when value 2 of the style's bitField is set. The first rule's anchor wins; with
     * no rules, the style's anchorPosition is used, and unknown numbers fall back to
     * CENTER_LEFT_TO_CENTER_RIGHT.
     */
    private static AnchorPlacement resolveAlignment(
            Feature feature, ImmutableList<LabelAnchor> list) {
        boolean z = true;
        if ((feature.getStyle().bitField & 2) == 0) {
            z = false;
        }
        if (!z) {
            return null;
        }
        if (list.isEmpty()) {
            LayoutSpec.AnchorPosition forNumber = LayoutSpec.AnchorPosition.forNumber(feature.getStyle().anchorPosition);
            if (forNumber == null) {
                forNumber = LayoutSpec.AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT;
            }
            return AnchoredLabel.getAnchorFromProto(forNumber);
        }
        return AnchoredLabel.getAnchorFromProto(list.get(0).getAnchorPosition());
    }

    /**
     * Precedence: the style spec's icon anchor, then the decoration's alignment when its flag is
     * set, otherwise DEFAULT. A null decoration reads as the default instance, and an unknown
     * alignment reads as CENTER.
     */
    private static AnchorMode resolveMode(Feature feature, StyleSpec styleSpec) {
        if (styleSpec != null && styleSpec.hasIconAnchor()) {
            return AnchorMode.of(styleSpec.iconAnchor);
        }
        Decoration decoration = feature.getStyle().decoration;
        if (decoration == null) {
            decoration = Decoration.defaultInstance;
        }
        boolean z = true;
        if ((decoration.first & 2) == 0) {
            z = false;
        }
        if (!z) {
            return AnchorMode.DEFAULT;
        }
        Decoration decoration2 = feature.getStyle().decoration;
        if (decoration2 == null) {
            decoration2 = Decoration.defaultInstance;
        }
        Decoration.Alignment forNumber = Decoration.Alignment.forNumber(decoration2.fifth);
        return AnchorMode.of(forNumber == null ? Decoration.Alignment.CENTER : forNumber);
    }

    /**
     * Anchors from the stop extension come first, followed by the style spec's labelAnchors, all
     * in one list.
     */
    private static ImmutableList<LabelAnchor> collectRules(
            Feature feature, StyleSpec styleSpec) {
        ListBuilder builder = new ImmutableListBuilder<>();
        ProtoMessage.ExtendableMessage style = feature.getStyle();
        ProtoMessage.GeneratedExtension<LayoutSpec, ItemList> stopExtension = Extensions.stopExtension;
        ProtoMessage.GeneratedExtension extension = ProtoMessage.checkExtension(stopExtension);
        style.verifyExtension(extension);
        // Anchors from the stop extension come before the style spec's own anchors.
        if (style.extensions.hasField(extension.descriptor)) {
            ProtoMessage.ExtendableMessage currentStyle = feature.getStyle();
            ProtoMessage.GeneratedExtension currentExtension = ProtoMessage.checkExtension(stopExtension);
            currentStyle.verifyExtension(currentExtension);
            // A stored null reads as the extension's default value.
            Object value = currentStyle.extensions.getField(currentExtension.descriptor);
            builder.add(LabelEntries.toLabelEntriesFromSpec((ItemList) (value
                    == null ? currentExtension.defaultValue : currentExtension.convertValue(value))));
        }
        builder.add(styleSpec.labelAnchors);
        return ((BuiltCollection) builder.build()).asList();
    }

    /**
     * One anchor per marker entry. Unknown level numbers become CENTER_LEFT_TO_CENTER_RIGHT and
     * unknown mode numbers become LEFT_JUSTIFY.
     */
    private static ImmutableList<LabelAnchor> collectSpans(Feature feature) {
        Optional<Section> marker = feature.getMarker();
        if (!marker.isPresent()) {
            return ImmutableList.of();
        }
        ListBuilder builder = new ImmutableListBuilder<>();
        for (SpotlightItem spotlightItem : marker.get().entries) {
            LayoutSpec.AnchorPosition forNumber = LayoutSpec.AnchorPosition.forNumber(spotlightItem.level);
            if (forNumber == null) {
                forNumber = LayoutSpec.AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT;
            }
            Annotation2.Justification forNumber2 = Annotation2.Justification.forNumber(spotlightItem.mode);
            if (forNumber2 == null) {
                forNumber2 = Annotation2.Justification.LEFT_JUSTIFY;
            }
            builder.add(LabelAnchor.create(forNumber, forNumber2));
        }
        return ((BuiltCollection) builder.build()).asList();
    }

    public final LabelResult layout(Feature feature, int index, int limit, RenderEnvironment environment, RenderOptions renderOptions, LabelFactory labelFactory, GlyphCache.Listener listener, Resources resources, RenderSettings renders, boolean enableAlts) {
        LabelLayout create;
        AnchorPlacement resolveAlignment;
        LabelLayout ailments;
        Annotation2 primaryMark = feature.getStyle().primaryAnnotation;
        if (primaryMark == null) {
            primaryMark = Annotation2.defaultInstance;
        }
        // The primary layout is built with no anchor rules. Its result decides early exits before
        // any style spec lookup.
        LabelLayout before = LabelLayout.create(primaryMark, feature, index, ImmutableList.of(), resources, environment, renderOptions, labelFactory, listener, renders, enableAlts);
        if (before == null) {
            return LabelResult.EMPTY;
        }
        if (before.elements.isEmpty()) {
            return LabelResult.INVISIBLE;
        }
        StyleSpec styleSpec = labelFactory.getStyleSpec(feature, index);
        ImmutableList<LabelAnchor> computeRules = collectRules(feature, styleSpec);
        // The secondary layout uses the collected rules. It turns into EMPTY if it fails to build,
        // and is dropped if it has no elements.
        if ((feature.getStyle().bitField & 2) != 0) {
            primaryMark = feature.getStyle().secondaryAnnotation;
            if (primaryMark == null) {
                primaryMark = Annotation2.defaultInstance;
            }
            create = LabelLayout.create(primaryMark, feature, index, computeRules, resources, environment, renderOptions, labelFactory, listener, renders, enableAlts);
            if (create == null) {
                return LabelResult.EMPTY;
            }
            if (create.elements.isEmpty()) {
                create = null;
            }
        } else {
            create = null;
        }
        resolveAlignment = resolveAlignment(feature, computeRules);
        ImmutableList<LabelAnchor> spans = collectSpans(feature);
        AnchorPlacement resolveAnchor = resolveAnchor(feature, spans);
        if (feature.getMarker().isPresent()) {
            primaryMark = feature.getMarker().get().annotation;
            if (primaryMark == null) {
                primaryMark = Annotation2.defaultInstance;
            }
            // The marker layout uses the span anchors and follows the same EMPTY-or-drop rule as
            // the secondary layout.
            ailments = LabelLayout.create(primaryMark, feature, index, spans, resources, environment, renderOptions, labelFactory, listener, renders, enableAlts);
            if (ailments == null) {
                return LabelResult.EMPTY;
            }
            if (ailments.elements.isEmpty()) {
                ailments = null;
            }
        } else {
            ailments = null;
        }
        AnchorMode resolveMode = resolveMode(feature, styleSpec);
        LabelDrawable makeFactory = AnchoredLabel.access$16000(feature);
        // Reuses a placement from the pool, which initialize then fills from every resolved part.
        AnchoredLabel anchoredLabel = (AnchoredLabel) obtainPlacement();
        MapOverlay resolveStyle = resolveStyle(feature, this.styleLookup);
        AnchoredLabel.initialize(anchoredLabel, feature, styleSpec, limit, Checks.checkNotNull(feature.getRenderStyle().getPosition()), before, resolveMode, create, ailments, resolveAlignment, resolveAnchor, feature.hasText(), feature.isHovered(), makeFactory, renders, resolveStyle, computeRules, spans, enableAlts);
        return LabelResult.of(anchoredLabel);
    }
}
