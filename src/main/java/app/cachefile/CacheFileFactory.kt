/*
 * Builds a uniquely named file reference inside the app cache directory from a random UUID.
 */
package app.cachefile

import android.content.Context

import java.io.File
import java.util.UUID

object CacheFileFactory {
    fun createCacheFile(context: Context):File {
        val u = UUID.randomUUID().toString()
        return File(context.cacheDir, u)
    }
}
