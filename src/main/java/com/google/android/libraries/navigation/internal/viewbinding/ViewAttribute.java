/*
 * Lists sixteen attribute names as constants implementing AttributeName. It adds no fields or
 * methods, so each constant's ordinal is its position in the list.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import com.google.android.libraries.navigation.internal.bindings.AttributeName;

/**
 * A list of attribute names available in bindings.
 */
public enum ViewAttribute implements AttributeName {
  CORNER_RADIUS,
  ICON,
  ICON_SIZE,
  ICON_GRAVITY,
  ICON_PADDING,
  ICON_TINT,
  BACKGROUND_TINT_LIST,
  BACKGROUND_COLOR,
  RIPPLE_COLOR,
  STROKE_COLOR,
  STROKE_WIDTH,
  CHECKABLE,
  ELEVATION,
  INSET_TOP,
  INSET_BOTTOM,
  ICON_TINT_MODE,
}
