package com.didi.global.fintech.cashier.core.presenter

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.api.ICashierBaseProcessor
import com.didi.global.fintech.cashier.core.api.ICashierDialogProcessor
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalBizCashierPresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.core.interceptor.CashierActionInterceptor
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.net.request.GetPayStatusRequest
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.response.AgreePolicyResponse
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.CVVInfoResponse
import com.didi.global.fintech.cashier.model.net.response.PayBehaviorResponse
import com.didi.global.fintech.cashier.model.net.response.PayInfoResponse
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.PaymentThreeDSDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.model.net.response.RefundSetOrderResponse
import com.didi.global.fintech.cashier.model.net.response.RefundToBalanceWindowResponse
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didi.global.fintech.cashier.model.strategy.BaseStrategy
import com.didi.global.fintech.cashier.model.strategy.SyncStatusStrategy
import com.didi.global.fintech.cashier.network.processor.GlobalCommonParamsProcessor
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.sdk.util.HandlerUtils

/**
 * Base of the cashier's pay presenters: it keeps the caller's cashier param and the payments to
 * pay with ([mExtraPayments]), prepays the order ([doPay]), hands the prepay's next step to the
 * action handlers or else polls the pay status (as often as the prepay said, [interceptPrepay]),
 * and tells the registered processors: loading, the end of the polling, a failed request.
 */
