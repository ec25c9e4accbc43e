/*
 * Drives the Pix copy-code payment screen: it binds the header and copy-code views, copies the Pix
 * code to the clipboard, and then polls for the payment result behind a status dialog. The main
 * path is bindView wiring the listeners, then onCopy showing the dialog and starting the sync
 * after one second. Sync results come back through onSyncSuccess or onSyncFail, and a success may
 * lead to successInfoProcess. Every end state finishes the dialog or reports a close code to the
 * caller's callback.
 */
package com.didi.global.fintech.cashier.pix.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.api.ICashierResultProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didi.global.fintech.cashier.model.strategy.SyncStatusStrategy
import com.didi.global.fintech.cashier.pix.GlobalCashierPixCopyDialog
import com.didi.global.fintech.cashier.pix.contract.GlobalCashierPixState
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyCodeViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyController
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyView
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixCopyCodeViewBinder
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogFactory
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.sdk.util.HandlerUtils

class GlobalCashierPixCopyPresenter constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    extra: String?,
    private val callback: IGlobalCashierCallback
) : GlobalCashierPixCorePresenter(context, lifecycleOwner, viewModelStoreOwner, extra), IGlobalCashierPixCopyPresenter, ICashierSyncStatusProcessor, ICashierResultProcessor {
    /**
     * Lazy, so the dialog instance is created on first use and then shared by every method that
     * shows, updates or finishes it.
     */
    private val controller: IGlobalCashierPixCopyController by lazy {
        GlobalCashierPixCopyDialog.newInstance()
    }

    /**
     * Back press is tracked as button 0 and closes the cashier with code 2 without stopping any
     * running sync.
     */
    override fun onBackPressed(extra: String?) {
        CashierUT.trackEvent("fin_pix_copy_code_home_ck", mapOf("button_name" to 0))
        callback.onClose(2)
    }

    override fun onBind() {
        super.onBind()
        // Registers this presenter for both sync-status and result processing, which is how the
        // overridden onSync and successInfoProcess methods are reached.
        registerProcessor(this, ICashierSyncStatusProcessor::class.java)
        registerProcessor(this, ICashierResultProcessor::class.java)
        CashierUT.trackEvent("fin_pix_copy_code_home_sw")
    }

    override fun onCancel() {
        stopSyncPayResult()
        controller.finish()
    }

    override fun onCopy() {
        CashierUT.trackEvent("fin_pix_copy_code_home_ck", mapOf("button_name" to 1))
        CashierUT.trackEvent("fin_pix_copy_code_tost_sw")
        // Shows the success toast before the clipboard write, so it still appears if that write is
        // refused.
        WalletToastNew.showSuccessMsg(context, context.getString(2131820947))
        val manager: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // If mInitAction is null, the clip is built from a null code.
        val data = ClipData.newPlainText("Label", mInitAction?.pixCode())
        // A SecurityException from the clipboard is swallowed so the flow continues to the dialog
        // and sync.
        try {
            manager.setPrimaryClip(data)
        } catch (e: SecurityException) {
            // ignored
        }
        // After 1000 ms, shows the status dialog and starts normal polling; context must be a
        // FragmentActivity or the cast throws.
        HandlerUtils.postDelayed({
            controller.show((context as FragmentActivity).supportFragmentManager)
            startSyncPayResult(SyncStatusStrategy(type = SyncStatusStrategy.normal))
            CashierUT.trackEvent("fin_pix_copy_code_payment_result_sw")
        }, 1000)
    }

    override fun onPaid() {
        CashierUT.trackEvent("fin_pix_copy_code_payment_result_sw")
        // Puts the dialog back into Loading before polling again, for a retry from the Timeout
        // state.
        controller.updateState(GlobalCashierPixState.Loading)
        startSyncPayResult(SyncStatusStrategy(type = SyncStatusStrategy.normal))
    }

    /**
     * Stops polling and shows Timeout, letting the user choose to retry through onPaid.
     */
    override fun onStop() {
        stopSyncPayResult()
        controller.updateState(GlobalCashierPixState.Timeout)
    }

    override fun onSyncFail(response: PayStatusResponse) {
        // A "pending" status keeps the dialog open in Timeout; any other failure closes it and
        // shows a failed dialog with the server's title and message.
        val isPending = response.payStatus == "pending"
        if (isPending) {
            CashierUT.trackEvent("fin_pix_copy_code_payment_result_popup_sw")
            controller.updateState(GlobalCashierPixState.Timeout)
        } else {
            controller.finish()
            val config = GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.PAYMENT_FAILED).apply {
                title = response.failedInfo?.title
                subTitle = response.failedInfo?.message
            }
            GlobalCashierDialogFactory.showDialog(context,
                GlobalCashierDialogFactory.TYPE.CENTER,
                config,
                object : GlobalCashierDialogCallback {
                    // Dismissing the failure dialog closes with code 2, the same code as back
                    // press.
                    override fun onBtnClick() {
                        callback.onClose(2)
                    }
                })
        }
    }

    override fun onSyncSuccess(response: PayStatusResponse) {
        CashierUT.trackEvent("fin_pix_copy_code_payment_result_bt")
        // Only showPopUpType 1 closes straight away with code 1; any other value, including 0,
        // fetches success info first.
        if (response.showPopUpType != 1) {
            requestSuccessInfo()
        } else {
            controller.finish()
            callback.onClose(1)
        }
    }

    override fun successInfoProcess(response: SuccessInfoResponse) {
        controller.finish()
        // The first callback closes with code 1, and the second opens marketingRes.link through
        // actionInterceptor, doing nothing if the interceptor is null.
        GlobalCashierDialogFactory.showDialog(context,
            GlobalCashierDialogFactory.TYPE.SUCCESS,
            ViewBinderDataParser.transferSuccessInfoToSuccessConfig(response),
            object : GlobalCashierDialogCallback {
                override fun onBtnClick() {
                    callback.onClose(1)
                }
            }, object : GlobalCashierDialogCallback {
                override fun onBtnClick() {
                    val action = CashierAction.insOpenUrl(response.marketingRes?.link)
                    actionInterceptor?.intercept(context, lifecycleOwner, viewModelStoreOwner, action)
                }
            })
    }

    /**
     * Builds both binders on the found views, then configures them through viewBinders: the header
     * gets null, and the copy binder gets mInitAction and the copy listener.
     */
    override fun bindView(view: IGlobalCashierBaseView?) {
        super.bindView(view)
        val headerViewBinder = GlobalCashierHeaderViewBinder(this)
        headerViewBinder.viewBind(IView()?.headerView())
        val codeViewBinder = GlobalCashierPixCopyCodeViewBinder(this)
        codeViewBinder.viewBind(IView()?.copyView())
        viewBinders.find {
            it is IGlobalCashierHeaderViewBinder
        }?.let {
            (it as? IGlobalCashierHeaderViewBinder)?.setupView(null)
        }
        viewBinders.find {
            it is IGlobalCashierPixCopyCodeViewBinder
        }?.let {
            (it as? IGlobalCashierPixCopyCodeViewBinder)?.setupView(mInitAction)
        }
        viewBinders.find {
            it is IGlobalCashierPixCopyCodeViewBinder
        }?.let {
            (it as? IGlobalCashierPixCopyCodeViewBinder)?.copyListener {
                onCopy()
            }
        }
        // The three lambdas map the dialog's actions, in order, to paid, cancel and stop.
        controller.onClick({
            onPaid()
        }, {
            onCancel()
        }, {
            onStop()
        })
    }

    /**
     * Returns null when mView is not a copy view, so the binders above receive null views.
     */
    override fun IView(): IGlobalCashierPixCopyView? {
        return mView as? IGlobalCashierPixCopyView
    }
}
