/*
 * Names the attributes that CueViewBinder applies to step cue, next-turn, maneuver and multi-icon
 * views; each constant selects one case in the switch of its applyProperty.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import com.google.android.libraries.navigation.internal.bindings.AttributeName;

/** Property names supported by the {@link CueViewBinder}. */
public enum CueProperty implements AttributeName {
  ALLOW_TWO_LINES,
  INCLUDE_FONT_PADDING,
  MANEUVER,
  MANEUVER_COLOR,
  MULTI_ICON_VIEW_ICONS,
  NEXT_TURN_TEXT_VIEW_STYLE,
  SHOW_SINGLE_CUE,
  STEP_CUE,
  STEP_CUE_FIRST_ROW_TEXT_SIZE,
  STEP_CUE_SECOND_ROW_TEXT_SIZE,
  STEP_CUE_SECONDARY_TEXT_COLOR,
  STEP_CUE_SHOWING_POLICY,
  STEP_CUE_VIEW_STYLE,
  TEXT_COLOR,
  TYPEFACE,
}
