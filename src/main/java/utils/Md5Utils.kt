/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hex through okio's
 * ByteString. For example, the 16-byte digest always becomes 32 hex characters.
 */
package utils

import okio.ByteString
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Md5Utils {
    companion object Hasher {
        fun digestHex(input: String): String {
            try {
                val digest = MessageDigest.getInstance("MD5")
                val hash = digest.digest(input.toByteArray(charset("UTF-8")))
                return ByteString.of(*hash).hex()
            } catch (e: NoSuchAlgorithmException) {
                // Java platforms are required to provide MD5, so this is treated as impossible.
                throw AssertionError(e)
            } catch (e: UnsupportedEncodingException) {
                throw AssertionError(e)
            }
        }
    }
}
