/*
 * Turns route segments into polylines through visitor dispatch: resolve hands this renderer to the
 * segment, which calls back the visit method for its own kind, and each visit method builds a
 * polyline through the DensityUtils factory with a style index chosen for that kind. Colored
 * segments reuse two style indexes resolved once in the constructor, while styled segments resolve
 * their index on every build. drawAll then puts finished polylines on the layer obtained from the
 * provider, and clear resets the factory.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.rendering.Polyline;
import com.google.android.libraries.navigation.internal.rendering.PolylineLayer;
import com.google.android.libraries.navigation.internal.styleconstants.StyleIds;
import com.google.android.libraries.navigation.internal.stylemapping.StyleIndexResolver;

import java.util.List;

/** Methods for resolving route segments into styled polylines. */
public final class SegmentRendererImpl implements SegmentRenderer {
  private final DataProvider<PolylineLayer> styleProvider;
  private final StyleIndexResolver indexResolver;
  private final DensityUtils segmentFactory;
  private final int primaryStyleIndex;
  private final int secondaryStyleIndex;

  public SegmentRendererImpl(
      DataProvider<PolylineLayer> styleProvider,
      StyleIndexResolver indexResolver,
      DensityUtils segmentFactory) {
    this.styleProvider = styleProvider;
    this.indexResolver = indexResolver;
    this.segmentFactory = segmentFactory;
    // Resolved once here with the flag false, so colored segments reuse these two indexes instead
    // of resolving on every build.
    primaryStyleIndex = indexResolver.resolve(0, false);
    secondaryStyleIndex = indexResolver.resolve(1, false);
  }

  private Polyline buildStyledSegment(StyledSegment segment, int zIndex) {
    // Unlike the cached indexes, a styled segment's own styleId is resolved on each call, with the
    // flag true.
    int styleIndex = indexResolver.resolve(segment.styleId, true);
    return segmentFactory.create(segment.geometry, styleIndex, zIndex);
  }

  /** Lets the segment dispatch to the matching visit method. */
  @Override
  public final Polyline resolve(SegmentVisitor segment, int zIndex) {
    // The cast holds because every visit method in this class returns the Polyline built by its
    // matching builder.
    return (Polyline) segment.accept(this, zIndex);
  }

  @Override
  public final Object visitStyled(StyledSegment segment, int zIndex) {
    return buildStyledSegment(segment, zIndex);
  }

  @Override
  public final Object visitPlain(PlainSegment segment, int zIndex) {
    return buildPlainSegment(segment, zIndex);
  }

  @Override
  public final Object visitColored(ColoredSegment segment, int zIndex) {
    return buildColoredSegment(segment, zIndex);
  }

  @Override
  public final Object visitComposite(CompositeSegment segment, int zIndex) {
    return buildCompositeSegment(segment, zIndex);
  }

  @Override
  public final void clear() {
    segmentFactory.clear();
  }

  private Polyline buildPlainSegment(PlainSegment segment, int zIndex) {
    return segmentFactory.create(segment.geometry, StyleIds.PLAIN_SEGMENT_STYLE, zIndex);
  }

  @Override
  public final void drawAll(List<Polyline> segments) {
    for (Polyline segment : segments) {
      // Each polyline is removed from the layer and then added, in that order, and the layer is
      // fetched from the provider on each call rather than held in a field.
      styleProvider.get().remove(segment);
      styleProvider.get().add(segment);
    }
  }

  private Polyline buildColoredSegment(ColoredSegment segment, int zIndex) {
    // Only SegmentKind.PRIMARY takes the primary index; every other kind falls to the secondary
    // one.
    int styleIndex = segment.kind == SegmentKind.PRIMARY ? primaryStyleIndex : secondaryStyleIndex;
    return segmentFactory.create(segment.geometry, styleIndex, zIndex);
  }

  private Polyline buildCompositeSegment(CompositeSegment segment, int zIndex) {
    return segmentFactory.create(segment.geometry, segment.primaryStyle, segment.secondaryStyle, zIndex);
  }
}
