/*
 * Names a Function from ChipAccessibilityInfo to ChipAccessibilityInfo, so such transforms can be
 * passed around under one type.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

public interface StreamConverter
    extends Function<ChipAccessibilityInfo, ChipAccessibilityInfo> {}
