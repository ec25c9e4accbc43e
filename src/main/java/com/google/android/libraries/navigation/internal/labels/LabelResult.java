package com.google.android.libraries.navigation.internal.labels;

/**
 * Result of creating a point label, optionally carrying an {@link AnchoredLabel}.
 */
public final class LabelResult {

  /**
   * EMPTY and INVISIBLE both carry a null label. Only reference identity tells them apart.
   */
  public static final LabelResult EMPTY = new LabelResult(null);

  public static final LabelResult INVISIBLE = new LabelResult(null);

  public final AnchoredLabel pickTarget;

  private LabelResult(AnchoredLabel picking) {
    pickTarget = picking;
  }

  /**
   * Wraps the given label in a new result.
   */
  public static LabelResult of(AnchoredLabel picking) {
    return new LabelResult(picking);
  }

}
