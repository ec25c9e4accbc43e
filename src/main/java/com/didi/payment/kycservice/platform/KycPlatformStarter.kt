/*
 * Holds shared KYC values in companion properties and launches the KYC center through startKyc.
 * startKyc stores the task id in omegaTaskId, which the result page reads for tracking. It passes
 * the task id and kycResourceId to the center. When the center reports errno 0, it opens the
 * result page by task id with kycSource. Otherwise it queries the task through a callback and
 * posts a wallet data update.
 */
package com.didi.payment.kycservice.platform

import android.app.Activity
import android.os.Bundle
import com.didi.payment.base.event.home.MapEventManager
import com.didi.payment.base.service.kyc.KycServiceBase
import com.didi.payment.base.service.kyc.KycSignListener
import com.didi.payment.kycservice.net.PixNetModel
import com.didi.payment.kycservice.platform.response.ResultEntryResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class KycPlatformStarter {
    companion object {
        @JvmStatic
        var kycSource: String? = ""

        // 跳转风控页面的参数，传给风控
        @JvmStatic
        var kycResourceId: String? = ""

        // kyc成功或者失败的任务id
        @JvmStatic
        var omegaTaskId: String? = ""

        fun startKyc(activity: Activity?, taskId: String?) {
            // A null activity returns before omegaTaskId is touched, so an earlier task id stays
            // in place.
            if (activity == null) return
            var args = Bundle()
            omegaTaskId = taskId
            args.putString("task_id", taskId)
            args.putString("kyc_resource_id", kycResourceId)
            KycServiceBase.goKycCenter(activity, args, object : KycSignListener {
                override fun finish(params: Bundle) {
                    // Bundle.getInt returns 0 for a missing key, so a callback without
                    // "kyc_callback_errno" counts as success.
                    var isKycSuccess = params.getInt("kyc_callback_errno") == 0
                    if (isKycSuccess) {
                        KycPlatformResultActivity.start(activity, kycSource, taskId)
                    } else {
                        PixNetModel(activity).checkTaskByCallback(taskId = taskId, callback = object : RpcCallbacks.ResponseCallback<ResultEntryResp> {
                            override fun onFailure(e: IOException?) {

                            }

                            override fun onSuccess(resp: ResultEntryResp?) {

                            }

                        })
                        // This is posted right after the query is started, not after its response
                        // arrives.
                        MapEventManager.postWalletEvent("wallet_data_update")
                    }
                }
            })
        }
    }
}
