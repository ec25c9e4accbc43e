/*
 * Wraps a shared Gson instance so conversions never throw. Failed parses give null, and failed
 * serialization gives a fixed fallback string. The reified overloads differ in how they pass the
 * target type. T::class.java loses type arguments, while the TypeToken variants keep them, so
 * targets such as List<Foo> keep their element type.
 */
package com.didi.payment.base.utils.ktx

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

object GsonKtx {
    @JvmStatic
    val gson = Gson()

    /**
     * 不对html字符进行转化
     */
    private val disableHtmlEscapingGson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    /**
     * fromJson，解析失败时返回 null
     */
    inline fun <reified T> fromJson(json: String?): T? {
        // TextUtils.isEmpty treats both null and "" as missing, whereas toTypeBean checks only for
        // null.
        return if (TextUtils.isEmpty(json)) null else try {
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun toJson(obj: Any?, isReturnObjIfException: Boolean = true): String {
        return try {
            gson.toJson(obj)
        } catch (e: Exception) {
            // The fallback is "{}" by default, or "[]" when isReturnObjIfException is false.
            if (isReturnObjIfException) "{}" else "[]"
        }
    }

    fun toJsonDisableHtmlEscaping(obj: Any?, isReturnObjIfException: Boolean = true): String {
        return try {
            // Unlike toJson, characters such as <, > and & are written literally instead of as
            // unicode escapes.
            disableHtmlEscapingGson.toJson(obj)
        } catch (e: Exception) {
            if (isReturnObjIfException) "{}" else "[]"
        }
    }

    inline fun <reified T> toTypeBean(json: String?): T? {
        return if (json == null) null else try {
            // The anonymous TypeToken subclass captures the full reified type, including its type
            // arguments.
            gson.fromJson(json,
                object: TypeToken<T>(){}.type)
        } catch (e: Exception) {
            null
        }
    }

    inline fun <reified T> toTypeBean(json: JsonElement?): T? {
        return if (json == null) null else try {
            gson.fromJson(json,
                object: TypeToken<T>(){}.type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * fromJson，解析失败时返回 null
     */
    inline fun <reified T> fromJson(json: JsonElement?): T? {
        return if (json == null) null else try {
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * fromJson with the target class given; null when the element is missing or does not parse.
     */
    fun <T> fromJson(json: JsonElement?, clazz: Class<T>): T? {
        return if (json == null) null else try {
            // This non-reified form serves callers that hold only a Class object, such as Java
            // code.
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * fromJson called on the element itself; null when it is missing or does not parse.
     */
    @JvmName("fromJsonElement")
    inline fun <reified T> JsonElement?.fromJson(): T? = fromJson<T>(this)

    /**
     * toJsonElement，将any类型转为JsonElement
     */
    fun toJsonElement(obj: Any?): JsonElement? {
        return try {
            // If the tree conversion fails, the result is null rather than a JsonNull element.
            gson.toJsonTree(obj)
        } catch (e: Exception) {
            null
        }
    }
}
