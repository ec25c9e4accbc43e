/*
 * Drives the Pix open-banking cashier flow: it builds requests for bank lists, bank details,
 * prepay, success info and pay status, and turns each network callback into calls on registered
 * processors. Subclasses register processors by interface class, and every UI effect goes through
 * getProcessor, so a missing registration silently skips that effect. init must run before onBind,
 * because both read mCashierParam. Payment polling is a loop that continues through the CONTINUE
 * result: startSyncPayResult posts a delayed getPayStatus, onPayStatusResponse asks
 * mSyncStatusStrategy for a verdict, and it may schedule the next round. A lifecycle observer sets
 * mIsDestroyed so that pending rounds stop once the owner is destroyed.
 */
package com.didi.global.fintech.cashier.pix.presenter

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.api.ICashierBaseProcessor
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierResultProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.core.interceptor.CashierActionInterceptor
import com.didi.global.fintech.cashier.core.interceptor.RouterOpenInterceptor
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.net.request.GetPayStatusRequest
import com.didi.global.fintech.cashier.model.net.request.GetSuccessInfoRequest
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankOrgDetailsRequest
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBanksRequest
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.Payment
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBankOrgDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didi.global.fintech.cashier.model.strategy.BaseStrategy
import com.didi.global.fintech.cashier.model.strategy.SyncStatusStrategy
import com.didi.global.fintech.cashier.network.processor.GlobalCommonParamsProcessor
import com.didi.global.fintech.cashier.pix.api.IPixDialogProcessor
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCorePresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixNetPresenter
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.payment.marketing.args.MarketingSceneFactory
import com.didi.sdk.util.HandlerUtils

