package com.didi.payment.base.utils

import com.didichuxing.driver.sdk.DriverApplication

/** The payment base's view of the app's build: whether it is a debug build (debug logs show then). */
object PayBaseConfigUtil {

    @JvmStatic
    fun isDebugMode(): Boolean = DriverApplication.getInstance()?.isDebuggable ?: false
}
