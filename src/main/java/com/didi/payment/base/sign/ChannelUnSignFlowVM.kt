/*
 * Runs a channel unsign as two network steps: a pre-check request, then the cancel request itself.
 * cancelSignCheck stores the check response and then either ends the flow with a failure event or
 * goes straight on to cancelSign with the same channel id. Results reach observers only through
 * the two LiveData fields, each value wrapped in an Event, and showLoading is switched on before
 * each request and off when it ends. A null response body is sent down the same network-failure
 * path as an IOException.
 */
package com.didi.payment.base.sign

import com.didi.payment.base.R
import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.sign.net.ChannelSignNetModel
import com.didi.payment.base.sign.response.ChannelSignCancelCheckResp
import com.didi.payment.base.sign.response.ChannelSignCancelResp
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.sign.vm.SignBaseVM
import com.didi.payment.base.ui.event.Event
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet_ui.WalletToast
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

//解约时的vm
class ChannelUnSignFlowVM(application: Application) : SignBaseVM(application) {

    /**
     * Gets one event per successful cancel, carrying the channel id and the tip text.
     */
    val unSignSucEventLD = MutableLiveData<Event<ResultTipDataFactory.ResultTipData>>()
    /**
     * Gets every failure outcome: a blocking code from the pre-check, a non-zero errNo from the
     * cancel, or a network error.
     */
    val unSignFailEventLD = MutableLiveData<Event<ResultTipDataFactory.ResultTipData>>()

    /**
     * Created on the first request, not when the ViewModel is built.
     */
    private val netModel: ChannelSignNetModel by lazy { ChannelSignNetModel(application) }

    override fun loadData() {

    }

    /**
     * Holds only the latest non-null check response, and stays null if that check failed or
     * returned nothing.
     */
    var cancelPreCheckResp:ChannelSignCancelCheckResp? = null

    fun cancelSignCheck(channelId:Int) {
        // Cleared before the request so a response from an earlier check cannot be read while a
        // new one is pending.
        cancelPreCheckResp = null
        FinLogUT.logInfo(FinLogUT.M_NAME_UN_SIGN_FLOW, "cancelSignCheck")
        showLoading(true)
        netModel.reqCancelSignCheck(channelId,object : RpcCallbacks.ResponseCallback<ChannelSignCancelCheckResp> {
            override fun onSuccess(resp: ChannelSignCancelCheckResp?) {
                // A null body goes through onFailure(null), which hides loading and posts the
                // network-error event.
                if (resp == null) {
                    onFailure(null)
                } else {
                    cancelPreCheckResp = resp
                    val ctx = getApplication<Application>()
                    when (resp.errNo) {
                        // For code 10602 the failure tip gets the dialog content plus two buttons
                        // tagged "action_goto_pay" and "close", so observers can tell which one
                        // was chosen.
                        10602 -> {
                            showLoading(false)
                            val resultData =
                                ResultTipDataFactory.newUnSignBizFailData(
                                    ctx,
                                    0,
                                    resp.dialogContent,
                                    ctx.getString(R.string.psdk_oc_goto_pay),
                                    "action_goto_pay",
                                    ctx.getString(R.string.psdk_oc_dialog_vertify_cancel),
                                    "close"
                                )
                            unSignFailEventLD.value = Event(resultData)
                        }
                        // Codes 10601 and 10603 carry only the dialog content, with no extra
                        // buttons.
                        10601,10603 -> {
                            showLoading(false)
                            val failData =
                                ResultTipDataFactory.newUnSignBizFailData(
                                    ctx,
                                    0,
                                    resp.dialogContent
                                )
                            unSignFailEventLD.value = Event(failData)
                        }
                        else -> {
                            cancelSign(channelId)
                        }
                    }

                }
            }

            override fun onFailure(e: IOException?) {
                showLoading(false)
                handleNetFail()
            }

        })
    }

    /**
     * Used by both requests to post the generic network-error tip.
     */
    private fun handleNetFail() {
        FinLogUT.logInfo(FinLogUT.M_NAME_UN_SIGN_FLOW, "net fail")
        unSignFailEventLD.value = Event(ResultTipDataFactory.newUnSignNetErrData(getApplication<Application>()))
    }

    /**
     * Can also be called on its own, which skips the pre-check and leaves cancelPreCheckResp
     * unchanged.
     */
    fun cancelSign(channelId: Int) {
        FinLogUT.logInfo(FinLogUT.M_NAME_UN_SIGN_FLOW, "reqCancelSign")
        showLoading(true)
        netModel.reqCancelSign(channelId,object : RpcCallbacks.ResponseCallback<ChannelSignCancelResp> {
            override fun onSuccess(resp: ChannelSignCancelResp?) {
                showLoading(false)
                if (resp == null) {
                    onFailure(null)
                } else {
                    // hingMsg is used when it is non-empty, otherwise errMsg, which may be null.
                    val tip: String? =
                        if (TextUtils.isEmpty(resp.hingMsg)) resp.errMsg else resp.hingMsg
                    // Only errNo 0 counts as success. For example, errNo 0 with an empty hingMsg
                    // shows errMsg both in the toast and in the success event.
                    if (resp.errNo == 0) {
                        FinLogUT.logInfo(FinLogUT.M_NAME_UN_SIGN_FLOW, "success")
                        WalletToast.toastSuccess(getApplication<Application>(), tip)
                        unSignSucEventLD.value = Event(ResultTipDataFactory.newSucData(channelId, tip))
                    } else {
                        val failData =
                            ResultTipDataFactory.newUnSignBizFailData(
                                getApplication<Application>(),
                                1,
                                tip
                            )
                        FinLogUT.logInfo(
                            FinLogUT.M_NAME_UN_SIGN_FLOW,
                            "reqCancelSign fail: $failData"
                        )
                        unSignFailEventLD.value = Event(failData)
                    }
                }
            }

            override fun onFailure(e: IOException?) {
                showLoading(false)
                handleNetFail()
            }

        })
    }


    companion object {

        /**
         * Returns null when the fragment has no activity. Otherwise the ViewModel is scoped to the
         * fragment, so repeated calls from the same fragment get the same instance.
         */
        @JvmStatic
        fun get(fragment: Fragment): ChannelUnSignFlowVM? {
            val app = fragment.activity?.application ?: return null
            return ViewModelProvider(
                fragment,
                ViewModelProvider.AndroidViewModelFactory(app)
            ).get(ChannelUnSignFlowVM::class.java)
        }

    }



}
