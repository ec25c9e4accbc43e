/*
 * Drives a payment channel signing flow: it sends the sign request, may run an identity check or a
 * jump to another app, and then polls the server until a final signing result arrives. doSign
 * posts the request and, from the reply's error number and next step, either shows an error, hands
 * off to CertManager for verification (which calls doSign again with a session id and token), asks
 * the callback to open a URL, or starts polling. doVerify is a second entry point that checks a
 * returned code and then starts the same polling. One CountDownTimer and needIgnorePollResultFlag
 * are shared by every polling run, so starting a new run cancels the old timer and clears the
 * flag. Every outcome reaches the host only through ISignFlowCallback, and loading is shown before
 * each request and hidden once a branch ends or hands off.
 */
package com.didi.payment.base.sign

import com.didi.payment.base.R
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import app.services.ServiceLocator
import com.didi.payment.base.sign.net.ChannelSignNetModel
import com.didi.payment.base.sign.response.ChannelSignResultPollResp
import com.didi.payment.base.sign.response.ChannelSignResultResp
import com.didi.payment.base.sign.response.ChannelSignResultVerifyResp
import com.didi.payment.base.sign.response.NextStepData
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.sign.utils.ResultTipDataFactory.ResultTipData
import com.didi.payment.ut.log.FinLogUT
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.google.gson.Gson
import com.google.gson.JsonObject
import certification.CertManager
import certification.CertVerifier
import certification.CertificationCallback as VerifyCallback
import java.io.IOException

/**
 * ATO 网关签约流程控制逻辑
 */
class SignFlowHandler(val context: Context, val callback: ISignFlowCallback) {
    /**
     * Built lazily from context the first time a request is sent, then reused by all later sign,
     * verify and poll calls.
     */
    private val netModel: ChannelSignNetModel by lazy { ChannelSignNetModel(context) }
    /**
     * Holds only the current polling run; doPolling cancels any earlier timer before it replaces
     * this one.
     */
    private var mCountDownTimer: CountDownTimer? = null

    // 轮询已得到最终结果后，忽略之后返回的轮询结果
    private var needIgnorePollResultFlag = false

    /**
     * 主动开启轮询，内部会取消上一次的轮询；
     */
    fun doPolling(channelId: Int, maxPollingTimes: Int, pollingFrequency: Int) {
        // A zero or negative count or interval means the server asked for no polling, so nothing
        // is scheduled and loading stays as it is.
        if (maxPollingTimes <= 0 || pollingFrequency <= 0) {
            return
        }
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "doPolling")
        // Cleared so that results from the new run are not dropped by a final result from an
        // earlier run.
        needIgnorePollResultFlag = false
        mCountDownTimer?.cancel()
        // Total time is count × interval. For example, 3 polls every 2 s give a 6000 ms timer that
        // ticks every 2000 ms.
        val countdownMillis = (maxPollingTimes * pollingFrequency * 1000).toLong() // 倒计时
        val interval = (pollingFrequency * 1000).toLong()                // 步长间隔
        mCountDownTimer = object : CountDownTimer(countdownMillis, interval) {
            // Counts ticks from 1 and is sent as the current poll number, so the server reply can
            // be matched against maxPollingTimes.
            var time = 0

            override fun onFinish() {
                // If the timer ends before maxPollingTimes ticks have fired, one last query is
                // sent, numbered as the final poll. A still-pending status on that reply then
                // gives the over-max result.
                if (time < maxPollingTimes) {
                    reqWithholdPollingQuery(channelId, maxPollingTimes, maxPollingTimes)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                time++
                if (time > maxPollingTimes) {
                    return
                }
                reqWithholdPollingQuery(channelId, time, maxPollingTimes)
            }
        }
        mCountDownTimer?.start()

    }

