/*
 * Reads an entire file into a String with the default charset, closing the stream afterwards.
 */
package utils

import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset

fun File.fileToString(): String {
    FileInputStream(this).use { inputStream ->
        return String(
            inputStream.readBytes(),
            Charset.defaultCharset()
        )
    }
}