abstract class GlobalCashierBizPresenter(
    context: Context,
    protected val lifecycleOwner: LifecycleOwner,
    protected val viewModelStoreOwner: ViewModelStoreOwner,
    private val mUniqueId: String?,
    protected val mInitAction: CashierAction? = null,
    view: IGlobalCashierBaseView? = null
) : GlobalCashierNetPresenter(context), IGlobalBizCashierPresenter {

    protected var mCashierParam: CashierParam? = null

    protected var actionInterceptor: CashierActionInterceptor? = null

    protected var mExtraPayments: MutableList<BasicPayment> = ArrayList()

    /** 1: the server is asked not to suggest other payments when this one fails. */
    protected var mDisableSuggest = 0

    /** The payment password's token once the user verified it; the next prepay carries it. */
    private var mPasswordToken: String? = null

    private var mIsDestroyed = false

    private var mSyncStatusStrategy = SyncStatusStrategy(type = SyncStatusStrategy.normal)

    private val processors = mutableMapOf<Class<out ICashierBaseProcessor>, ICashierBaseProcessor>()

    init {
        bindView(view)
    }

    override fun init(param: CashierParam?) {
        mCashierParam = param
        initNet()
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                mIsDestroyed = true
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    fun getUniqueId(): String? = mUniqueId

    override fun initNet() {
        paramsProcessor = GlobalCommonParamsProcessor(getUniqueId()).apply {
            resourceId = mCashierParam?.getOmegaAttr("resource_id") ?: "8"
        }
    }

    override fun onBind() {
        actionInterceptor = CashierActionInterceptor(getUniqueId()).apply {
            cashierParam = mCashierParam
        }
    }

    override fun onBackPressed(from: String?) {
        CashierLog.i("GlobalCashierBizPresenter onBackPressed: $from")
    }

    /** Prepays the order with [mExtraPayments]; the action that led here is not sent. */
    open fun doPay(action: CashierAction?) {
        getProcessor(ICashierOperateProcessor::class.java)?.loading(false)
        val request = PrepayRequest()
        mCashierParam?.outTradeId?.let { request.out_trade_id = it }
        request.user_select.addAll(mExtraPayments)
        request.disable_suggest = mDisableSuggest
        request.password_token = mPasswordToken
        prePay(request)
    }

    /** The user verified the payment password: the order is prepaid again with its token. */
    fun updatePasswordToken(token: String) {
        mPasswordToken = token
        doPay(null)
    }

    /** The pay status is polled as many times and as many seconds apart as the prepay says. */
    protected fun interceptPrepay(response: PrepayResponse) {
        mSyncStatusStrategy = SyncStatusStrategy(response.pollingTimes ?: 10, response.pollingFrequency ?: 3, SyncStatusStrategy.normal)
    }

    override fun onPrePayResponse(prepayResponse: PrepayResponse) {
        interceptPrepay(prepayResponse)
        actionInterceptor?.intercept(context, lifecycleOwner, viewModelStoreOwner, prepayResponse.nextStep, {
            getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
        }, {
            startSyncPayResult()
        })
    }

    private fun startSyncPayResult() {
        if (mIsDestroyed) {
            CashierLog.i("GlobalCashierBizPresenter - cancel startSyncPayResult because activity/fragment is destroyed")
            return
        }
        getProcessor(ICashierOperateProcessor::class.java)?.loading(false)
        HandlerUtils.postDelayed({
            if (mIsDestroyed) {
                return@postDelayed
            }
            val request = GetPayStatusRequest()
            request.out_trade_id = mCashierParam?.outTradeId ?: ""
            request.polling_content = "pay_result"
            getPayStatus(request)
        }, mSyncStatusStrategy.interval * 1000L)
    }

    override fun onPayStatusResponse(response: PayStatusResponse) {
        when (mSyncStatusStrategy.handle(response)) {
            BaseStrategy.Result.SUCCESS -> {
                getProcessor(ICashierSyncStatusProcessor::class.java)?.onSyncSuccess(response)
                CashierUT.trackPayStatusApiResultEn(response.payStatus, response.failedInfo?.code, response.failedInfo?.message)
            }
            BaseStrategy.Result.CONTINUE -> {
                actionInterceptor?.intercept(context, lifecycleOwner, viewModelStoreOwner, response.nextStep, {
                    getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
                }, {
                    startSyncPayResult()
                })
            }
            BaseStrategy.Result.FAILED -> {
                getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
                getProcessor(ICashierSyncStatusProcessor::class.java)?.onSyncFail(response)
                CashierUT.trackPayStatusApiResultEn(response.payStatus, response.failedInfo?.code, response.failedInfo?.message)
            }
            else -> {}
        }
    }

    override fun onRequestFailed(api: IGlobalCashierNetPresenter.API, error: CashierError) {
        getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
        getProcessor(ICashierDialogProcessor::class.java)?.netError(error, api)
        CashierUT.trackNetError(api.name, error.code, error.message)
    }

    override fun onSuccessInfoResponse(response: SuccessInfoResponse) {
    }

    override fun onCVVInfoResponse(response: CVVInfoResponse) {
    }

    override fun onAgreePolicyResponse(response: AgreePolicyResponse) {
    }

    override fun onPayInfoResponse(response: PayInfoResponse, api: IGlobalCashierNetPresenter.API) {
    }

    override fun onPayExceptionResponse(response: PayBehaviorResponse) {
    }

    override fun onRefundToBalanceResponse(response: RefundToBalanceWindowResponse) {
    }

    override fun onSetRefundToBalanceResponse(response: RefundSetOrderResponse) {
    }

    override fun onAdyen3DSDetailsSucResponse(response: PaymentThreeDSDetailsResponse) {
    }

    override fun onAdyen3DSDetailsErrResponse(error: CashierError, model: ThreedsErrorModel?) {
    }

    /** A cashier param's extra by name, or null. */
    protected fun getParamByName(name: String): Any? = mCashierParam?.extraParams?.get(name)

    protected fun <T : ICashierBaseProcessor> getProcessor(key: Class<T>): T? {
        return processors[key] as? T
    }

    /** Registering under a key already in use replaces the earlier processor. */
    protected fun registerProcessor(processor: ICashierBaseProcessor, key: Class<out ICashierBaseProcessor>) {
        processors[key] = processor
    }

    override fun omegaPasswordPopupSw(params: Map<String, *>?) {
        CashierUT.trackEvent("fin_payment_password_popup_sw", params)
    }

    override fun omegaPasswordPopupYesCk(params: Map<String, *>?) {
        CashierUT.trackEvent("fin_payment_password_popup_ck", params)
    }

    fun omegaNetworkErrorSw(code: String) {
        CashierUT.trackEvent("fin_payment_network_error_sw", mapOf("error_code" to code))
    }

    fun omegaFailNoDrawerSw(params: Map<String, Any?>) {
        CashierUT.trackEvent("fin_payment_fail_no_drawer_sw", params)
    }

    fun omegaFailNoDrawerCk(params: Map<String, Any?>) {
        CashierUT.trackEvent("fin_payment_fail_no_drawer_ck", params)
    }
}
