/*
 * Resources subclass that intercepts getText and getString. Once JalneVel is initialized, it sets
 * the base configuration to JalneVel's locale and counts the key when remote collection is on. It
 * then returns the translation stored under the resource entry name. Otherwise it falls back to
 * the packaged text, which debug mode prefixes with the entry name.
 */
package com.didiglobal.dynamicstring.res

import android.content.res.Resources
import com.didiglobal.dynamicstring.JalneVel
import java.util.Locale
import prirotia.StringKeyUseFreqHelper

class JalneVelResources(res: Resources) : Resources(res.assets, res.displayMetrics, res.configuration) {
    /**
     * Kept so applyLocale can update the real configuration and JalneVel.wrapResources can tell
     * whether its cache still matches.
     */
    val baseResources: Resources = res

    private fun reportResource(id: Int) {
        if (!JalneVel.isRemoteEnabled) {
            return
        }
        // Errors from name lookup or counting are swallowed so counting never stops text from
        // being returned.
        try {
            val key = getResourceEntryName(id)
            StringKeyUseFreqHelper.getInstance().countKey(key);
        } catch (e: Exception) {
        }
    }

    private fun lookupTranslation(id: Int): CharSequence? {
        val locale = currentLocale
        val loader = JalneVel.getTranslator()
        return try {
            // The lookup key is the entry name, so R.string.title is looked up as "title"; an
            // unknown id gives null and the caller falls back.
            loader?.getText(locale, getResourceEntryName(id))
        } catch (_: NotFoundException) {
            null
        }
    }

    private val currentLocale: Locale
        get() = JalneVel.currentLocale

    private var appliedLocale: Locale? = null

    /*
    this is executed before accessing the real string
    we need synchronize current locale from provider to base resources;
     */
    private fun applyLocale() {
        val locale = JalneVel.currentLocale
        // Skips updateConfiguration while the locale has not changed since the last call.
        if (locale == appliedLocale) {
            return
        }
        val configuration = baseResources.configuration
        configuration.setLocale(locale)
        baseResources.updateConfiguration(configuration, baseResources.getDisplayMetrics())
        appliedLocale = locale
    }

    override fun getString(id: Int): String {
        return getText(id).toString()
    }

    override fun getText(id: Int): CharSequence {
        // Before initialization, strings come straight from the packaged resources with no locale
        // sync or counting.
        if (!JalneVel.isInitialized) {
            return super.getText(id)
        }
        applyLocale()

        reportResource(id)
        val mapped = lookupTranslation(id)
        if (mapped != null) return mapped

        if (JalneVel.isDebugEnabled) {
            try {
                // Debug output looks like "[title]:Packaged text".
                return "[" + getResourceEntryName(id) + "]:" + super.getText(id)
            } catch (e: NotFoundException) {
                // ignore
            }
        }
        return super.getText(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        // Goes through getString so a translated pattern is formatted, using the JalneVel locale.
        val pattern = getString(id)
        val locale = currentLocale
        // Formats with JalneVel's locale, not the system default.
        return String.format(locale, pattern, *formatArgs)
    }

    override fun getText(id: Int, def: CharSequence?): CharSequence {
        if (!JalneVel.isInitialized) {
            return super.getText(id, def)
        }
        applyLocale()

        reportResource(id)
        val mapped = lookupTranslation(id)
        if (mapped != null) return mapped

        if (JalneVel.isDebugEnabled) {
            try {
                return "[" + getResourceEntryName(id) + "]:" + super.getText(id, def)
            } catch (e: NotFoundException) {
                // ignore
            }
        }
        return super.getText(id, def)
    }
}
