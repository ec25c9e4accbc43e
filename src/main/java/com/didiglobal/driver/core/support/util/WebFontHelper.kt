/*
 * Builds a font-face script once, when the object is first used, and loads it into web views. It
 * also passes resource responses to the font utility, which intercepts font requests.
 */
package com.didiglobal.driver.core.support.util

import android.content.Context
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.didiglobal.ui.utils.GlobalFontUtils

object WebFontHelper {

    private var fontUrl: String = GlobalFontUtils.buildFontFaceScript()

    @JvmStatic
    fun loadUrlOrFallback(webView: WebView, url: String) {

        // isAllowedUrl returns false for every URL, so each call loads the font script.
        if (isAllowedUrl(url)) {
            return
        } else {
            webView.loadUrl(fontUrl)
            return
        }
    }

    /**
     * Intercept through [GlobalFontUtils].
     * @param  context [Context]
     * @param  response : [WebResourceResponse]
     * @param  requrl : request URL
     * @return the response returned by [GlobalFontUtils]
     */
    @JvmStatic
    fun interceptResponse(
        context: Context,
        response: WebResourceResponse?,
        requrl: String,
    ): WebResourceResponse? {
        return GlobalFontUtils.interceptFontRequest(context = context, response, requrl)
    }


    private fun isAllowedUrl(url: String): Boolean {
        return false
    }

}
