/*
 * Runs a payment as soon as the presenter is bound and reports the outcome as a CashierResult
 * through the optional callBack. onBind registers this presenter as the dialog processor and
 * loadingProcessor as the operate processor. It then adds any default payments to mExtraPayments,
 * starts doPay(null) and subscribes to Pix results. Back press reports status 2. App upgrade,
 * custom and network errors, and the second interceptor callback report status 3. Pix results pass
 * their own result value through unchanged.
 */
package com.didi.global.fintech.cashier.core.presenter.sync

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.base.vm.EventObserver
import com.didi.global.fintech.cashier.core.IPaySyncUICallback
import com.didi.global.fintech.cashier.core.api.ICashierDialogProcessor
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalSyncCashierPresenter
import com.didi.global.fintech.cashier.core.presenter.GlobalCashierBizPresenter
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.user.model.CashierResult

class GlobalCashierDefaultSyncPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    bizParam: String?,
    var callBack: IPaySyncUICallback? = null
) : GlobalCashierBizPresenter(
    context, lifecycleOwner, viewModelStoreOwner, bizParam, null, null
), IGlobalSyncCashierPresenter, ICashierDialogProcessor {

    /**
     * Registered in onBind as the ICashierOperateProcessor; the prepay interceptor's first
     * callback closes its loading.
     */
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)

    override fun onBackPressed(reason: String?) {
        super.onBackPressed(reason)
        // The base back handling runs first, then status 2 is reported; with no callBack the
        // result is dropped.
        callBack?.onResult(CashierResult().apply { status = 2 })
    }

    override fun onBind() {
        super.onBind()
        // Both processors are registered before doPay, so dialog and loading actions raised by the
        // payment find a handler.
        registerProcessor(this, ICashierDialogProcessor::class.java)
        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
        // When a default_payment value exists it is cast to a list of BasicPayment and appended;
        // if it is absent, mExtraPayments is left as it was.
        getParamByName("default_payment")?.let {
            mExtraPayments.addAll(it as List<BasicPayment>)
        }
        // Payment starts immediately on bind, with no argument.
        doPay(null)
        vmSubscribe()
    }

    override fun onPrePayResponse(response: PrepayResponse) {
        // interceptPrepay handles the response first; the nextStep is then handed to
        // actionInterceptor, and that call is skipped when actionInterceptor is null.
        interceptPrepay(response)
        actionInterceptor?.intercept(
            context,
            lifecycleOwner,
            viewModelStoreOwner,
            response.nextStep,
            {
                loadingProcessor.dismissLoading()
            },
            {
                // The same status 3 is used for upgrade, custom and network errors.
                callBack?.onResult(CashierResult().apply { status = 3 })
            })
    }

    private fun vmSubscribe() {
        // The subscription is tied to lifecycleOwner, so LiveData delivers only while that owner
        // is active and removes the observer once it is destroyed.
        PixActionManager.payResult.observe(lifecycleOwner, EventObserver {
            Log.i("CashierSync", "vmSubscribe: ${it.type}  ${it.result}")
            // The Pix result value becomes the status as is.
            callBack?.onResult(CashierResult().apply { status = it.result })
        })
    }

    override fun appUpgrade() {
        callBack?.onResult(CashierResult().apply { status = 3 })
    }

    override fun customError(
        config: GlobalCashierDialogCommonConfig,
        api: IGlobalCashierNetPresenter.API
    ) {
        callBack?.onResult(CashierResult().apply { status = 3 })
    }

    override fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API) {
        callBack?.onResult(CashierResult().apply { status = 3 })
    }
}
