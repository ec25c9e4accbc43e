package com.google.android.libraries.navigation.internal.support;

import android.content.Context;

import com.google.android.libraries.navigation.internal.preferences.ServicePreferencesUtil;
import com.google.android.libraries.navigation.internal.settings.ServiceSettings.ToggleSettings;
import com.google.android.libraries.navigation.internal.settings.ServiceSettings.ToggleSettings.ToggleState;

public class ServiceStatusChecker {

  /**
   * Reads the stored toggle settings and determines whether any of the toggles is on.
   * @param context Context used to read the settings.
   * @return true if at least one toggle is {@link ToggleState#ON}.
   */
  public static boolean areAllServicesOn(Context context) {
    ToggleSettings at = ServicePreferencesUtil.getToggleSettings(context);
    // forNumber gives null for a stored number with no matching state; orUnknown turns that into
    // UNKNOWN, so such a toggle never counts as ON.
    ToggleState googleLocation = orUnknown(ToggleState.forNumber(at.firstToggleState));
    // True as soon as any one of the four toggles is ON; the remaining toggles are then not read.
    if ((googleLocation == ToggleState.ON)
          || orUnknown(ToggleState.forNumber(at.secondToggleState)) == ToggleState.ON
          || orUnknown(ToggleState.forNumber(at.thirdToggleState)) == ToggleState.ON
          || orUnknown(ToggleState.forNumber(at.fourthToggleState)) == ToggleState.ON) {
      return true;
    }
    return false;
  }

  /** Maps an unrecognized state to {@link ToggleState#UNKNOWN}. */
  private static ToggleState orUnknown(ToggleState state) {
    return state == null ? ToggleState.UNKNOWN : state;
  }
}
