/*
 * Declares a single callback that receives a ChipAccessibilityInfo together with a UnitEnum in one
 * dispatch call.
 */
package com.google.android.libraries.navigation.internal.callbacks;

import com.google.android.libraries.navigation.internal.navstate.UnitEnum;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

public interface EventCallback {
    void dispatch(ChipAccessibilityInfo eventChipAccessibilityInfo, UnitEnum unitEnum);
}
