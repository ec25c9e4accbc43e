package com.didiglobal.ui.text

/**
 * The kit's text styles: a size in sp and a font style (the flags that GlobalTextHelper reads:
 * 4 regular, 8 medium, 32 bold). The order is the one of the `global_text_style` attribute.
 */
enum class GlobalTextStyle(val fontSize: Int, val fontStyle: Int) {
    DF0(24, 32),
    DF1(20, 32),
    DF2(18, 32),
    DF3(18, 4),
    DF4(16, 32),
    DF5(16, 4),
    DF6(14, 4)
}
