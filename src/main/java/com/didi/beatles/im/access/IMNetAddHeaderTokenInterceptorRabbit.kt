/*
 * OkHttp interceptor that sets the token header to AppInfoHelper.getToken() on requests whose URL
 * contains one of three fixed path fragments, and passes all other requests on unchanged. On
 * construction it reads the switch once and registers a listener, so later state changes read the
 * switch again.
 */
package com.didi.beatles.im.access

import com.didi.beatles.im.utils.IMLog
import im.core2.AppInfoHelper
import im.core2.HeaderTokenSwitch
import registry.AutoRegistered
import listener2.StateListener
import experiment.ExperimentManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 对指定路径的请求统一加上 Header token = AppInfoHelper.getToken()
 */
@AutoRegistered
class IMNetAddHeaderTokenInterceptorRabbit : Interceptor {

    private var enable = true
    private var needUrlList : List<String>? = null

    private val stateChangeListener = object : StateListener {
        override fun onStateChanged() {
            updateApollo()
        }
    }

    init {
        updateApollo()
        ExperimentManager.addListener(stateChangeListener)

        this.needUrlList = listOf(
            "/gift/obtain_token/resource/im_voice_ns/",
            "/gift/static/imvoice/",
            "/gift/static/imimage/"
        )
    }

    /**
     * This only clears enable and nothing sets it back to true, so once the switch reports
     * disabled, every later request passes through untouched.
     */
    private fun updateApollo() {
        if (HeaderTokenSwitch.isDisabled()) {
            enable = false
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!enable) {
            // 所有的都不走header
            return chain.proceed(chain.request())
        }

        val url = chain.request().url
        val urlStr = url.toString()
        var needChange = false
        if (urlStr.isEmpty()) {
            needChange = false
        } else {
            if (needUrlList != null) {
                // The loop stops at the first fragment found anywhere in the full URL string, so a
                // query or host that holds a fragment also matches.
                for (u in needUrlList!!) {
                    if (urlStr.contains(u)) {
                        needChange = true
                        break
                    }
                }
            }

            if (needChange) {
                IMLog.d("IMNetAddHeaderTokenInterceptor url=$urlStr")
            }
        }

        if (needChange) {
            val builder = chain.request().newBuilder()
            // Removing first leaves exactly one token header, since addHeader alone would append a
            // second value.
            builder.removeHeader("token")
            builder.addHeader("token", AppInfoHelper.getToken())
            return chain.proceed(builder.build())
        }

        return chain.proceed(chain.request())
    }
}
