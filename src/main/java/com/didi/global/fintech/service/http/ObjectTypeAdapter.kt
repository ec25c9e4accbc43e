/*
 * Turns arbitrary JSON into plain Kotlin values for properties typed as Any. Reading walks the
 * token stream recursively and builds an ArrayList for each array and an insertion-ordered
 * LinkedTreeMap for each object. Numbers become Int, Long or Double through parseNumber. Writing
 * is handed to Gson's own Object adapter, which the companion creates lazily on first use.
 */
package com.didi.global.fintech.service.http

import androidx.annotation.RestrictTo
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Object类型的TypeAdapter：读取时将JSON转换为List、Map、String、数字、Boolean或null，写入时交给Gson默认的Object适配器
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ObjectTypeAdapter : TypeAdapter<Any?>() {

    companion object {
        /**
         * Both the Gson instance and its Object adapter are built on first access, so a read-only
         * use never creates them.
         */
        private val gsonLazy = lazy { Gson() }
        private val objectTypeAdapterLazy: Lazy<TypeAdapter<Any?>> = lazy {
            gson.getAdapter(
                Any::class.java
            )
        }

        private val gson: Gson
            get() = gsonLazy.value

        private val objectTypeAdapter
            get() = objectTypeAdapterLazy.value
    }

    /**
     * The type comes from the literal text. "42" gives Int 42, and "3000000000" exceeds
     * Int.MAX_VALUE, so it stays a Long. "1.5" and "1.5e3" contain a dot and give Double 1.5 and
     * 1500.0.
     */
    private fun parseNumber(value: String): Any {
        return if (value.contains(".")) {
            try {
                value.toDouble()
            } catch (e: Exception) {
                0.0
            }
        } else {
            try {
                val result = value.toLong()
                if (result in Int.MIN_VALUE..Int.MAX_VALUE) result.toInt() else result
            } catch (e: NumberFormatException) {
                // Integers that overflow Long or use exponent form ("1e5") are read as a Double.
                value.toDouble()
            }
        }
    }

    @Throws(IOException::class)
    override fun read(source: JsonReader): Any? {
        return when (source.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list: MutableList<Any?> = ArrayList()
                source.beginArray()
                while (source.hasNext()) {
                    list.add(read(source))
                }
                source.endArray()
                list
            }
            JsonToken.BEGIN_OBJECT -> {
                val map: MutableMap<String, Any?> = LinkedTreeMap()
                source.beginObject()
                while (source.hasNext()) {
                    // The recursion handles nested values to any depth. A repeated key replaces
                    // the value stored under the earlier one.
                    map[source.nextName()] = read(source)
                }
                source.endObject()
                map
            }
            JsonToken.STRING -> source.nextString()
            // The number is taken as raw text, so parseNumber decides its type rather than Gson's
            // default conversion to double.
            JsonToken.NUMBER -> parseNumber(source.nextString())
            JsonToken.BOOLEAN -> source.nextBoolean()
            JsonToken.NULL -> {
                source.nextNull()
                null
            }
            else -> throw IllegalStateException()
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Any?) {
        objectTypeAdapter.write(out, value)
    }
}
