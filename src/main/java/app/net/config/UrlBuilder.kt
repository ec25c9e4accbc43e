package app.net.config

import android.net.Uri

object UrlBuilder {
    val helper = UrlParams()

    class UrlParams {
        // Appends params from map, then map1, through Uri encoding; keys already in the URL are
        // kept, so duplicates may appear. Returns s unchanged if parsing throws.
        fun appendQueryParams(s: String?, map: Map<String, *>?, map1: Map<String, *>? = null): String? {
            var result = s
            if (s != null) {
                try {
                    val builder = Uri.parse(s).buildUpon()
                    if (map != null) {
                        for (entry in map.entries) {
                            val key = entry.key
                            val value = entry.value
                            // A null value becomes an empty parameter, e.g. key=.
                            val s1 = value?.toString() ?: ""
                            builder.appendQueryParameter(key, s1)
                        }
                    }
                    if (map1 != null) {
                        for (entry in map1.entries) {
                            val key = entry.key
                            val value = entry.value
                            val s1 = value?.toString() ?: ""
                            builder.appendQueryParameter(key, s1)
                        }
                    }
                    result = builder.build().toString()
                } catch (e: Exception) {
                }
            }
            return result
        }

        // Builds raw key=value pairs with no URL encoding. Example: s "a=1", map {b:2} gives
        // "a=1&b=2".
        fun buildQueryString(s: String?, map: Map<String, *>?, map1: Map<String, *>?): String {
            val builder = StringBuilder(s ?: "")
            val length = builder.length
            if (length > 0) {
                // The separator is added before the maps are read, so a non-empty s with empty
                // maps ends in "&", which the final trim then removes.
                builder.append('&')
            }
            if (map != null && !map.isEmpty()) {
                for (entry in map.entries) {
                    builder.append(entry.key)
                    builder.append('=')
                    val value: Any = entry.value ?: ""
                    builder.append(value)
                    builder.append('&')
                }
            }
            if (map1 != null && !map1.isEmpty()) {
                for (entry in map1.entries) {
                    builder.append(entry.key)
                    builder.append('=')
                    val value: Any = entry.value ?: ""
                    builder.append(value)
                    builder.append('&')
                }
            }
            // Drops the trailing '&' left by the last pair; an empty result stays empty.
            if (builder.length > 0) {
                builder.deleteCharAt(builder.length - 1)
            }
            return builder.toString()
        }

        // Merges into the JSON object in s; later sources win, so map1 overrides map, which
        // overrides s. Invalid or null s starts from an empty object.
        fun mergeQueryParams(s: String?, map: Map<String, Any>?, map1: Map<String, Any>?): String {
            val a1 = JsonUtils.helper
            var map2: MutableMap<String, Any>? = a1.fromJsonToStringMap(s)?.toMutableMap()
            if (map2 == null) {
                map2 = LinkedHashMap<String, Any>()
            }
            if (map != null && !map.isEmpty()) {
                map2.putAll(map)
            }
            if (map1 != null && !map1.isEmpty()) {
                map2.putAll(map1)
            }
            return a1.toJson2(map2)
        }
    }
}
