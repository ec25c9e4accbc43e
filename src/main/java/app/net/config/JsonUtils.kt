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
         * On a serialization failure, z picks the fallback: true gives "{}", false gives "[]".
         */
        fun toJson2(o: Any?, z: Boolean = true): String {
            return try {
                getGson().toJson(o)
            } catch (e: Exception) {
                if (z) "{}" else "[]"
            }
        }

        /**
         * Returns null for null input or unparsable JSON, since parse errors are swallowed.
         */
        fun fromJsonToMap(s: String?): Map<String, Any>? {
            var o: Any? = null
            if (s != null) {
                try {
                    o = getGson().fromJson(s, MapTypeToken().type)
                } catch (e: Exception) {
                }
            }
            // The cast is unchecked, so a JSON array or primitive at the top level is not rejected
            // here.
            return o as Map<String, Any>?
        }

        /**
         * Like fromJsonToMap, but resolved through a mutable map type rather than Map<String,
         * Any>.
         */
        fun fromJsonToStringMap(s: String?): Map<String, Any>? {
            var o: Any? = null
            if (s != null) {
                try {
                    o = getGson().fromJson(s, StringMapTypeToken().type)
                } catch (e: Exception) {
                }
            }
            return o as Map<String, Any>?
        }

        class MapTypeToken : TypeToken<Map<String, Any>>()

        // Invariant value type so Gson does not pick the adapter registered for Map<String, ?>
        class StringMapTypeToken : TypeToken<MutableMap<String, Any>>()
    }
}
