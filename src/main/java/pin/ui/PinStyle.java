/*
 * Supplies a text color int and drawable resource ids for an icon in its normal and pressed
 * states.
 */
package pin.ui;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public interface PinStyle {
    @ColorInt
    int getTextColor();

    @DrawableRes
    int getIconRes();

    @DrawableRes
    int getIconPressedRes();
}