    /**
     * BFF三方签约，步骤3：轮询签约结果
     */
    internal fun reqWithholdPollingQuery(channelId: Int, curPollingTimes: Int, maxPollingTimes: Int) {
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "reqQuery")
        netModel.reqWithholdPollingQuery(channelId, curPollingTimes,
                object : RpcCallbacks.ResponseCallback<ChannelSignResultPollResp> {
                    override fun onSuccess(resp: ChannelSignResultPollResp?) {
                        // A null body is treated the same as a network failure.
                        if (resp == null) {
                            onFailure(null)
                            return
                        }
                        // Replies that were already in flight when a final result was shown are
                        // dropped here.
                        if (needIgnorePollResultFlag) {
                            FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "needIgnorePollResultFlag")
                            return
                        }
                        // Any error number or non-pending status is final, so the timer is stopped
                        // and the flag blocks later replies.
                        if (resp.errNo != 0 || resp.sign_status != 0) {
                            needIgnorePollResultFlag = true
                            mCountDownTimer?.cancel()
                        }
                        if (resp.errNo != 0) {
                            hideLoading()
                            // Falls back to the localized cancel label when the server sends none.
                            val cancelText = if (TextUtils.isEmpty(resp.buttonCancel))
                                context.getString(R.string.payment_base_cancel_sign) else resp.buttonCancel
                            // The message is errMsg when error_no_msg is nonzero, otherwise
                            // layer_msg. The confirm button is tagged "retry" and the cancel
                            // button "close".
                            val resultData = ResultTipDataFactory.newSignErrBizData(context, resp.dlgTitle,
                                    if (resp.error_no_msg != 0) resp.errMsg else resp.layer_msg,
                                    resp.buttonConfirm, "retry",
                                    cancelText, "close",
                                    resp.errNo, resp.csCode)

                            showSignResult(resultData)
                            return
                        }
                        when (resp.sign_status) {
                            //开通中 ==>轮询
                            0 -> {
                                // A pending status keeps polling silently until the poll number
                                // reaches the limit. Then the over-max error is shown.
                                if (curPollingTimes >= maxPollingTimes) {
                                    hideLoading()
                                    val resultData = ResultTipDataFactory.newOverMaxPollTimesErrData(context)
                                    showSignResult(resultData)
                                }
                            }
                            //开通成功 ==>success
                            1 -> {
                                hideLoading()
                                val resultData = ResultTipDataFactory.newSucData(channelId, resp.hint_msg)
                                showSignResult(resultData)

                            }
                            //开通错误 ==>error
                            else -> {
                                hideLoading()
                                handlePollBizFail(resp)
                            }
                        }

                    }

                    // Any transport failure ends the whole polling run and shows the network
                    // error.
                    override fun onFailure(e: IOException?) {
                        hideLoading()
                        mCountDownTimer?.cancel()
                        handleNetFail()
                    }
                })
    }

    /**
     * Builds the same dialog as the errNo branch of the poll reply, but passes error_no_msg as the
     * error code argument.
     */
    private fun handlePollBizFail(resp: ChannelSignResultPollResp) {
        val cancelText = if (TextUtils.isEmpty(resp.buttonCancel))
            context.getString(R.string.payment_base_cancel_sign) else resp.buttonCancel
        val resultData = ResultTipDataFactory.newSignErrBizData(context, resp.dlgTitle,
                if (resp.error_no_msg != 0) resp.errMsg else resp.layer_msg,
                resp.buttonConfirm, "retry",
                cancelText, "close", resp.error_no_msg, resp.csCode)

        showSignResult(resultData)
    }

    /**
     * BFF三方签约，步骤1：开通签约！
     */
    fun doSign(channelId: Int, sourceFrom: Int, originTraceId: String? = null,
               sessionId: String? = null, token: String? = null) {
        val params = HashMap<String, Any>()
        params["channel_id"] = channelId
        params["source_id"] = sourceFrom
        // The trace id is sent only when it is non-empty.
        if (originTraceId != null && originTraceId.isNotEmpty()) {
            params["origin_trace_id"] = originTraceId
        }
        val jsonObject = JsonObject()
        // Null session id or token are still added, as JSON nulls. The whole object goes out as a
        // string under verify_info.
        jsonObject.addProperty("session_id", sessionId)
        jsonObject.addProperty("token", token)
        params["verify_info"] = jsonObject.toString()
        params["bind_type"] = 4

        // Loading stays up on the polling paths and is hidden only by a final poll result or a
        // failure.
        showLoading()
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "reqSign")
        netModel.reqWithholdSign(params, object : RpcCallbacks.ResponseCallback<ChannelSignResultResp> {
            override fun onFailure(throwable: IOException?) {
                hideLoading()
                handleNetFail()
            }

            override fun onSuccess(resp: ChannelSignResultResp?) {
                if (resp == null) {
                    onFailure(null)
                    return
                }
                when (resp.errNo) {
                    // This error number is not shown as an error. It starts polling with the
                    // reply's count and interval.
                    10608 -> {
                        doPolling(channelId, resp.pollingTimes, resp.pollingFrequency)
                    }
                    0 -> {
                        // A do-while(false) block, so that break@leab can skip the fallback
                        // doPolling below once a next-step branch has taken over.
                        leab@ do {
                            val nextStep = resp.nextStep
                            if (nextStep != null) {
                                if (nextStep.isVerifyAction()) { // 身份验证
                                    hideLoading()
                                    handleVerifyAction(channelId, sourceFrom, resp.originTraceId, nextStep)
                                    break@leab
                                } else if (nextStep.isRedirectAction()) {  // 跳转三方app
                                    // A redirect step without a URL goes to onFailure, which hides
                                    // loading and shows the network error. Return then leaves the
                                    // callback.
                                    if (TextUtils.isEmpty(nextStep.redirectUrl)) {
                                        onFailure(null)
                                        return
                                    }
                                    hideLoading()
                                    val redirectUrl = nextStep.redirectUrl
                                    if (redirectUrl != null) {
                                        jump2ThirdApp(redirectUrl)
                                        break@leab
                                    }
                                } else if (nextStep.isInnerAppRedirectAction()) {
                                    if (TextUtils.isEmpty(nextStep.redirectUrl)) {
                                        onFailure(null)
                                        return
                                    }
                                    hideLoading()
                                    val redirectUrl = nextStep.redirectUrl
                                    if (redirectUrl != null) {
                                        jump2InnerApp(redirectUrl)
                                        break@leab
                                    }
                                } else {
                                    // A next step of any other kind falls back to polling.
                                    doPolling(channelId, resp.pollingTimes, resp.pollingFrequency)
                                    break@leab
                                }
                            }
                            // Reached only when the reply has no next step.
                            doPolling(channelId, resp.pollingTimes, resp.pollingFrequency)
                        } while (false)
                    }
                    else -> {
                        hideLoading()
                        val cancelText = if (TextUtils.isEmpty(resp.buttonCancel))
                            context.getString(R.string.payment_base_cancel_sign) else resp.buttonCancel
                        var resultData: ResultTipData
                        // With no confirm text, the cancel label becomes the only button, tagged
                        // "close", and the second button is left empty.
                        if (TextUtils.isEmpty(resp.buttonConfirm)) {
                            resultData = ResultTipDataFactory.newSignErrBizData(context, resp.dlgTitle,
                                    resp.errMsg, cancelText, "close", "",
                                    "close", resp.errNo, resp.csCode)
                        } else {
                            resultData = ResultTipDataFactory.newSignErrBizData(context, resp.dlgTitle,
                                    resp.errMsg, resp.buttonConfirm, "retry",
                                    cancelText, "close", resp.errNo, resp.csCode)
                        }
                        showSignResult(resultData)
                    }
                }
            }
        })

    }

    /**
     * 调用三方身份验证，验证成功后重新签约
     */
    private fun handleVerifyAction(channelId: Int, sourceFrom: Int, originTraceId: String?, data: NextStepData) {
        // The verifier comes from ServiceLocator and is handed to CertManager. The !! on it throws
        // if the lookup gave null.
        val certVerifier = ServiceLocator.load(CertVerifier::class.java).get() as CertVerifier?
        val atoDomain = data.actionData?.atoDomain ?: return
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "verify start")
        val extMap = LinkedHashMap<String, Any>()
        // Sent to CertManager as extra data with the verification request.
        extMap["from_source"] = 3
        CertManager.startVerify(atoDomain, extMap, object : VerifyCallback {
            override fun onSuccess(token: String?) {
                FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "verify success")
                // Starts the sign request again, now with this step's session id and the token
                // returned by verification.
                doSign(channelId, sourceFrom, originTraceId, atoDomain.sessionId, token)
            }

            // Cancel and failure are only logged. No result is shown to the host, and signing
            // stops here.
            override fun onCancel() {
                FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "verify cancel")
            }

            override fun onFailure(code: Int?, desc: String?) {
                FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "verify fail: code = ${code ?: ""} desc = ${desc ?: ""}")
            }

        }, certVerifier!!)
    }

    /**
     * BFF三方签约：验签接口，验签成功后开始轮询签约结果
     */
    fun doVerify(channelId: Int, code: String?, signNo: String?) {
        val params = LinkedHashMap<String, Any>()
        params["channelId"] = channelId
        params["code"] = code ?: ""
        params["signNo"] = signNo ?: ""

        val map = HashMap<String, Any>()
        map["params"] = Gson().toJson(params)
        showLoading()
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "reqVerify")
        netModel.reqVerify(map, object : RpcCallbacks.ResponseCallback<ChannelSignResultVerifyResp> {
            override fun onFailure(throwable: IOException?) {
                hideLoading()
                handleNetFail()
            }

            override fun onSuccess(resp: ChannelSignResultVerifyResp?) {
                // A null reply and a nonzero error number take the same path. Nullable fields are
                // passed through to the factory as they are.
                if (resp == null || resp.errNo != 0) {
                    hideLoading()
                    val resultData = ResultTipDataFactory.newSignVerifyBizErrData(context, resp?.errMsg,
                            resp?.errNo, resp?.csCode)

                    showSignResult(resultData)
                    return
                }
                // A successful check goes straight to polling, and loading stays shown until the
                // poll reaches a final result.
                doPolling(channelId, resp.pollingTimes, resp.pollingFrequency)
            }
        })
    }

    /**************************** 回调域 ****************************/
    /**
     * 展示开通结果
     */
    private fun showSignResult(data: ResultTipData) {
        // Every result passes through here, so each dialog shown to the host is logged first.
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "resultData = ${data}")
        callback.showSignResult(data)
    }

    /**
     * 网络请求失败
     */
    fun handleNetFail() {
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "net onFailure")
        showSignResult(ResultTipDataFactory.newSignNetErrData(context))
    }

    /**
     * 跳转二方app
     */
    private fun jump2InnerApp(jumpUrl: String) {
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "jump2InnerApp")
        callback.jump2InnerApp(jumpUrl)
    }

    /**
     * 跳转三方app
     */
    private fun jump2ThirdApp(jumpUrl: String) {
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "jump2ThirdApp")
        callback.jump2ThirdApp(jumpUrl)
    }

    private fun showLoading() {
        callback.showLoading()
    }

    private fun hideLoading() {
        callback.hideLoading()
    }

    /**
     * BFF 签约流程回调：
     * 1.调起跳转二方、三方；
     * 2.展示签约开通结果；
     *
     */
    interface ISignFlowCallback {
        fun jump2ThirdApp(jumpUrl: String)

        fun jump2InnerApp(jumpUrl: String)

        fun showSignResult(data: ResultTipData)

        fun showLoading()

        fun hideLoading()
    }

    /**
     * BFF 签约流程回调，兼容开通只使用验签逻辑；
     */
    abstract class ISignVerifyFlowCallback : ISignFlowCallback {
        override fun jump2ThirdApp(jumpUrl: String) {}
        override fun jump2InnerApp(jumpUrl: String) {}
    }
}
