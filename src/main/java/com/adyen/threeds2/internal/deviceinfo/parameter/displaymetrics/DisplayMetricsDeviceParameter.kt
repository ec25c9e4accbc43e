/*
 * Gives subclasses the application's DisplayMetrics, fetched once at construction, so they can
 * read metric fields such as density directly.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics

import android.app.Application
import android.util.DisplayMetrics

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter

/**
 * Helper abstract class for displayMetrics based device parameters.
 */
abstract class DisplayMetricsDeviceParameter(application: Application) : DeviceParameter() {
    val displayMetrics: DisplayMetrics = application.resources.displayMetrics
}
