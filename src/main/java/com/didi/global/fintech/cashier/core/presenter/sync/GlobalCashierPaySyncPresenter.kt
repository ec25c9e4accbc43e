/*
 * Drives a synchronous payment whose outcomes all go to a single IPaySyncUICallbackV2. init copies
 * the caller's selectedItemsV2 into mSelectPayments. onBind fetches ActionNameVM and registers
 * four processors, three of which hold the same uiCallback. Verification callbacks take one of two
 * paths. On success, 3DS, password and multi-verify pass their data to inherited update or request
 * methods that continue the payment. On cancel or failure, a CPayResultFactory result is built and
 * delivered. Multi-verify cancel and fail variants reuse the 3DS handlers, so those paths dismiss
 * loading before reporting.
 */
package com.didi.global.fintech.cashier.core.presenter.sync

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.base.module.result.CPayResultFactory
import com.didi.global.fintech.cashier.core.IPaySyncUICallbackV2
import com.didi.global.fintech.cashier.core.api.ICashier3DSProcessor
import com.didi.global.fintech.cashier.core.api.ICashierDialogProcessor
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierMultiVerifyActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPasswordActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierThreeDSActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalSyncCashierPresenter
import com.didi.global.fintech.cashier.core.presenter.GlobalCashierBizPresenter
import com.didi.global.fintech.cashier.core.processor.PaySyncAdyen3DSApiProcessor
import com.didi.global.fintech.cashier.core.processor.PaySyncApiErrProcessor
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.core.processor.PaySyncStatusProcessor
import com.didi.global.fintech.cashier.core.utils.DataTransformer
import com.didi.global.fintech.cashier.core.vm.ActionNameVM
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.response.GlobalCashierAdyen3DSModel
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didi.global.fintech.cashier.user.model.CashierParam

import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.network.model.ThreedsError

/**
 * Desc: the presenter for sync payment
 */
class GlobalCashierPaySyncPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    bizParam: String?,
    private val uiCallback: IPaySyncUICallbackV2
) : GlobalCashierBizPresenter(
    context, lifecycleOwner, viewModelStoreOwner, bizParam, null, null
), IGlobalSyncCashierPresenter, IGlobalCashierThreeDSActionCallback,
    IGlobalCashierPasswordActionCallback, IGlobalCashierMultiVerifyActionCallback {


    /**
     * Registered as the ICashierOperateProcessor and closed through dismissLoading on 3DS cancel
     * or failure.
     */
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)
    /**
     * This and the next two processors share uiCallback, so dialog errors, Adyen 3DS API results
     * and sync status reach the caller through the same callback as this presenter's own results.
     */
    private val apiErrProcessor = PaySyncApiErrProcessor(uiCallback)
    private val threeDSProcessor = PaySyncAdyen3DSApiProcessor(uiCallback)
    private val payStatusProcessor = PaySyncStatusProcessor(uiCallback)

    /**
     * Null until onBind; the risk-control handlers fall back to an empty action name in that case.
     */
    private var actionNameVM: ActionNameVM? = null

    override fun init(param: CashierParam?) {
        super.init(param)
        // super.init runs first. A null param or a null selectedItemsV2 adds nothing; otherwise
        // each item is transformed and appended after any existing selections.
        param?.run {
            selectedItemsV2?.forEach { s ->
                mSelectPayments.add(DataTransformer.transform(s))
            }
        }
    }

    override fun onAdyenThreeDSSuccess(data: GlobalCashierAdyen3DSModel) {
        CashierLog.e("GlobalCashierPaySyncPresenter onAdyenThreeDSSuccess")
        // Success does not report a result; it requests the 3DS details so the payment can
        // continue.
        request3DSDetails(data)
    }

    override fun onBind() {
        super.onBind()
        // ViewModelProvider returns the instance held by viewModelStoreOwner, so this shares
        // ActionNameVM state with other code using the same owner.
        actionNameVM = ViewModelProvider(viewModelStoreOwner).get(ActionNameVM::class.java)
        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
        registerProcessor(apiErrProcessor, ICashierDialogProcessor::class.java)
        registerProcessor(threeDSProcessor, ICashier3DSProcessor::class.java)
        registerProcessor(payStatusProcessor, ICashierSyncStatusProcessor::class.java)
    }

    override fun onCybsThreeDSSuccess(data: PrepayRequest.ThreeDSV2, extra: String?) {
        CashierLog.e("GlobalCashierPaySyncPresenter onCybsThreeDSSuccess")
        // The CyberSource 3DS data and extra are handed on to continue the payment rather than
        // reported.
        updateCybs3DS(data, extra)
    }

    override fun onMultiVerifyRiskControlCancel(type: String) {
        val cPayResult = CPayResultFactory.newMultiVerifyCancelResult(context, type)
        // The same cPayResult object is recorded by payBehavior as failed with user_cancel and
        // then delivered to uiCallback.
        payBehavior(actionNameVM?.getAndReset() ?: "", "failed", "user_cancel", cPayResult)
        uiCallback.onResult(cPayResult)
    }

    override fun onMultiVerifyRiskControlFail(code: Int, message: String?) {
        val cPayResult = CPayResultFactory.newMultiVerifyFailResult(context)
        // Recorded as failed with reason ato; code and message are not used in building the
        // result.
        payBehavior(actionNameVM?.getAndReset() ?: "", "failed", "ato", cPayResult)
        uiCallback.onResult(cPayResult)
    }

    override fun onPasswordFailed(status: String, desc: String) {
        CashierLog.e("SodaPaySyncPresenter onPasswordFailed: $status $desc")
        // status and desc reach only the log; the delivered result comes from newPwdFailResult
        // with no arguments.
        uiCallback.onResult(CPayResultFactory.newPwdFailResult())
    }

    override fun onPasswordSuccess(token: String) {
        CashierLog.e("GlobalCashierPaySyncPresenter onPasswordSuccess")
        // The token is passed on so the payment continues with it.
        updatePasswordToken(token)
    }

    override fun onThreeDSCancel(error: ThreedsError, model: ThreeDSFactory.ThreeDSModel) {
        CashierLog.e("GlobalCashierPaySyncPresenter onThreeDSCancel: $error ${model.name}")

        // Loading is closed before the cancel result goes out.
        dismissLoading()
        // The ThreedsError code and detail are carried into the cancel result.
        uiCallback.onResult(CPayResultFactory.new3DSCancelResult(error.errCode, error.errDetail))
    }

    override fun onThreeDSFailed(model: ThreedsErrorModel?, type: String) {
        CashierLog.e("GlobalCashierPaySyncPresenter onThreeDSFailed: $model $type")
        dismissLoading()
        // A null model gives null code and detail to the factory.
        uiCallback.onResult(CPayResultFactory.new3DSFailResult(model?.errCode, model?.errDetail))
    }

    override fun onMultiVerifyCvvCancel(error: ThreedsError) {
        // A CVV cancel has no 3DS model, so ThreeDSModel.NULL fills that argument and the shared
        // cancel path runs.
        onThreeDSCancel(error, ThreeDSFactory.ThreeDSModel.NULL)
    }

    override fun onMultiVerifyCybsCancel(error: ThreedsError, model: ThreeDSFactory.ThreeDSModel) {
        onThreeDSCancel(error, model)
    }

    override fun onMultiVerifyCybsFail(model: ThreedsErrorModel?, type: String) {
        onThreeDSFailed(model, type)
    }

    override fun onMultiVerifySuccess(multiVerifyResultData: MultiVerifyResultData) {
        // The verification result is forwarded so the payment continues instead of finishing.
        updateMultiVerifyResultInfo(multiVerifyResultData)
    }

    /**
     * Public, so code holding this presenter can close the loading; the 3DS cancel and fail
     * handlers use it too.
     */
    fun dismissLoading() {
        loadingProcessor.dismissLoading()
    }
}
