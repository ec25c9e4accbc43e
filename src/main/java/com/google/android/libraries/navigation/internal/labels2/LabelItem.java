/*
 * Item contract the label getters cast to and read from. The title drives visibility and sizing,
 * the elevated flag drives padding and the outer background, and getSize's color value fills the
 * inner background.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.analytics.Ue3Params;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.colors.ThemeColor;
import com.google.android.libraries.navigation.internal.values.ColorValue;

public interface LabelItem extends ChipItem {
    ThemeColor getIcon();

    Ue3Params getPlace();

    ColorValue getSize();

    CharSequence getTitle();

    CharSequence getDescription();

    boolean isElevated();
}
