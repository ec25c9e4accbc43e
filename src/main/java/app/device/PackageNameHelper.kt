/*
 * Returns the application context's package name, or an empty string for a null context.
 */
package app.device

import android.content.Context

object PackageNameHelper {

    @JvmStatic
    fun getPackageName2(context: Context?) =
        if (context == null) ""
        else context.applicationContext.packageName
}
