package com.android.didi.theme

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The app's theme: its pickers read a page's themed values (theme attributes) for the views. */
class DidiThemeManager private constructor() {

    fun getResPicker(context: Context): ResPicker = ResPicker(context)

    /**
     * The application's start-up call (`CommonStyleInit`). Nothing in the program tells what it
     * would set up: each picker reads the page's theme through the context it is given.
     */
    fun init(application: Application) {
    }

    /** Reads theme attributes through a page's theme. */
    class ResPicker(private val context: Context) {

        /** The colour that the theme attribute [attr] names or holds. */
        fun getColor(attr: Int): Int {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attr, value, true)) {
                throw Resources.NotFoundException("theme attribute 0x" + Integer.toHexString(attr))
            }
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
    }

    companion object {
        private val instance = DidiThemeManager()

        @JvmStatic
        fun getIns(): DidiThemeManager = instance
    }
}
