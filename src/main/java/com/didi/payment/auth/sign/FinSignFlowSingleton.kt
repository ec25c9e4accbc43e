/*
 * Forwards sign and verify requests to one SignFlowHandler built on the application context, and
 * relays that handler's loading, jump and result events to whichever SampleSingleFlowCallback the
 * latest request supplied.
 */
package com.didi.payment.auth.sign

import android.annotation.SuppressLint

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.sign.SignFlowHandler
import com.didi.payment.base.sign.utils.ResultTipDataFactory

object FinSignFlowSingleton : SignFlowHandler.ISignFlowCallback {

    @SuppressLint("StaticFieldLeak")
    private val instance = SignFlowHandler(ApplicationContextProvider.context, this)

    /**
     * Replaced by each doSign or doVerify call; passing null leaves later handler events with no
     * receiver.
     */
    var callback: SampleSingleFlowCallback? = null

    fun doSign(channelId: Int, sourceFrom: Int, callback: SampleSingleFlowCallback? = null) {
        // Set before the handler starts, so events raised during the call reach the new callback.
        this.callback = callback
        instance.doSign(channelId, sourceFrom)
    }

    fun doVerify(channelId: Int, code: String?, signNo: String?, callback: SampleSingleFlowCallback? = null) {
        this.callback = callback
        instance.doVerify(channelId, code, signNo)
    }

    override fun hideLoading() {
        callback?.hideLoading()
    }

    override fun showLoading() {
        callback?.showLoading()
    }

    override fun jump2ThirdApp(jumpUrl: String) {
        callback?.jump2ThirdApp(jumpUrl)
    }

    override fun jump2InnerApp(jumpUrl: String) {
        callback?.jump2InnerApp(jumpUrl)
    }

    override fun showSignResult(resultData: ResultTipDataFactory.ResultTipData) {
        callback?.showSignResult(resultData)
    }

}
