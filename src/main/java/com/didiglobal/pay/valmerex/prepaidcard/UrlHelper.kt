/*
 * Adds query parameters to a URL through Uri.Builder, in the map's iteration order. A null URL
 * returns null, and if parsing or building throws, the URL is returned unchanged.
 */
package com.didiglobal.pay.valmerex.prepaidcard

import android.net.Uri

class UrlHelper {
    /**
     * 用于组装 URL 传参的工具方法
     */
    companion object {
        fun appendParams(url: String?, params: Map<String, String>): String? {
            if (url == null) {
                return null
            }
            return try {
                val builder = Uri.parse(url).buildUpon()
                for ((key, value) in params) {
                    // appendQueryParameter encodes the key and value, and it adds a second copy of
                    // a key that is already present instead of replacing it.
                    builder.appendQueryParameter(key, value)
                }
                builder.build().toString()
            } catch (e: Exception) {
                url
            }
        }
    }
}
