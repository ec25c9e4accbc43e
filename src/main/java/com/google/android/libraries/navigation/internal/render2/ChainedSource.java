/*
 * AutoValue value class holding one required Rect2 and two more Rect2 values wrapped in as_2, with
 * generated equals and hashCode.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.geometry2.Rect2;
import com.google.auto.value.AutoValue;

/** Primary bounds with optional secondary and tertiary bounds. */
@AutoValue
public abstract class ChainedSource {
  public abstract Rect2 getPrimary();

  public abstract as_2<Rect2> getSecondary();

  public abstract as_2<Rect2> getTertiary();

  /**
   * textBounds becomes the primary; box and clippedIcon pass through as_2.b into secondary and
   * tertiary, in that order.
   */
  public static ChainedSource create(Rect2 textBounds, Rect2 box, Rect2 clippedIcon) {
    return new AutoValue_ChainedSource(
        textBounds, as_2.b(box), as_2.b(clippedIcon));
  }
}
