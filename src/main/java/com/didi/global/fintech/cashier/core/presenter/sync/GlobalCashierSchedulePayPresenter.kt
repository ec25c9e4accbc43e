/*
 * Runs a scheduled payment without an interactive cashier screen: once bound, it registers itself
 * and a loading processor with the base presenter, loads the default payments passed in as
 * parameters, and starts paying right away. Network errors and failed status syncs are shown as a
 * centred dialog. The result with status 3 goes to callBack only when that dialog's callback
 * fires. A successful sync closes the loading view and reports status 1 at once. A password
 * success feeds its token back into the pay flow, and tracking events record network and sync
 * failures.
 */
package com.didi.global.fintech.cashier.core.presenter.sync

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.core.IPaySyncUICallback
import com.didi.global.fintech.cashier.core.api.ICashierDialogProcessor
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPasswordActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalSyncCashierPresenter
import com.didi.global.fintech.cashier.core.presenter.GlobalCashierBizPresenter
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogFactory
import com.didi.global.fintech.cashier.ui.kts.toJson
import com.didi.global.fintech.cashier.user.model.CashierResult

class GlobalCashierSchedulePayPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    bizTag: String?,
    val callBack: IPaySyncUICallback) :
    GlobalCashierBizPresenter(context, lifecycleOwner, viewModelStoreOwner, bizTag),
    IGlobalSyncCashierPresenter,
    IGlobalCashierPasswordActionCallback,
    ICashierSyncStatusProcessor,
    ICashierDialogProcessor {

    /**
     * A single loading processor is registered as the operate processor in onBind and is also
     * dismissed directly in onSyncSuccess, so both paths act on the same loading view.
     */
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)

    override fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API) {
        RuntimeException().printStackTrace()
        GlobalCashierDialogFactory.showDialog(context,
                GlobalCashierDialogFactory.TYPE.CENTER,
                GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.NET_ERROR).apply {
                    // The error's title and message replace the NET_ERROR defaults only when the
                    // message is non-empty, so an error with a title but an empty message keeps
                    // the preset texts.
                    if (error.message.isNotEmpty()) {
                        this.subTitle = error.message
                        title = error.title
                    }
                }, GlobalCashierDialogCallback {
            // The result is built inside the dialog callback, so callBack hears nothing until the
            // dialog reports back; the toast extra carries the raw error message.
            callBack.onResult(CashierResult().apply {
                status = 3
                putExtra("result_toast", error.message)
            })
        })
        // This event is sent as soon as the dialog is requested, whatever the user later does with
        // it.
        omegaNetworkErrorSw(error.code.toString())
    }

    override fun onBind() {
        super.onBind()
        // The three registrations come before doPay, so dialog, loading and sync status events
        // from the first request already reach their handlers; this presenter handles dialogs and
        // sync status, and loadingProcessor handles loading.
        registerProcessor(this, ICashierDialogProcessor::class.java)
        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
        registerProcessor(this, ICashierSyncStatusProcessor::class.java)
        // The parameter is cast to a list of BasicPayment; when it is absent nothing is added and
        // mExtraPayments may stay empty.
        mExtraPayments.addAll(getParamByName("default_payment") as MutableList<BasicPayment>? ?: mutableListOf())
        // Set before doPay so it already applies to the first pay request.
        mDisableSuggest = 1
        doPay(null)
    }

    override fun onPrePayResponse(response: PrepayResponse) {
        // interceptPrepay sees the response before the base presenter's own handling runs.
        interceptPrepay(response)
        super.onPrePayResponse(response)
    }

    override fun onPasswordSuccess(token: String) {
        updatePasswordToken(token)
    }

    override fun onPasswordFailed(status: String, desc: String) {

    }

    override fun appUpgrade() {
    }

    override fun customError(config: GlobalCashierDialogCommonConfig, api: IGlobalCashierNetPresenter.API) {

    }

    override fun onSyncFail(response: PayStatusResponse) {
        GlobalCashierDialogFactory.showDialog(context,
                GlobalCashierDialogFactory.TYPE.CENTER,
                GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.PAYMENT_FAILED).apply {
                    // Both texts are null when the response has no failedInfo.
                    title = response.failedInfo?.title
                    subTitle = response.failedInfo?.message
                }, GlobalCashierDialogCallback {
            // The click event and the show event below carry the same error_code and the same JSON
            // of mExtraPayments.
            omegaFailNoDrawerCk(mapOf("error_code" to response.failedInfo?.code, "pay_method" to mExtraPayments.toJson()))
            callBack.onResult(CashierResult().apply {
                status = 3
                putExtra("result_toast", response.failedInfo?.message)
            })
        })
        omegaFailNoDrawerSw(mapOf("error_code" to response.failedInfo?.code, "pay_method" to mExtraPayments.toJson()))
    }

    override fun onSyncSuccess(response: PayStatusResponse) {
        // The loading view is closed before the success result is delivered.
        loadingProcessor.dismissLoading()
        callBack.onResult(CashierResult().apply {
            status = 1
        })
    }

}
