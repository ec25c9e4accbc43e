/*
 * Themed context wrapper whose getResources returns one JalneVelResources over the base resources.
 * It is built on first access and reused for the wrapper's lifetime, so code using this context
 * reads strings that JalneVel can replace.
 */
package com.didiglobal.dynamicstring.res

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper

class JalneVelContextWrapper private constructor(
    context: Context
) : ContextThemeWrapper(context, context.applicationInfo.theme) {
    companion object Factory {
        fun wrap(context: Context) : JalneVelContextWrapper {
            return JalneVelContextWrapper(context)
        }
    }

    private val lazyResources by lazy {
        // Reads the base resources only on first use, not during construction.
        JalneVelResources(super.getResources())
    }

    private fun resolveResources(): Resources {
        return lazyResources
    }

    override fun getResources(): Resources {
        return resolveResources()
    }
}
