/*
 * Names the six progress indicator properties that ProgressPropertyHandler applies, matched there
 * by each constant's declaration order.
 */
package com.google.android.libraries.navigation.internal.lb;

import com.google.android.libraries.navigation.internal.bindings.AttributeName;

import kotlin.enums.EnumEntriesKt;

public enum ProgressAttribute implements AttributeName {
    INDETERMINATE,
    INDICATOR_COLOR,
    INDICATOR_INSET,
    INDICATOR_SIZE,
    TRACK_COLOR,
    TRACK_THICKNESS;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
