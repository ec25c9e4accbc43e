/*
 * Works as a no-argument function that wraps the stored Application into a WebViewUserAgent device
 * parameter.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.webview.WebViewUserAgent

/**
 * Provides [WebViewUserAgent] parameter.
 */
internal class WebViewUserAgentParameterProvider(private val application: Application) : () -> DeviceParameter {

    /**
     * Each call builds a new instance from the stored Application.
     */
    override fun invoke(): DeviceParameter = WebViewUserAgent(application)
}
