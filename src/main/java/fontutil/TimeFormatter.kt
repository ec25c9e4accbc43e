package fontutil

import com.didichuxing.foundation.io.IoUtils
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** File helpers of the font download: copy a downloaded file into place, close streams quietly. */
object TimeFormatter {
    /** Copies [src] to [dst], or into it when [dst] is a folder; false when the copy fails. */
    @JvmStatic
    fun copyFile(src: File, dst: File): Boolean {
        val target = if (dst.isDirectory) File(dst, src.name) else dst
        return try {
            FileInputStream(src).use { input -> FileOutputStream(target).use { IoUtils.copy(input, it) } }
            true
        } catch (e: java.io.IOException) {
            false
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        IoUtils.closeQuietly(closeable)
    }
}
