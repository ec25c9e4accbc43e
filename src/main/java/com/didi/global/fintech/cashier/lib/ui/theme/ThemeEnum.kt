package com.didi.global.fintech.cashier.lib.ui.theme

/**
 * The cashier screens' themes; [type] is the value of the host's ThemeType.
 */
enum class ThemeEnum(val type: String) {
    THEME_99("99"),
    THEME_GLOBAL("global"),
    THEME_GLOBAL_SODA("global_soda"),
    THEME_99_SODA("99_soda"),
    THEME_99_DRIVER("99_driver"),
    THEME_GLOBAL_DRIVER("global_driver"),
    THEME_99_SODA_RIDER("99_soda_rider"),
    THEME_GLOBAL_SODA_RIDER("global_soda_rider"),
    THEME_LATOUR("latour");

    /** The global (not 99) themes. */
    fun global(): Boolean = name.startsWith("THEME_GLOBAL")

    companion object {
        /** The theme of that type; an unknown type gives THEME_99. */
        @JvmStatic
        fun get(type: String?): ThemeEnum = values().firstOrNull { it.type == type } ?: THEME_99
    }
}
