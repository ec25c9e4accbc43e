/*
 * Wraps one default Gson instance. If Gson throws any exception, fromJson returns null and toJson
 * returns an empty string, so failures never reach callers.
 */
package app.util.json

import com.google.gson.GsonBuilder

object JsonParser2 {
    private var gson = GsonBuilder().create()

    @JvmStatic
    fun <T> fromJson(json: String?, clz: Class<T>): T? {
        val result: T
        try {
            result = gson.fromJson(json, clz)
        } catch (e: Exception) {
            return null
        }
        return result
    }

    @JvmStatic
    fun toJson(src: Any?): String {
        var json: String
        try {
            json = gson.toJson(src)
        } catch (e: Exception) {
            return ""
        }
        return json
    }
}
