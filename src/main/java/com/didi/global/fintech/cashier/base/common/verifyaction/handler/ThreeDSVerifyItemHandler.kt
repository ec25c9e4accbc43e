/*
 * Handles the 3DS step of the multi-verify chain. With no 3DS result the chain continues at once,
 * and a result without Cybs also continues without action. A result that contains Cybs launches
 * the Cybs flow. The Cybs listener reports through the callback and result data saved by the
 * latest process call, so process must run before the listener can deliver anything useful.
 * onDestroy tears down the launcher.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction.handler

import androidx.fragment.app.FragmentActivity

import com.didi.global.fintech.cashier.base.common.model.Result3DSModel
import com.didi.global.fintech.cashier.base.common.model.isMultiVerifyContainCybs
import com.didi.global.fintech.cashier.base.common.verifyaction.IMultiVerifyCallback
import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didi.global.fintech.cashier.base.log.CashierLog

import global.didi.pay.threeds.ThreeDSFactory.ThreeDSModel
import global.didi.pay.threeds.config.Cybs3DSConfig
import global.didi.pay.threeds.method.cybs.ICybs3DSListener
import global.didi.pay.threeds.network.model.ThreedsCybsDataResponse
import global.didi.pay.threeds.network.model.ThreedsError

class ThreeDSVerifyItemHandler(
    private val activity: FragmentActivity?,
    private val cybsConfig: Cybs3DSConfig,
    private val result3DS: Result3DSModel?
) : MultiVerifyItemHandler {

    /**
     * The listener is built at construction but reads the two fields below only when it fires, by
     * which time process has set them.
     */
    private val cybsLauncher = CybsLauncher(object : ICybs3DSListener {

        override fun onSuccess(data: ThreedsCybsDataResponse) {
            // Stores the Cybs response in the shared result data before continuing the chain.
            multiVerifyResultData?.cybsRespData = data
            multiVerifyCallback?.onMultiVerifyContinue()
        }

        override fun onFailure(threeError: ThreedsError, model: ThreeDSModel) {
            // The reported model is always Cybs, whatever model the listener receives.
            multiVerifyCallback?.onMultiVerifyCybsFail(threeError, ThreeDSModel.Cybs)
        }

        override fun onCancel(threeError: ThreedsError, model: ThreeDSModel) {
            multiVerifyCallback?.onMultiVerifyCybsCancel(threeError, ThreeDSModel.Cybs)
        }
    })

    private var multiVerifyCallback: IMultiVerifyCallback? = null
    private var multiVerifyResultData: MultiVerifyResultData? = null

    override fun process(resultData: MultiVerifyResultData, callback: IMultiVerifyCallback) {
        multiVerifyCallback = callback
        multiVerifyResultData = resultData

        if (result3DS == null) {
            callback.onMultiVerifyContinue()
            return
        }

        if (result3DS.isMultiVerifyContainCybs()) {
            // cybs
            CashierLog.i("MultiVerifyActionHandler hit cybs")
            if (activity == null) {
                // Without an activity the Cybs flow cannot start, so it is reported as a user
                // cancel rather than a failure.
                multiVerifyCallback?.onMultiVerifyCybsCancel(
                        ThreedsError.THREE_DS_USER_CANCEL,
                        ThreeDSModel.Cybs)
                return
            }
            // The start is signalled before startup, so the callback sees it ahead of any listener
            // result.
            multiVerifyCallback?.onMultiVerifyCybsStart()
            cybsLauncher.startup(activity, cybsConfig, result3DS.sessionId, result3DS.channelNameOf3ds)
        } else {
            CashierLog.i("MultiVerifyActionHandler hit adyen")
            callback.onMultiVerifyContinue()
        }
    }

    override fun getVerifyType(): String = "result3Ds"

    override fun onDestroy() {
        cybsLauncher.onDestroy()
    }

}
