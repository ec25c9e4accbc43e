/*
 * Starts a KYC verification task and sends the user to the KYC center, then reports the result
 * code back through ValidCallback. goKycCenter turns on the loading flag and writes source and
 * resource ids into KycPlatformStarter's shared static fields. It then asks netModel to create a
 * task. If that succeeds with a task id and an activity is available, it opens
 * KycServiceBase.goKycCenter with a bundle holding the task id and resource id. When the KYC
 * center finishes, the errno goes to the caller, and a zero errno also sends a check-task request
 * for the same release and task.
 */
package com.didi.payment.kycservice.cpf

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.service.kyc.KycServiceBase
import com.didi.payment.base.service.kyc.KycSignListener
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.commonsdk.utils.KycOmega
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.net.PixNetModel
import com.didi.payment.kycservice.platform.KycPlatformStarter
import com.didi.payment.kycservice.platform.response.ResultEntryResp
import com.didi.payment.kycservice.platform.response.TaskResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class CpfValidateInfo {
    /**
     * Built once from the application context and used only for createTask; the later check
     * request builds its own PixNetModel from the activity.
     */
    var netModel = PixNetModel(ApplicationContextProvider.getContext())

    /**
     * Receives the kyc_callback_errno from the KYC center; the call below always passes a non-null
     * Int, with -1 when the bundle lacks the key.
     */
    interface ValidCallback {
        fun finish(code: Int?)
    }

    fun goKycCenter(
        loading: MutableLiveData<Boolean>?,
        activity: FragmentActivity?,
        releaseId: String?,
        callback: ValidCallback?
    ) {
        // Logs the entry event before any request is made; the same event is logged again at the
        // end with the real errno.
        KycOmega.fin_wallet_cpf_go_kyc_center_en(999)

        loading?.value = true
        KycPlatformStarter.kycSource = "9"
        // kycResourceId is set before the request because the same value is sent to createTask and
        // later put into the KYC center bundle.
        KycPlatformStarter.kycResourceId = "73"

        netModel.createTask(
            "9",
            KycPlatformStarter.kycResourceId,
            releaseId,
            object : RpcCallbacks.ResponseCallback<TaskResp> {
                // The loading flag is reset here too, so a network failure hides the indicator.
                override fun onFailure(e: IOException?) {
                    loading?.run { value = false }
                    val context = ApplicationContextProvider.getContext()
                    WalletToast.showFailedMsg(
                        context,
                        context.getString(R.string.GRider_Network_error_noUc)
                    )
                }

                override fun onSuccess(resp: TaskResp?) {
                    // Loading is cleared before errno is checked, so the indicator hides on every
                    // successful response whatever its content.
                    loading?.run { value = false }

                    // A null resp also enters this branch because null != 0, but resp?.run then
                    // skips the toast, so nothing is shown.
                    if (resp?.errno != 0) {
                        resp?.run {
                            var context = ApplicationContextProvider.getContext()
                            WalletToast.showFailedMsg(
                                context,
                                resp?.errmsg
                            )
                        }
                    } else {
                        resp?.data?.run {
                            // If data, taskId or activity is null, nothing further happens and
                            // callback is never called.
                            taskId?.let { taskId ->
                                activity?.run {
                                    val bundleBiz = Bundle()
                                    // Records the task id in KycPlatformStarter's shared state
                                    // before the KYC center is opened.
                                    KycPlatformStarter.omegaTaskId = taskId
                                    bundleBiz.putString(
                                        "task_id",
                                        taskId
                                    )

                                    bundleBiz.putString(
                                        "kyc_resource_id",
                                        KycPlatformStarter.kycResourceId
                                    )

                                    KycServiceBase.goKycCenter(
                                        this,
                                        bundleBiz,
                                        object : KycSignListener {
                                            override fun finish(params: Bundle) {
                                                // A missing key yields -1, so callers never mistake
                                                // an absent result for success (0).
                                                val kycCallbackErrno = params.getInt(
                                                    "kyc_callback_errno", -1
                                                )

                                                // The caller is notified before the check-task
                                                // request starts and does not wait for its outcome.
                                                callback?.finish(kycCallbackErrno)

                                                // Only a zero errno triggers checkTask, using a new
                                                // PixNetModel bound to the activity and the same
                                                // releaseId and taskId.
                                                if (kycCallbackErrno == 0) {
                                                    //认证通过后调用checkTask接口
                                                    PixNetModel(this@run).checkTaskByCallback(
                                                        releaseId,
                                                        taskId,
                                                        object :
                                                            RpcCallbacks.ResponseCallback<ResultEntryResp> {
                                                            override fun onFailure(e: IOException?) {

                                                            }

                                                            override fun onSuccess(resp: ResultEntryResp?) {

                                                            }
                                                        })
                                                }

                                                KycOmega.fin_wallet_cpf_go_kyc_center_en(
                                                    kycCallbackErrno
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }
}
