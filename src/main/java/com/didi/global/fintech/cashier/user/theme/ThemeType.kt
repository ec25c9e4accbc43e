package com.didi.global.fintech.cashier.user.theme

/**
 * The cashier theme that the host app picks at init; [type] names the matching UI theme.
 */
enum class ThemeType(val type: String) {
    THEME_99("99"),
    THEME_GLOBAL("global"),
    THEME_GLOBAL_SODA("global_soda"),
    THEME_99_SODA("99_soda"),
    THEME_99_DRIVER("99_driver"),
    THEME_GLOBAL_DRIVER("global_driver"),
    THEME_99_SODA_RIDER("99_soda_rider"),
    THEME_GLOBAL_SODA_RIDER("global_soda_rider"),
    THEME_LATOUR("latour");

    fun latour(): Boolean = this == THEME_LATOUR
}
