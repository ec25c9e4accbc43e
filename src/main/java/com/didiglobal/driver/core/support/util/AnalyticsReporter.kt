/*
 * Sends an event through a dispatcher that is resolved once on first use. Each map value is
 * converted to its string form, and a null map sends an empty bundle.
 */
package com.didiglobal.driver.core.support.util

import android.os.Bundle
import com.didichuxing.driver.sdk.DriverApplication
import pay.BundleDispatcher
import app.services.ServiceLocator

object AnalyticsReporter {

    private val analyticsService = ServiceLocator.get(BundleDispatcher::class.java).get()

    fun sendEvent(key: String, data: Map<String, Any>?) {
        val bundle = Bundle()
        data?.forEach { (key, value) -> bundle.putString(key, value.toString()) }
        analyticsService.dispatch(DriverApplication.getInstance(), key, bundle)
    }

}
