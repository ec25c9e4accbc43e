/*
 * Reads an entire stream into a byte array, closing it afterwards, and returns null after logging
 * if anything throws.
 */
package file

import app.logging2.LoggerFacade
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object FileUtils {
    private val logger = LoggerFacade.getLogger("FileUtils")

    @JvmStatic
    fun readBytes(inputStream: InputStream) = try {
        BufferedInputStream(inputStream).use {
            ByteArrayOutputStream().use { outputStream ->
                var len = 0
                val buffer = ByteArray(1024)
                // Copies 1024-byte chunks until read returns -1, writing only the len bytes
                // actually filled.
                while (it.read(buffer).also { size -> len = size } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.toByteArray()
            }
        }
    } catch (ioe: Exception) {
        logger.error("read IO exception: ", ioe)
        null
    }
}
