/*
 * Runs the confirmation step of a pre-authorization payment: binding registers this presenter as
 * the dialog and 3DS handler, registers a loading processor and a pre-auth status processor, then
 * starts paying at once with doPay(null). Each prepay response saves its order info, whose pay
 * scene is sent with the 3DS tracking events. Results from Cybs and Adyen 3DS, from multi-verify
 * and from network errors become CPay results that go to uiCallback.onResult. Most failure paths
 * also record a pay behavior under the action name taken from ActionNameVM. Most terminal 3DS
 * paths also unregister the operate processor.
 */
package com.didi.global.fintech.cashier.core.presenter.sync

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.base.module.result.CPayResultFactory
import com.didi.global.fintech.cashier.base.module.result.CPayStatus
import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.IPaySyncUICallbackV2
import com.didi.global.fintech.cashier.core.api.ICashier3DSProcessor
import com.didi.global.fintech.cashier.core.api.ICashierDialogProcessor
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierMultiVerifyActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierThreeDSActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalSyncCashierPresenter
import com.didi.global.fintech.cashier.core.presenter.GlobalCashierBizPresenter
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.core.processor.PreAuthSyncStatusProcessor
import com.didi.global.fintech.cashier.core.vm.ActionNameVM
import com.didi.global.fintech.cashier.core.vm.AdyenOmegaAttrsVM
import com.didi.global.fintech.cashier.core.vm.factory.VMFactory
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.response.GlobalCashierAdyen3DSModel
import com.didi.global.fintech.cashier.model.net.response.OrderInfo
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.omega.CashierOmegaUtils
import com.didi.global.fintech.cashier.user.facade.CashierFacade

import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.network.model.ThreedsError

/**
 * 预授权确认 Presenter
 */
class GlobalCashierPreAuthSyncPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    fragmentId: String?,
    private var uiCallback: IPaySyncUICallbackV2
) : GlobalCashierBizPresenter(context, lifecycleOwner, viewModelStoreOwner, fragmentId, null, null), IGlobalSyncCashierPresenter,
    IGlobalCashierMultiVerifyActionCallback, IGlobalCashierThreeDSActionCallback, ICashierDialogProcessor,
    ICashier3DSProcessor {

    /**
     * Set in onBind. Failure handlers read it with getAndReset and pass an empty string when it is
     * null.
     */
    private var actionNameVM: ActionNameVM? = null
    /**
     * Registered as the operate processor in onBind. dismissLoading also calls it directly on 3DS
     * failure paths.
     */
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner = lifecycleOwner)
    /**
     * Built with the same uiCallback, so status results from this processor reach the same UI as
     * the results built here.
     */
    private val payStatusProcessor = PreAuthSyncStatusProcessor(uiCallback)
    override fun onBind() {
        super.onBind()
        // Has to run before doPay below, since failure callbacks that fire during the pay flow
        // read action names from it.
        actionNameVM = VMFactory.get(viewModelStoreOwner,ActionNameVM::class.java)

        // Every processor is registered before doPay(null), because the payment starts inside
        // onBind and may use these handlers straight away.
        registerProcessor(this, ICashierDialogProcessor::class.java)
        registerProcessor(this, ICashier3DSProcessor::class.java)

        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
        registerProcessor(payStatusProcessor, ICashierSyncStatusProcessor::class.java)

        doPay(null)
    }

    // 二次验证成功
    override fun onCybsThreeDSSuccess(data: PrepayRequest.ThreeDSV2, threeDSTransId: String?) {
        CashierLog.i("GlobalCashierPreAuthSyncPresenter onCybsThreeDSSuccess")
        // The Cybs success path, the cancel and fail paths, and the Adyen biz-error path all
        // remove the operate processor. Here it is removed before the success result is sent.
        unregisterProcessor(ICashierOperateProcessor::class.java)
        firstFlag = false
        updateCybs3DS(data, threeDSTransId)

        uiCallback.onResult(CPayResultFactory.newSuccessResult())

        // 二次验证成功【埋点】
        omega3dsFailure(3, orderInfo?.payScene)
        // 二次创单 【埋点】
        omegaPrepaySt(orderInfo?.payScene)
    }

    /**
     * Starts true. Only onCybsThreeDSSuccess clears it.
     */
    private var firstFlag = true
    /**
     * Stays null until the first prepay response arrives, and until then the tracking events send
     * a null pay_scene.
     */
    private var orderInfo: OrderInfo?=null

    override fun onPrePayResponse(response: PrepayResponse) {
        // interceptPrepay sees the response before orderInfo is saved and before the base class
        // handles it.
        interceptPrepay(response)
        this.orderInfo = response.orderInfo
        super.onPrePayResponse(response)
    }

    override fun onMultiVerifySuccess(multiVerifyResultData: MultiVerifyResultData) {
        updateMultiVerifyResultInfo(multiVerifyResultData)
        // A success result is sent only when cybsRespData is present. Otherwise only an exception
        // event is tracked, and uiCallback gets no result from this call.
        if (multiVerifyResultData.cybsRespData != null) {
            uiCallback.onResult(CPayResultFactory.newSuccessResult())
        } else {
            CashierOmegaSDK.trackExceptionEvent("scene_trip", "cybsRespData = null")
        }
    }

    //多次校验，二次校验取消
    override fun onMultiVerifyCvvCancel(error: ThreedsError) {
        // A CVV cancel takes the same path as a 3DS cancel, with ThreeDSModel.NULL as the model.
        onThreeDSCancel(error, ThreeDSFactory.ThreeDSModel.NULL)
    }

    // 二次验证取消
    override fun onThreeDSCancel(error: ThreedsError, model: ThreeDSFactory.ThreeDSModel) {
        CashierLog.e("GlobalCashierSyncPresenter onThreeDSCancel: $error ${model.name}")
        //预授权二次校验流程【埋点】
        omega3dsFailure(1, orderInfo?.payScene)
        // The error code and detail of the cancel result come straight from the ThreedsError.
        val result = CPayResultFactory.new3DSCancelResult(error.errCode, error.errDetail)
        payBehavior(actionNameVM?.getAndReset() ?:"", "failed", "user_cancel", result)
        uiCallback.onResult(result)
        unregisterProcessor(ICashierOperateProcessor::class.java)
    }

    override fun onMultiVerifyCybsCancel(error: ThreedsError, model: ThreeDSFactory.ThreeDSModel) {
        onThreeDSCancel(error, model)
    }

    override fun onThreeDSFailed(model: ThreedsErrorModel?, type: String) {
        CashierLog.e("GlobalCashierSyncPresenter onThreeDSFailed: $model $type")
        //预授权二次校验流程【埋点】
        omega3dsFailure(2, orderInfo?.payScene)
        // The loading UI is dismissed before the failure result is delivered.
        dismissLoading()
        run {
            // errCode and errDetail are null when no error model is given, and a fail result is
            // still built and delivered.
            val result = CPayResultFactory.new3DSFailResult(model?.errCode, model?.errDetail)
            payBehavior(actionNameVM?.getAndReset() ?:"", "failed", "3ds_verify", result)
            uiCallback.onResult(result)
            unregisterProcessor(ICashierOperateProcessor::class.java)
        }
    }

    // 二次验证失败
    override fun onMultiVerifyCybsFail(model: ThreedsErrorModel?, type: String) {
        onThreeDSFailed(model, type)
    }

    // multi verify fail
    override fun onMultiVerifyRiskControlFail(code: Int, message: String?) {
        // code and message are not passed on. The result is built from context alone.
        val result = CPayResultFactory.newMultiVerifyFailResult(context)
        payBehavior(actionNameVM?.getAndReset() ?:"", "failed", "ato", result)
        uiCallback.onResult(result)
    }

    // multi verify cancel
    override fun onMultiVerifyRiskControlCancel(type: String) {

        val result = CPayResultFactory.newMultiVerifyCancelResult(context, type)
        payBehavior(actionNameVM?.getAndReset() ?:"", "failed", "user_cancel", result)
        uiCallback.onResult(result)
    }

    private fun dismissLoading() {
        loadingProcessor.dismissLoading()
    }

    override fun appUpgrade() {

    }

    override fun customError(config: GlobalCashierDialogCommonConfig, api: IGlobalCashierNetPresenter.API) {

    }

    override fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API) {
        // A plain network error becomes a network-error result. Any other error becomes an API
        // failure built from its failedDetail, and each field may be null if that detail is
        // missing.
        val result = if (error == CashierError.NET_ERROR) {
            CPayResultFactory.newNetErrResult(CashierFacade.getInstance().application)
        } else {
            val failedDetail = error.failedDetail
            CPayResultFactory.newApiFailResult(
                CashierFacade.getInstance().application,
                CPayStatus.get(failedDetail?.payStatus),
                failedDetail?.failedInfo?.system,
                failedDetail?.failedInfo?.code,
                failedDetail?.failedInfo?.message,
                failedDetail?.failedInfo?.customerServiceCode)
        }
        // Only non-network failures of the PRE_PAY call record a pay behavior and a network-error
        // tracking event. Other cases just deliver the result.
        if (api == IGlobalCashierNetPresenter.API.PRE_PAY && error != CashierError.NET_ERROR) {
            payBehavior(actionNameVM?.getAndReset() ?: "", "failed",
                "call_cashier", result)
            omegaNetworkError(error.code)
        }
        uiCallback.onResult(result)
    }

    override fun onAdyenThreeDSSuccess(data: GlobalCashierAdyen3DSModel) {
        CashierLog.i("GlobalCashierPreAuthSyncPresenter onAdyenThreeDSSuccess")
        // No result is sent here. A business failure of the details request comes back through
        // onAdyen3DSDetailsBizError.
        request3DSDetails(data)
    }

    override fun onAdyen3DSDetailsBizError(error: CashierError, bizError: ThreedsErrorModel?) {
        dismissLoading()
        //预授权二次校验流程【埋点】
        omega3dsFailure(2, orderInfo?.payScene)
        // With a null bizError, SDK error tracking and the pay behavior are both skipped. A fail
        // result with null code and detail is still delivered.
        if (bizError != null) {
            // The attributes map held by the view model is changed in place, adding service_code
            // before tracking.
            val attrsVM = ViewModelProvider(viewModelStoreOwner).get(AdyenOmegaAttrsVM::class.java)
            val attrs = attrsVM.getOmegaData()
            attrs["service_code"] = bizError.errCode
            CashierUT.track3dsSdkErrorStAttrs(attrs)
        }
        val result = CPayResultFactory.new3DSFailResult(bizError?.errCode, bizError?.errDetail)
        if (bizError != null) {
            payBehavior(actionNameVM?.getAndReset() ?:"", "failed", "call_cashier", result)
        }
        uiCallback.onResult(result)
        unregisterProcessor(ICashierOperateProcessor::class.java)
    }


    /**
     * 预授权二次验证失败埋点
     */
    private fun omega3dsFailure(failedType: Int, paySence: String?) {
        // failedType follows the 1/2/3 codes described in onCybsThreeDSSuccess.
        val omegaUtils = CashierOmegaUtils("fin_3ds_failure_st")
        omegaUtils.addParam("failure_type", failedType)
            .addParam("pay_scene", paySence)
            .send()
    }

    /**
     * 二次验证后，预授权二次创单
     */
    private fun omegaPrepaySt(paySence: String?) {
        // Called only after a Cybs 3DS success, to track the second prepay that follows
        // verification.
        val omegaUtils = CashierOmegaUtils("fin_3ds_2nd_prepay_st")
        omegaUtils.addParam("pay_scene", paySence)
            .send()
    }

    /**
     * 网络错误【埋点】
     */
    private fun omegaNetworkError(errorCode: Int) {
        // out_trade_id comes from mOutTradeId, which is inherited from the base presenter.
        CashierOmegaUtils("ibt_checkout_network_error_popup_en")
            .addParam("out_trade_id", mOutTradeId)
            .addParam("error_code", errorCode).send()
    }

}