abstract class GlobalCashierPixCorePresenter(
    context: Context,
    protected val lifecycleOwner: LifecycleOwner,
    protected val viewModelStoreOwner: ViewModelStoreOwner,
    private val mUniqueId: String?
) : GlobalCashierPixNetPresenter(context), IGlobalCashierPixCorePresenter {

    /**
     * Set by init. When null, outTradeId falls back to an empty string, and the interceptors and
     * resourceId get no parameter values.
     */
    protected var mCashierParam: CashierParam? = null
    protected var mInitAction: CashierAction? = null

    /**
     * Both interceptors stay null until onBind runs, so prepay and pay-status responses that
     * arrive earlier are dropped by the safe calls.
     */
    protected var actionInterceptor: CashierActionInterceptor? = null
    protected var routerInterceptor: RouterOpenInterceptor? = null

    /**
     * Shared selection list: requestPixOpenBanks sends all of it, and doPixOpenBankSelect rewrites
     * the extraInfo of its first element.
     */
    protected var mExtraPayments: MutableList<BasicPayment> = ArrayList()

    /**
     * Checked both when polling is scheduled and when the delayed task fires, so a round queued
     * before onDestroy does nothing afterwards.
     */
    private var mIsDestroyed = false

    /**
     * Replaced by each startSyncPayResult call. onPayStatusResponse and stopSyncPayResult act on
     * whichever strategy was stored last.
     */
    private var mSyncStatusStrategy = SyncStatusStrategy(type = SyncStatusStrategy.normal)
    /**
     * Default polling content until startSyncPayResult stores another value, such as
     * "redirect_action" from onPrePayResponse.
     */
    private var mPollingContent = "pay_result"

    /**
     * One processor per interface key. Registering the same key again replaces the earlier
     * processor.
     */
    private val processors = mutableMapOf<Class<out ICashierBaseProcessor>, ICashierBaseProcessor>()

    /**
     * The parameter is stored before initNet because initNet reads resource_id from it. Each call
     * adds another observer, which removes itself on destroy.
     */
    override fun init(param: CashierParam?, initAction: CashierAction?) {
        mCashierParam = param
        mInitAction = initAction

        initNet()

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                mIsDestroyed = false
            }

            override fun onDestroy(owner: LifecycleOwner) {
                mIsDestroyed = true
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun getUniqueId(): String? {
        return mUniqueId
    }

    /**
     * With no cashier param, or no "resource_id" attribute, resourceId falls back to "8".
     */
    override fun initNet() {
        paramsProcessor = GlobalCommonParamsProcessor(getUniqueId())
        paramsProcessor?.let {
            it.resourceId = mCashierParam?.getOmegaAttr("resource_id") ?: "8"
        }
    }

    /**
     * Does nothing when the context is not an Activity. Otherwise it reports RESULT_CANCELED to
     * the caller before finishing.
     */
    override fun onBackPressed(from: String?) {
        val activity = (context as? Activity)
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    /**
     * Interceptors copy the current mCashierParam here, so a later init does not reach them until
     * onBind runs again.
     */
    override fun onBind() {
        routerInterceptor = RouterOpenInterceptor(getUniqueId()).apply {
            cashierParam = mCashierParam
        }
        actionInterceptor = CashierActionInterceptor(getUniqueId()).apply {
            cashierParam = mCashierParam
        }
    }

    /**
     * Stores the strategy and content, shows loading, then waits interval seconds before
     * requesting the status. For example, an interval of 3 gives a delay of 3000 ms. The
     * out_trade_id is blank when no param is set.
     */
    override fun startSyncPayResult(syncStatusStrategy: SyncStatusStrategy, pollingContent: String) {
        if (mIsDestroyed) {
            CashierLog.i("GlobalCashierPayPresenter - cancel startSyncPayResult because activity/fragment is destroyed")
            return
        }
        mSyncStatusStrategy = syncStatusStrategy
        mPollingContent = pollingContent
        getProcessor(ICashierOperateProcessor::class.java)?.loading(false)
        HandlerUtils.postDelayed({
            if (mIsDestroyed) {
                CashierLog.i("GlobalCashierPayPresenter - cancel startSyncPayResult because activity/fragment is destroyed")
                return@postDelayed
            }
            val request = GetPayStatusRequest()
            request.out_trade_id = mCashierParam?.outTradeId ?: ""
            request.polling_content = mPollingContent
            getPayStatus(request)
        }, mSyncStatusStrategy.interval * 1000L)
    }

    /**
     * Loading is hidden before the subclass hook runs.
     */
    override fun onPixOpenBankOrgDetailsResponse(response: PixOpenBankOrgDetailsResponse) {
        getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
        onPixOpenBankOrgDetailsSuccess(response)
    }

    override fun onPixOpenBanksResponse(response: PixOpenBanksResponse) {
        getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
        onPixOpenBankListSuccess(response)
    }

    /**
     * intercept receives nextStep and two callbacks. The first hides loading and hands the
     * response to onPixOpenBankCheckSuccess. The second starts polling with content
     * "redirect_action", where a missing pollingTimes becomes 10 and a missing pollingFrequency
     * becomes 3.
     */
    override fun onPrePayResponse(prepayResponse: PrepayResponse) {
        actionInterceptor?.intercept(context, lifecycleOwner, viewModelStoreOwner, prepayResponse.nextStep, {
            getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
            onPixOpenBankCheckSuccess(prepayResponse)
        }, {
            startSyncPayResult(
                SyncStatusStrategy(prepayResponse.pollingTimes ?: 10, prepayResponse.pollingFrequency ?: 3, SyncStatusStrategy.normal),
                "redirect_action"
            )
        })
    }

    /**
     * Same handling as the overload for the base API enum: hide loading, show the network-error
     * dialog, and track the failure with the API name.
     */
    override fun onRequestFailed(api: IGlobalCashierPixNetPresenter.API, error: CashierError) {
        getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
        getProcessor(IPixDialogProcessor::class.java)?.netError(error, api)
        CashierUT.trackNetError(api.name, error.code, error.message)
    }

    override fun onSuccessInfoResponse(response: SuccessInfoResponse) {
        getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
        getProcessor(ICashierResultProcessor::class.java)?.successInfoProcess(response)
    }

    /**
     * The strategy decides the outcome. The SUCCESS branch does not dismiss loading here, unlike
     * FAILED. Results other than SUCCESS, CONTINUE and FAILED are ignored, which leaves loading as
     * it was.
     */
    override fun onPayStatusResponse(response: PayStatusResponse) {
        val strategyResult = mSyncStatusStrategy.handle(response)
        when (strategyResult) {
            BaseStrategy.Result.SUCCESS -> {
                getProcessor(ICashierSyncStatusProcessor::class.java)?.onSyncSuccess(response)
                CashierUT.trackPayStatusApiResultEn(response.payStatus, response.failedInfo?.code, response.failedInfo?.message)
            }
            // The second callback re-enters startSyncPayResult with the stored strategy and
            // content, which schedules the next round of the loop.
            BaseStrategy.Result.CONTINUE -> {
                actionInterceptor?.intercept(context, lifecycleOwner, viewModelStoreOwner, response.nextStep, {
                    getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
                }, {
                    startSyncPayResult(mSyncStatusStrategy, mPollingContent)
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

    /**
     * The request is sent before loading is shown. Both happen on the caller's thread in this
     * order.
     */
    override fun requestPixBankDetails(bankData: PixBankData) {
        val request = PixOpenBankOrgDetailsRequest()
        request.org_id = bankData.orgId
        request.product_id = PixActionManager.getProductId()
        getPixOpenBankOrgDetails(request)
        getProcessor(ICashierOperateProcessor::class.java)?.loading(false)
    }

    /**
     * Sends every entry of mExtraPayments as user_select, together with the uid from the facade's
     * init config.
     */
    override fun requestPixOpenBanks() {
        val request = PixOpenBanksRequest()
        request.user_id = CashierFacade.getInstance().initConfig.uid
        request.user_select.addAll(mExtraPayments)
        request.product_id = PixActionManager.getProductId()
        getPixOpenBanks(request)
        getProcessor(ICashierOperateProcessor::class.java)?.loading(false)
    }

    /**
     * The scene id is derived from the fixed scene name and the configured country.
     */
    override fun requestSuccessInfo() {
        val request = GetSuccessInfoRequest()
        request.out_trade_id = mCashierParam?.outTradeId ?: ""
        request.scene_id = MarketingSceneFactory.obtainSceneId("cashier_pay_success_scene", CashierFacade.getInstance().initConfig.country)
        getSuccessInfo(request)
        getProcessor(ICashierOperateProcessor::class.java)?.loading(false)
    }

    /**
     * Resets the stored strategy's syncTimes to zero and hides loading. A round already posted by
     * startSyncPayResult still checks only mIsDestroyed when it fires.
     */
    override fun stopSyncPayResult() {
        mSyncStatusStrategy.syncTimes = 0
        getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
    }

    override fun onRequestFailed(api: IGlobalCashierNetPresenter.API, error: CashierError) {
        getProcessor(ICashierOperateProcessor::class.java)?.dismissLoading()
        getProcessor(IPixDialogProcessor::class.java)?.netError(error, api)
        CashierUT.trackNetError(api.name, error.code, error.message)
    }

    /**
     * Unlike the other request builders, this one does not show loading itself.
     */
    override fun doPixOpenBankSelect(cpf: String, encrypted: Boolean, orgId: String?, isNeedCheck: Boolean) {
        val request = PrepayRequest()
        mCashierParam?.outTradeId?.let { request.out_trade_id = it }

        // The new list holds the same BasicPayment objects, so setting extraInfo below also
        // changes the entry inside mExtraPayments.
        val extraPayments = mutableListOf<BasicPayment>().apply {
            addAll(mExtraPayments)
        }

        // Only the first payment gets the Pix extra info. With an empty list, the prepay request
        // is sent with no user selection.
        val selectPayment = extraPayments.getOrNull(0)
        selectPayment?.apply {
            // A null orgId leaves org_id at the new ExtraInfo's default.
            val newExtraInfo = Payment.ExtraInfo().apply {
                orgId?.let { this.org_id = it }
            }
            newExtraInfo.cpf = cpf
            newExtraInfo.encrypted = encrypted
            newExtraInfo.need_pix_openbanking_confirm = isNeedCheck
            this.extraInfo = newExtraInfo
        }

        request.user_select.addAll(extraPayments)

        prePay(request)
    }

    /**
     * Returns null when no param is set or when the lookup throws. The cast to T is unchecked
     * under erasure, so a wrong type shows up where the caller uses the value.
     */
    protected fun <T> getParamByName(name: String): T? {
        return try {
            mCashierParam?.extraParams?.get(name)
        } catch (e: Exception) {
            null
        } as T?
    }

    /**
     * The lookup is by the exact key class used at registration, not by a subtype or supertype.
     */
    protected fun <T : ICashierBaseProcessor>getProcessor(key: Class<T>): T? {
        return processors[key] as? T
    }

    /**
     * Hook called after loading is hidden for a bank-details response. The base class does
     * nothing.
     */
    protected open fun onPixOpenBankOrgDetailsSuccess(response: PixOpenBankOrgDetailsResponse) {

    }

    /**
     * Hook called after loading is hidden for a bank-list response. The base class does nothing.
     */
    protected open fun onPixOpenBankListSuccess(response: PixOpenBanksResponse) {

    }

    /**
     * Hook invoked from the first intercept callback in onPrePayResponse, after loading is hidden.
     */
    protected open fun onPixOpenBankCheckSuccess(response: PrepayResponse) {

    }

    /**
     * The key is not checked against the processor's type, so getProcessor's cast relies on
     * callers pairing them correctly.
     */
    protected fun registerProcessor(processor: ICashierBaseProcessor, key: Class<out ICashierBaseProcessor>) {
        processors[key] = processor
    }

    /**
     * Returns the removed processor, or null if none was registered under the key.
     */
    protected fun unregisterProcessor(key: Class<out ICashierBaseProcessor>): ICashierBaseProcessor? {
        return processors.remove(key)
    }
}
