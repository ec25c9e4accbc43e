package app.net.config

import android.net.Uri

object UrlBuilder {
    val helper = UrlParams()

    class UrlParams {
        // Appends params, then extraParams, through Uri encoding; keys already in the URL are
        // kept, so duplicates may appear. Returns url unchanged if parsing throws.
        fun appendQueryParams(url: String?, params: Map<String, *>?, extraParams: Map<String, *>? = null): String? {
            var result = url
            if (url != null) {
                try {
                    val builder = Uri.parse(url).buildUpon()
                    if (params != null) {
                        for (entry in params.entries) {
                            val key = entry.key
                            val value = entry.value
                            // A null value becomes an empty parameter, e.g. key=.
                            val text = value?.toString() ?: ""
                            builder.appendQueryParameter(key, text)
                        }
                    }
                    if (extraParams != null) {
                        for (entry in extraParams.entries) {
                            val key = entry.key
                            val value = entry.value
                            val text = value?.toString() ?: ""
                            builder.appendQueryParameter(key, text)
                        }
                    }
                    result = builder.build().toString()
                } catch (e: Exception) {
                }
            }
            return result
        }

        // Builds raw key=value pairs with no URL encoding. Example: query "a=1", params {b:2}
        // gives "a=1&b=2".
        fun buildQueryString(query: String?, params: Map<String, *>?, extraParams: Map<String, *>?): String {
            val builder = StringBuilder(query ?: "")
            val length = builder.length
            if (length > 0) {
                // The separator is added before the maps are read, so a non-empty query with
                // empty maps ends in "&", which the final trim then removes.
                builder.append('&')
            }
            if (params != null && !params.isEmpty()) {
                for (entry in params.entries) {
                    builder.append(entry.key)
                    builder.append('=')
                    val value: Any = entry.value ?: ""
                    builder.append(value)
                    builder.append('&')
                }
            }
            if (extraParams != null && !extraParams.isEmpty()) {
                for (entry in extraParams.entries) {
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

        // Merges into the JSON object in json; later sources win, so extraParams overrides
        // params, which overrides json. Invalid or null json starts from an empty object.
        fun mergeQueryParams(json: String?, params: Map<String, Any>?, extraParams: Map<String, Any>?): String {
            val jsonHelper = JsonUtils.helper
            var merged: MutableMap<String, Any>? = jsonHelper.fromJsonToStringMap(json)?.toMutableMap()
            if (merged == null) {
                merged = LinkedHashMap<String, Any>()
            }
            if (params != null && !params.isEmpty()) {
                merged.putAll(params)
            }
            if (extraParams != null && !extraParams.isEmpty()) {
                merged.putAll(extraParams)
            }
            return jsonHelper.toJson2(merged)
        }
    }
}
