/*
 * Declares the read-only contract for a label feature that the cache and comparison helpers in
 * this package read. It covers identity (a feature id, optional label text and an optional
 * LayoutSpec key), plus location, style, ordering numbers and many boolean flags. The interface
 * has no setters. Restyling goes through three with-methods that take a LayoutSpec and return a
 * Feature. LabelCache treats a feature id of 0 as having no id and falls back to the label text.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.GeoLocation;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.clientinfo.CameraHint;
import com.google.android.libraries.navigation.internal.featuredata.FeatureDetails;
import com.google.android.libraries.navigation.internal.featuredata.Section;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.SegmentInfo;
import com.google.android.libraries.navigation.internal.messages4.SearchResultLabel;
import com.google.android.libraries.navigation.internal.rendering.ColorTheme;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.List;

public interface Feature {
    int getCount();

    GeoLocation getLocation();

    boolean isCollapsed();

    float getScale();

    boolean isHighlighted();

    boolean isFrozen();

    boolean isDraggable();

    int getDepth();

    boolean isHovered();

    boolean isItalic();

    Optional<CameraHint> getImage();

    /**
     * A present key is the LabelCache byStyle key, and FeatureUtil.isStyleChanged requires it on
     * both features.
     */
    Optional<LayoutSpec> getKey();

    float getOpacity();

    Optional<List<Feature>> getChildren();

    LayoutSpec getStyle();

    boolean isExpanded();

    boolean isRemovable();

    boolean isAnchored();

    /**
     * LabelCache.addEntry refuses to cache a feature for which this returns true.
     */
    boolean isTemporary();

    boolean isExtruded();

    /**
     * Zero means no id: LabelCache then keys the feature by getLabelText instead, and
     * isStyleChanged does not match on a zero id.
     */
    long getFeatureId();

    int getPriority();

    Feature getParent();

    boolean isSelected();

    boolean isAboveThreshold(float minScale);

    boolean isOpaque();

    boolean isShadowed();

    boolean isFlat();

    Feature withStyleAt(LayoutSpec style, int prevIndex, LabelStyle prevRenderStyle);

    boolean isCollapsible();

    boolean isOutlined();

    boolean isFocusable();

    boolean isBold();

    Optional<Section> getMarker();

    int getZIndex();

    int getEnd();

    boolean isPinned();

    boolean isUnderlined();

    Feature withSecondaryStyle(LayoutSpec selectedStyle);

    boolean isRelative();

    boolean isDetached();

    Optional<String> getDescription();

    boolean isEnabled();

    ColorTheme.Mode getColor();

    boolean isReady();

    boolean isVisible();

    SegmentInfo getLayout();

    /**
     * Compared by FeatureUtil.isStyleChanged; an absent value on either side makes that method
     * return false.
     */
    Optional<IntPair> getCategory();

    int getIndex();

    boolean isRotated();

    Optional<String> getLabelText();

    /**
     * When true, LabelCache keeps the feature out of its id and name maps, so it can only be
     * matched by index.
     */
    boolean isHiddenLabel();

    boolean isClickable();

    int getStart();

    boolean isLocked();

    MapType2 getTransform();

    boolean isEditable();

    Optional<SearchResultLabel> getSearchResultLabel();

    int getLevel();

    boolean isLoaded();

    boolean hasIcon();

    boolean isStale();

    boolean hasText();

    boolean isRequired();

    boolean isMultiline();

    Feature withStyle(LayoutSpec stateSpec);

    boolean isCached();

    LabelStyle getRenderStyle();

    FeatureDetails.FeatureCase getTextStyle();
}
