/*
 * Exposes styleable attribute arrays together with attribute positions, all fixed once during
 * class initialization, for reading typed attribute values.
 */
package com.google.android.libraries.navigation.internal.resources3;

import com.didiglobal.R$styleable;

/** Defines arrays of styleable attributes and their indices. */
public final class StyleableIds {

  public static final int[] ellipsizedListStyleable = R$styleable.EllipsizedList;

  public static final int ellipsisIndex;

  public static final int[] expandableTextViewStyleable;

  public static final int expandableIndex;

  static {
    ellipsisIndex = 1;
    expandableTextViewStyleable = R$styleable.ExpandableTextView;
    expandableIndex = 0;
  }
}
