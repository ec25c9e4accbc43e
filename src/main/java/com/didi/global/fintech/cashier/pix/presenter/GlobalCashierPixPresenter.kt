package com.didi.global.fintech.cashier.pix.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.strategy.SyncStatusStrategy
import com.didi.global.fintech.cashier.pix.contract.GlobalCashierPixState
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixLoadingView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixView
import com.didi.payment.commonsdk.widget.WalletToastNew

/**
 * The Pix code dialog's presenter: it shows the action's code; confirm copies it and polls the pay
 * status, a still pending payment lets the user say they paid (poll again) or cancel. [onClose]
 * gets 1 when paid, 2 when the user left, 3 when the payment failed.
 */
class GlobalCashierPixPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    uniqueId: String?,
    private val loadingView: IGlobalCashierPixLoadingView,
    private val onClose: (Int) -> Unit
) : GlobalCashierPixCorePresenter(context, lifecycleOwner, viewModelStoreOwner, uniqueId),
    IGlobalCashierPixPresenter, ICashierSyncStatusProcessor {

    override fun onBind() {
        super.onBind()
        registerProcessor(this, ICashierSyncStatusProcessor::class.java)
    }

    override fun bindView(view: IGlobalCashierBaseView?) {
        super.bindView(view)
        IView()?.apply {
            updatePixCode(mInitAction?.pixCode())
            setOnConfirmClickListener { onConfirm() }
            setOnPaidClickListener { onPaid() }
            setOnCancelClickListener { onCancel() }
        }
        updateState(GlobalCashierPixState.Normal)
    }

    override fun IView(): IGlobalCashierPixView? = mView as? IGlobalCashierPixView

    private fun updateState(state: GlobalCashierPixState) {
        IView()?.updateState(state)
        loadingView.updateState(state)
    }

    override fun onConfirm() {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            manager.setPrimaryClip(ClipData.newPlainText("Label", mInitAction?.pixCode()))
        } catch (e: SecurityException) {
            // ignored
        }
        WalletToastNew.showSuccessMsg(context, context.getString(2131820947))
        updateState(GlobalCashierPixState.Loading)
        startSyncPayResult(SyncStatusStrategy(type = SyncStatusStrategy.normal))
    }

    override fun onPaid() {
        updateState(GlobalCashierPixState.Loading)
        startSyncPayResult(SyncStatusStrategy(type = SyncStatusStrategy.normal))
    }

    override fun onCancel() {
        stopSyncPayResult()
        onClose(2)
    }

    override fun onBackPressed(from: String?) {
        onCancel()
    }

    override fun onSyncSuccess(response: PayStatusResponse) {
        updateState(GlobalCashierPixState.Success)
        onClose(1)
    }

    override fun onSyncFail(response: PayStatusResponse) {
        if (response.payStatus == "pending") {
            updateState(GlobalCashierPixState.Timeout)
        } else {
            onClose(3)
        }
    }
}
