/*
 * Converts objects to and from bytes with Java object streams. Any stream failure is wrapped in
 * IllegalStateException, and the cause is kept.
 */
package driver.serial

import serialization.Serialization.Serializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class JavaSerializer : Serializer {

    override fun serialize(obj: Any): ByteArray {
        var result: ByteArray? = null
        try {
            ByteArrayOutputStream().use { bos ->
                ObjectOutputStream(bos).use { oos ->
                    oos.writeObject(obj)
                    oos.flush()
                    // The bytes are copied after the flush and inside the stream scope, so the
                    // buffered object data is complete.
                    result = bos.toByteArray()
                }
            }
        } catch (e: IOException) {
            // a failed write is reported with its original cause
            throw IllegalStateException("Serialization failed", e)
        }
        return result!!
    }

    /**
     * Any Exception is wrapped, including ClassNotFoundException from readObject. A null object
     * read back makes the final non-null assertion throw.
     */
    override fun deserialize(bytes: ByteArray): Any {
        var result: Any? = null
        try {
            ByteArrayInputStream(bytes).use { bis ->
                ObjectInputStream(bis).use { ois -> result = ois.readObject() }
            }
        } catch (e: Exception) {
            // a failed read is reported with its original cause
            throw IllegalStateException("Deserialization failed", e)
        }
        return result!!
    }

}
