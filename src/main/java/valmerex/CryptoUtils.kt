package valmerex

import android.util.Base64
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Methods used to perform cryptographic functions.
 */
object CryptoUtils {
    /**
     * Convert an array of bytes to a hex String representation.
     */
    private fun bytesToHex(buf: ByteArray): String {
        val strbuf = StringBuffer()
        for (i in buf.indices) {
            val hex: String = Integer.toHexString(buf[i].toInt())
            val len: Int = hex.length
            // Negative bytes give "ffffffxx"; keep only the last two digits
            if (len > 3) strbuf.append(hex.substring(6)) else if (len < 2) strbuf.append("0$hex") else strbuf.append(hex)
        }
        return strbuf.toString()
    }

    /**
     * Encrypt data using AES method and ECB method mode.
     *
     * @param dataToEncrypt The data to encrypt.
     * @param secretKey The secret key to be used for encryption.
     * @return The Base64 encoded AES encrypted data, or an empty string on failure.
     */
    fun encryptAes(dataToEncrypt: String, secretKey: String): String {
        return try {
            val aesKey = SecretKeySpec(secretKey.toByteArray(), "AES/ECB/PKCS7Padding")
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, aesKey)
            val encrypted = cipher.doFinal(dataToEncrypt.toByteArray())
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Encrypt data using AES method and CBC method mode.
     *
     * @param dataToEncrypt The data to encrypt.
     * @param secretKey The secret key to be used for encryption.
     * @return The Base64 encoded AES encrypted data, or an empty string on failure.
     */
    fun encryptAesCbc(dataToEncrypt: String, secretKey: String, iv: ByteArray ): String {
        return try {
            val aesKey = SecretKeySpec(secretKey.toByteArray(), "AES/CBC/PKCS5Padding")
            val ivspec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivspec)
            val encrypted = cipher.doFinal(dataToEncrypt.toByteArray())
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Encrypt data using RSA method and PKCS1 padding.
     *
     * @param dataToEncrypt The data to encrypt.
     * @param publicKey The given public key to perform encryption.
     * @return The RSA encrypted data.
     */
    fun encryptRsa(dataToEncrypt: String, publicKey: String): String {
        var encryptedDataToReturn = ""
        try {
            val kf: KeyFactory = KeyFactory.getInstance("RSA")

            val finalPublicKey = publicKey.trim { it <= ' ' }

            val decoded = Base64.decode(finalPublicKey.toByteArray(), 0)
            val pk = kf.generatePublic(X509EncodedKeySpec(decoded))
            val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, pk)
            val encodedData: ByteArray = Base64.encode(dataToEncrypt.toByteArray(), Base64.NO_WRAP)
            encryptedDataToReturn = String(Base64.encode(cipher.doFinal(encodedData), Base64.NO_WRAP))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return encryptedDataToReturn.replace("(\\r|\\n)".toRegex(), "")
    }

    /**
     * Create a random key as a hex string.
     */
    fun generateRandomKey(): String {
        val rand = SecureRandom()
        val key = ByteArray(8)
        rand.nextBytes(key)
        return bytesToHex(key)
    }


    /**
     * Create an AES key
     */
    fun generateAesKey(): String {
        return try {
            val keyGenerator = KeyGenerator.getInstance("AES")
            keyGenerator.init(128)
            val aesKey: SecretKey = keyGenerator.generateKey()
            bytesToHex(aesKey.encoded)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
