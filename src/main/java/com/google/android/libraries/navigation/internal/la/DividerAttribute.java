/*
 * Names the four divider properties that bindings can set; handlers switch on their declaration
 * order.
 */
package com.google.android.libraries.navigation.internal.la;

import com.google.android.libraries.navigation.internal.bindings.AttributeName;

public enum DividerAttribute implements AttributeName {
    DIVIDER_THICKNESS,
    DIVIDER_COLOR,
    DIVIDER_INSET_START,
    DIVIDER_INSET_END
}
