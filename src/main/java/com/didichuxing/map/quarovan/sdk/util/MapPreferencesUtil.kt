/*
 * Exposes a static shortcut that returns SettingsProvider's instance for a context as
 * PermissionSettings.
 */
package com.didichuxing.map.quarovan.sdk.util

import android.content.Context
import settings.PermissionSettings
import settings.SettingsProvider

class MapPreferencesUtil {
    companion object {
        fun getMapPreferences(context: Context) : PermissionSettings {
            return SettingsProvider.getInstance(context)
        }
    }
}
