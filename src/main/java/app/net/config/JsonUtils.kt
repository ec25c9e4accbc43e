/*
 * Shares one Gson, which is built without HTML escaping and with ObjectTypeAdapter registered for
 * Map<String, *>, through getGson or the JsonHelper in helper. JsonHelper serializes with a fixed
 * fallback string and parses JSON into maps. The parse methods swallow any exception, so bad input
 * gives null instead of an error.
 */
package app.net.config

import com.didi.global.fintech.service.http.ObjectTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object JsonUtils {
    val helper = JsonHelper()

    private val gson: Gson = GsonBuilder().disableHtmlEscaping()
        .registerTypeAdapter(object : TypeToken<Map<String, *>>() {}.type, ObjectTypeAdapter())
        .create()

    fun getGson(): Gson {
        return gson
    }

    class JsonHelper {
        fun getGson(): Gson {
            return JsonUtils.getGson()
        }

        /**
         * On a serialization failure, asObject picks the fallback: true gives "{}", false gives
         * "[]".
         */
        fun toJson2(value: Any?, asObject: Boolean = true): String {
            return try {
                getGson().toJson(value)
            } catch (e: Exception) {
                if (asObject) "{}" else "[]"
            }
        }

        fun fromJsonToMap(json: String?): Map<String, Any>? {
            var parsed: Any? = null
            if (json != null) {
                try {
                    parsed = getGson().fromJson(json, MapTypeToken().type)
                } catch (e: Exception) {
                }
            }
            // A null json or a caught parse error leaves parsed null, so null is returned; the
            // cast to the map type is unchecked.
            return parsed as Map<String, Any>?
        }

        fun fromJsonToStringMap(json: String?): Map<String, Any>? {
            var parsed: Any? = null
            if (json != null) {
                try {
                    parsed = getGson().fromJson(json, StringMapTypeToken().type)
                } catch (e: Exception) {
                }
            }
            return parsed as Map<String, Any>?
        }

        class MapTypeToken : TypeToken<Map<String, Any>>()

        // Invariant value type so Gson does not pick the adapter registered for Map<String, ?>
        class StringMapTypeToken : TypeToken<MutableMap<String, Any>>()
    }
}
