package com.google.android.libraries.navigation.internal.routestyle;

/** The possible display states of a step. */
public enum StepState {
  /** Selected, with traffic. */
  SELECTED_WITH_TRAFFIC(true),
  /** Unselected, with traffic. */
  UNSELECTED_WITH_TRAFFIC(false),
  /** Selected, uniform color. */
  SELECTED_UNIFORM(true),
  /** Unselected, uniform color. */
  UNSELECTED_UNIFORM(false);

  /** Whether the state is a selected one. */
  public final boolean selected;

  /** Constructs a new {@link StepState}. */
  StepState(boolean selected) {
    // Fixed per constant: the SELECTED_ states carry true and the UNSELECTED_ states carry false.
    this.selected = selected;
  }
}
