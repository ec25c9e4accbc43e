/*
 * Levels of label visibility, from fully shown to both secondary and tertiary parts hidden. Each
 * code becomes LoggingOp.opType, and applyOp switches on that code minus one.
 */
package com.google.android.libraries.navigation.internal.labels;

enum VisibilityLevel {
    FULL(VisibilityCodes.FULL),
    SECONDARY_HIDDEN(VisibilityCodes.SECONDARY_HIDDEN),
    TERTIARY_HIDDEN(VisibilityCodes.TERTIARY_HIDDEN),
    SECONDARY_AND_TERTIARY_HIDDEN(VisibilityCodes.SECONDARY_AND_TERTIARY_HIDDEN);

    public final int code;

    VisibilityLevel(Integer code) {
        this.code = code;
    }
}
