/*
 * Color and icon resources for the extra-info strip: day mode uses bgColor and textColor, night
 * mode uses the Dark variants, and icon is the prompt drawable.
 */
package com.didiglobal.ui.widget

import androidx.annotation.DrawableRes

enum class ExtraInfoStyle(
    val bgColor: Int,
    val bgDarkColor: Int,
    val textColor: Int = 2131100216,
    val textColorDark: Int = 2131100216,
    @DrawableRes val icon: Int = 2131232302
) {
    NEUTRAL(2131100210, 2131100211),
    HIGHLIGHT(2131100214, 2131100215),
    SAFETY(2131100212, 2131100213),
    POSITIVE(2130969170, 2131100220),
    NORMAL(
        2131100191,
        2131100210,
        2131100209,
        2131100216,
        2131232303
    )
    ;
}
