package titleconfig

import config.ConfigManager

/**
 * Whether the home sheet's trip picker card shows its default subtitle instead of the one the
 * server sends: the configured mode, above 0 for the default one.
 */
object DefaultTitleConfig {

    @JvmStatic
    fun mode(): Int = ConfigManager.getInstance().tripPickerDefaultTitleMode
}
