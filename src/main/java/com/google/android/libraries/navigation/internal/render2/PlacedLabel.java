/*
 * AutoValue value class for one label's placement result: its LayoutSpec, a collidable flag, a
 * priority, a LabelPlacementState, and three as_2-wrapped extras for position, ChainedSource
 * layers and Rect2 source. The three factories differ in how many extras they wrap with as_2.b,
 * and the slots they leave out receive a_2.a cast to as_2. AutoValue_PlacedLabel takes its
 * arguments in the declaration order of the abstract getters, so a reordered getter must be
 * matched in every factory call.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.Position2;
import com.google.android.libraries.navigation.internal.aak.a_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.geometry2.Rect2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.auto.value.AutoValue;

/**
 * Result of a placement calculation.
 */
@AutoValue
public abstract class PlacedLabel {
  public abstract LayoutSpec getLabel();

  /**
   * Filled from each factory's isVariableSize argument, because that argument is second in the
   * constructor call and this is the second getter.
   */
  public abstract boolean isCollidable();

  /** Specifies priority. */
  public abstract int getPriority();

  /** Specifies the placement. */
  public abstract LabelPlacementState getPlacement();

  /** Indicates if this label has been placed. */
  public final boolean isPlaced() {
    // Four states count as placed, including the ones where the secondary part, the tertiary part
    // or both are hidden. Any other LabelPlacementState returns false.
    return getPlacement() == LabelPlacementState.PLACED_FULLY
        || getPlacement() == LabelPlacementState.SECONDARY_HIDDEN
        || getPlacement() == LabelPlacementState.TERTIARY_HIDDEN
        || getPlacement() == LabelPlacementState.SECONDARY_AND_TERTIARY_HIDDEN;
  }

  public abstract as_2<Position2> getPosition();

  public abstract as_2<ChainedSource> getLayers();

  public abstract as_2<Rect2> getSource();

  /** Factory with no position, layers or source; the given position is not used. */
  public static PlacedLabel create(
      LayoutSpec labelData,
      boolean isVariableSize,
      int priority,
      LabelPlacementState placementState,
      Position2 position) {
    // The position slot receives as_2.b applied to null, while the layers and source slots receive
    // a_2.a.
    return new AutoValue_PlacedLabel(
        labelData,
        isVariableSize,
        priority,
        placementState,
        as_2.b(null),
        (as_2) a_2.a,
        (as_2) a_2.a);
  }

  /** Factory with layers and no source. */
  public static PlacedLabel createWithLayers(
      LayoutSpec labelData,
      boolean isVariableSize,
      int priority,
      LabelPlacementState placementState,
      Position2 position,
      ChainedSource layers) {
    // Position and layers are wrapped with as_2.b; the source slot receives a_2.a.
    return new AutoValue_PlacedLabel(
        labelData,
        isVariableSize,
        priority,
        placementState,
        as_2.b(position),
        as_2.b(layers),
        (as_2) a_2.a);
  }

  /**
   * All-field factory.
   */
  public static PlacedLabel createFull(
      LayoutSpec labelData,
      boolean isVariableSize,
      int priority,
      LabelPlacementState placementState,
      Position2 position,
      ChainedSource layers,
      Rect2 bounds) {
    // All three extras are wrapped with as_2.b, so the bounds argument is what getSource returns.
    return new AutoValue_PlacedLabel(
        labelData,
        isVariableSize,
        priority,
        placementState,
        as_2.b(position),
        as_2.b(layers),
        as_2.b(bounds));
  }
}
