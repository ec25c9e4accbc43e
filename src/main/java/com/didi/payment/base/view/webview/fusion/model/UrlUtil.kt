package com.didi.payment.base.view.webview.fusion.model

import android.net.Uri

/** Url helpers of the payment pages. */
object UrlUtil {

    /** The url with the parameters added to its query (null values left out). */
    @JvmStatic
    fun buildParamsUrl(url: String, params: Map<String, Any?>?): String {
        if (params.isNullOrEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in params) {
            if (value != null) builder.appendQueryParameter(key, value.toString())
        }
        return builder.build().toString()
    }
}
