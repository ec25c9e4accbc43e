/*
 * Runs a multi-step risk verification. addVerificationEvents queues one trigger request per verify
 * type on the shared RcvEventSequence and starts one of them. TriggerCallback routes each trigger
 * reply to handleTrigger, which opens a dialog or the face/KYC cert flow, and the user's answer
 * goes to confirmVerify. ConfirmCallback dispatches the next queued step on success, while
 * failures and limits go straight to the sequence's callback. token holds the session id sent with
 * every request, and loadingState tracks requests made without a caller-supplied callback.
 */
package com.didiglobal.pay.rcv.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didiglobal.pay.rcv.R
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.rcv.net.response.RCVConfirmResponse
import com.didiglobal.pay.rcv.net.response.RCVResponse
import com.didiglobal.pay.rcv.net.response.RCVTriggerResponse
import com.didiglobal.pay.rcv.net.response.VerifyType
import com.didiglobal.pay.rcv.ui.RCVDialog
import cert.CertCallback
import certification.CertManager
import valmerex.ToastUtil
import java.io.IOException
import org.json.JSONObject
import rcv.RcvApi
import verification.VerificationStats

class RCVAtoUtil(
    val activity: FragmentActivity,
    val rcvEventSequence: RcvEventSequence
) {
    /**
     * Set only by addVerificationEvents, so it is still null if sendVerifyRequest or confirmVerify
     * runs before it.
     */
    private var token: String? = null

    /**
     * Steps are queued in getVerifyTypes order, but RcvEventSequence.dispatch pops from the end,
     * so the last type runs first: for [SMS_VERIFY, FACE_REC_VERIFY] the face step starts now and
     * the SMS step starts only after the face confirm succeeds.
     */
    fun addVerificationEvents(data: RCVAtoDomainResponse.RCVVerify, response: RCVAtoDomainResponse) {
        // Clearing first drops leftover steps from an earlier round so they can't run inside this
        // one.
        rcvEventSequence.clearPending()
        // If any type is invalid, nothing is queued or sent; the caller only gets a FailureResult.
        if (!data.isAllTypesValid()) {
            rcvEventSequence.emitFailure()
        } else {
            token = response.sessionId
            for (verifyType in data.getVerifyTypes()) {
                rcvEventSequence.addPendingAction {
                    // The entry's name is sent as the msisdn, with null turned into an empty
                    // string.
                    sendVerifyRequest(response, data.name ?: "", verifyType)
                }
            }
            // Starts only the last queued step; each later one starts when a confirm succeeds, and
            // once the queue is empty the dispatched SuccessResult reaches the caller.
            rcvEventSequence.dispatch()
        }

    }

    /**
     * The caller gets CancelResult directly; queued steps are not cleared here.
     */
    fun cancel() {
        rcvEventSequence.emitCancel()
    }

    /**
     * @param verifyType 当前的认证类型
     */
    fun sendVerifyRequest(
        response: RCVAtoDomainResponse,
        msisdn: String?,
        verifyType: VerifyType,
        action: ((String?) -> Unit)? = null

    ) {
        // A null action marks a queued step, so the shared loading state is raised; with an action
        // the caller takes the trigger id itself.
        if (action == null) {
            // 开始请求loading
            loadingState.value = true
        }

        msisdn?.contains("+")

        RcvApi.verifyTrigger(
            response,
            msisdn,
            verifyType.name,
            token,
            TriggerCallback(action, this, response, verifyType, msisdn)
        )
    }

    fun handleTrigger(
        value: RCVTriggerResponse,
        phoneNumber: String?,
        currentVerifyType: VerifyType,
        response: RCVAtoDomainResponse
    ) {
        // Code-style types get an RCVDialog bound to this util, face and KYC types get the cert
        // flow, and any other type does nothing, so no further event is emitted for that step.
        when (currentVerifyType) {
            VerifyType.SMS_VERIFY,
            VerifyType.EMAIL_VERIFY,
            VerifyType.CARD_VERIFY,
            VerifyType.CURP_VERIFY,
            VerifyType.FINTECH_CURP_SUFFIX_VERIFY,
            VerifyType.FINTECH_CURP_VERIFY,
            VerifyType.CPF_VERIFY -> {
                val dialog =
                    RCVDialog(activity, response, phoneNumber, currentVerifyType, value, this)
                dialog.showDialog()
            }

            VerifyType.FACE_REC_VERIFY,
            VerifyType.FINTECH_FACE_REC_VERIFY,
            VerifyType.FULL_KYC_VERIFY -> {
                //人脸类
                openFaceVerification(activity, response, phoneNumber, currentVerifyType, value)
            }

            else -> {}
        }
    }

    private fun openFaceVerification(
        activity: FragmentActivity,
        response: RCVAtoDomainResponse,
        phoneNumber: String?,
        currentVerifyType: VerifyType,
        value: RCVTriggerResponse
    ) {
        // Logged as a confirm click before any check, so it is recorded even when the face data
        // below is missing.
        VerificationStats.reportButtonClick(
            currentVerifyType,
            "confirm",
            phoneNumber,
            0,
            response
        )
        val faceBizCode = value.verifyInfo?.bizCode
        val faceSessionId = value.verifyInfo?.faceSession ?: ""

        // Only the two face-recognition types need both a biz code and a face session;
        // FULL_KYC_VERIFY goes on with whatever is present.
        if (currentVerifyType == VerifyType.FACE_REC_VERIFY || currentVerifyType == VerifyType.FINTECH_FACE_REC_VERIFY) {
            if (faceBizCode.isNullOrEmpty() || faceSessionId.isEmpty()) {
                rcvEventSequence.emitFailure()
                return
            }
        }

        // 拼装cert-web参数
        val jsonObject = JSONObject()
        // org.json's put removes the key when the value is null, so a KYC call without a biz code
        // sends no biz_code field.
        jsonObject.put("biz_code", faceBizCode)
        jsonObject.put("face_recog_session_id", faceSessionId)
        jsonObject.put("token", RcvApi.getPassportToken(response))

        // If no verifier is available, nothing opens and no event is emitted for this step.
        CertManager.getVerifier()?.also { certVerifier ->
            certVerifier.openCert(
                activity,
                currentVerifyType.name,
                jsonObject.toString(),
                -1,
                "scene",
                object : CertCallback {
                    // The confirm answer is the fixed string for full KYC or the face session id
                    // otherwise; the trigger id ties it to this trigger.
                    override fun onSuccess(userVerificationParams: String) {
                        //如果是全业务类型的KYC验证，二次确认传递"pass"字符串
                        confirmVerify(
                            response,
                            phoneNumber,
                            currentVerifyType,
                            if (currentVerifyType == VerifyType.FULL_KYC_VERIFY) {
                                "pass"
                            } else {
                                faceSessionId
                            },
                            value.getTriggerId()
                        )
                    }

                    override fun onFailure(status: String, desc: String) {
                        VerificationStats.reportFailState(
                            response,
                            currentVerifyType,
                            false
                        )
                        // Failure is emitted before the JSON check, so the caller hears of it even
                        // when desc isn't JSON.
                        rcvEventSequence.emitFailure()
                        try {
                            // A code of 102 in desc adds a face timing report; a parse error or a
                            // missing code is caught and printed.
                            if (JSONObject(desc).get("code") == 102) {
                                VerificationStats.reportVerificationTime(
                                    "face",
                                    response.sessionId
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A cancel inside the cert flow reaches the caller as a FailureResult, not a
                    // CancelResult.
                    override fun onCancel() {
                        VerificationStats.reportFailState(
                            response,
                            currentVerifyType,
                            false
                        )
                        rcvEventSequence.emitFailure()
                    }
                })
        }
    }

    /**
     * Without a callback, the reply drives the sequence through ConfirmCallback and loading is
     * raised; with one, the caller gets the raw reply first.
     */
    fun confirmVerify(
        domainResponse: RCVAtoDomainResponse,
        msisdn: String?,
        currentVerifyType: VerifyType,
        answer: String,
        triggerId: String?,
        callback: ((RCVResponse<RCVConfirmResponse>?) -> Unit)? = null
    ) {
        if (callback == null) {
            loadingState.value = true
        }

        val confirmCallback =
            ConfirmCallback(callback, this, domainResponse, currentVerifyType)


        RcvApi.verifyConfirm(
            domainResponse,
            msisdn,
            currentVerifyType.name,
            answer,
            token,
            triggerId ?: "",
            confirmCallback
        )
    }

    // loading
    val loadingState = MutableLiveData<Boolean>()


    companion object {}

    /**
     * The status string picks the branch: success continues the step, limit forwards the server's
     * error info, and anything else, including a null response, ends in a FailureResult.
     */
    class TriggerCallback(
        private val callback: ((String?) -> Unit)? = null,
        private val util: RCVAtoUtil,
        private val domainResponse: RCVAtoDomainResponse,
        private val verifyType: VerifyType,
        private val msisdn: String?
    ) : RpcCallbacks.ResponseCallback<RCVResponse<RCVTriggerResponse>> {
        override fun onSuccess(response: RCVResponse<RCVTriggerResponse>?) {
            // Cleared on every success reply, even when a callback meant it was never raised;
            // LiveData's value setter must run on the main thread.
            util.loadingState.value = false
            when (response?.data?.status) {
                "success" -> {
                    if (callback == null) {
                        val data = response.data
                        if (null == data) {
                            VerificationStats.reportVerifyResult(domainResponse, verifyType, false)
                            util.rcvEventSequence.emitFailure()
                            ToastUtil.showToast(util.activity,R.string.rcv_network_error)
                        }else {
                            util.handleTrigger(data, msisdn, verifyType, domainResponse)
                            VerificationStats.reportVerifyResult(domainResponse, verifyType, true)
                        }

                    } else {
                        // With a caller action only the trigger id is handed over; no dialog opens
                        // and the sequence gets no event here.
                        callback.invoke(response.data?.verifyInfo?.triggerId)
                    }
                }

                "limit" -> {
                    // 超限
                    VerificationStats.reportVerifyResult(domainResponse, verifyType, false)
                    util.rcvEventSequence.emitLimit(
                        ActionResult.LimitResult2(
                            response.data?.errorInfo

                        )
                    )
                }

                else -> {
                    VerificationStats.reportVerifyResult(domainResponse, verifyType, false)
                    // The server's error title is shown when present, otherwise the generic
                    // network error text.
                    val errorStr = response?.data?.errorInfo?.title
                    if (errorStr.isNullOrEmpty()) {
                        ToastUtil.showToast(util.activity, R.string.rcv_network_error)
                    } else {
                        ToastUtil.showToastMessage(util.activity, errorStr)
                    }
                    util.rcvEventSequence.emitFailure()
                }
            }
        }

        /**
         * A transport error ends the step like an unknown status, but always with the generic
         * text.
         */
        override fun onFailure(e: IOException?) {
            if (callback == null) {
                util.loadingState.value = false
            }
            // invoke打断流程，同时增加一个通用错误事件
            util.rcvEventSequence.emitFailure()
            ToastUtil.showToast(util.activity,R.string.rcv_network_error)
            VerificationStats.reportVerifyResult(domainResponse, verifyType, false)
        }
    }

    /**
     * A caller callback is invoked first with the raw reply (null on transport error), and the
     * status handling still runs after it.
     */
    class ConfirmCallback(
        private val callback: ((RCVResponse<RCVConfirmResponse>?) -> Unit)? = null,
        private val util: RCVAtoUtil,
        private val domainResponse: RCVAtoDomainResponse,
        private val verifyType: VerifyType
    ) : RpcCallbacks.ResponseCallback<RCVResponse<RCVConfirmResponse>> {
        override fun onSuccess(response: RCVResponse<RCVConfirmResponse>?) {
            callback?.invoke(response)
            if (callback == null) {
                util.loadingState.value = false
            }
            when (response?.data?.status) {
                "success" -> {
                    // invoke打断流程，同时手动调用后续的dispatch事件
                    VerificationStats.reportFailState(domainResponse, verifyType, true)
                    // Starts the next queued step, or, when none is left, gives the caller
                    // SuccessResult with this token; tokens from earlier steps are dropped by
                    // dispatch.
                    util.rcvEventSequence.dispatch(ActionResult.SuccessResult(response.data?.token))
                }

                "limit" -> {
                    // 超限
                    VerificationStats.reportFailState(domainResponse, verifyType, false)
                    util.rcvEventSequence.emitLimit(
                        ActionResult.LimitResult2(
                            response.data?.errorInfo
                        )
                    )
                }

                else -> {
                    // 通用错误，显示toast
                    VerificationStats.reportFailState(domainResponse, verifyType, false)
                    // An unknown status emits no event to the sequence; the toast shows only when
                    // no caller callback handles the reply.
                    if (callback == null) {
                        ToastUtil.showToast(util.activity, R.string.rcv_network_error)
                    }
                }
            }
        }

        override fun onFailure(e: IOException?) {
            callback?.invoke(null)
            if (callback == null) {
                util.loadingState.value = false
            }
            // invoke打断流程，同时增加一个通用错误事件
            util.rcvEventSequence.emitFailure()
            ToastUtil.showToast(util.activity, R.string.rcv_network_error)
            VerificationStats.reportFailState(domainResponse, verifyType, false)
        }
    }
}
