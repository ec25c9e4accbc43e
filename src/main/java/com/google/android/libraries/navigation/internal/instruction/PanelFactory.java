package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.events3.GuidedNavState;
import com.google.android.libraries.navigation.internal.instructionmodel.Panel;
import com.google.android.libraries.navigation.internal.sv.Trip;

/** Builder for constructing a new Panel instance from guidance updates. */
public interface PanelFactory {
  /**
   * Combines the trip progress with the raw guidance state into one panel.
   */
  Panel createPanel(Trip tripProgress, GuidedNavState status);
}
