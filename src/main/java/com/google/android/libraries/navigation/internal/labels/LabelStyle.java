package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.spatialindex.IndoorMapTarget;

/**
 * Holds an optional label target and an optional anchor.
 */
public abstract class LabelStyle {
  public abstract IndoorMapTarget getLabel();

  public abstract Polyline getAnchor();

  /**
   * Presence means non-null only; an empty polyline still counts as an anchor.
   */
  public final boolean hasAnchor() {
    return getAnchor() != null;
  }

  public final boolean hasLabel() {
    return getLabel() != null;
  }

  /**
   * Returns true if there is neither a label nor an anchor.
   */
  public final boolean isEmpty() {
    return !hasLabel() && !hasAnchor();
  }

  /**
   * Either argument may be null. isEmpty() is true only when both are.
   */
  public static LabelStyle create(
      IndoorMapTarget label,
      Polyline anchor) {
    return new LabelPosition(label, anchor);
  }
}
