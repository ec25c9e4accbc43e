/*
 * Picks the primary locale from a context's configuration, by API level.
 */
package com.google.android.libraries.navigation.internal.time

import android.content.Context
import android.os.Build
import java.util.Locale

class LocaleResolver {
    fun resolveLocale(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Index 0 is the user's top-priority locale.
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }

}
