/*
 * Implements every sign-flow callback as a no-op, so callers of FinSignFlowSingleton can subclass
 * it and override only the events they need.
 */
package com.didi.payment.auth.sign

import com.didi.payment.base.sign.SignFlowHandler
import com.didi.payment.base.sign.utils.ResultTipDataFactory

open class SampleSingleFlowCallback : SignFlowHandler.ISignFlowCallback {

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun jump2ThirdApp(jumpUrl: String) {

    }

    override fun jump2InnerApp(jumpUrl: String) {

    }

    override fun showSignResult(resultData: ResultTipDataFactory.ResultTipData) {

    }
}
