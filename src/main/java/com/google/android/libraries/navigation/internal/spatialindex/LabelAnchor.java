/*
 * Pairs a tie point with a text justification behind an abstract type whose instances come from
 * create and are built as LabelAnchorImpl, while toString prints both enum names.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.base.MoreObjects;
import com.google.android.libraries.navigation.internal.style.Placement.TiePoint;
import com.google.android.libraries.navigation.internal.style.TextOptions.Justification;

/**
 * Each label anchor is a combination of a {@link Justification} and {@link TiePoint}.
 */
public abstract class LabelAnchor {
  public abstract TiePoint getTiePoint();

  public abstract Justification getJustification();

  public static LabelAnchor create(TiePoint tiePoint, Justification justification)
  {
    return new LabelAnchorImpl(
      tiePoint,
      justification
    );
  }

  @Override
  public final String toString() {
    // Both getters must return non-null values here, since name() is called on each result.
    return MoreObjects.toStringHelper("")
      .add("tiePoint", getTiePoint().name())
      .add("justification", getJustification().name())
      .toString();
  }
}
