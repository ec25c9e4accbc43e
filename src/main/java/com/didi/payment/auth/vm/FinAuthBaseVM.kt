/*
 * Base ViewModel for auth screens that exposes an operation result and a reject-page error as
 * LiveData for views to observe, plus a helper that toasts a failure message.
 */
package com.didi.payment.auth.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.didi.global.fintech.cashier.base.vm.Event
import com.didi.payment.auth.net.model.FinAuthRequestError
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.widget.WalletToastNew

open class FinAuthBaseVM(application: Application) : WBaseViewModel(application) {

    val operateResult = MutableLiveData<Event<OperateResult>>()

    @JvmField
    val rejectPage = MutableLiveData<FinAuthRequestError>()

    var mAuthResId:String? = null

    override fun loadData() {
    }

    fun getRejectPage(): MutableLiveData<FinAuthRequestError> = rejectPage

    /** Shows the server's message of a failed answer. */
    fun showErrorToast(msg: String?) {
        WalletToastNew.showFailedMsg(getApplication(), msg)
    }

    fun setResult(result: OperateResult) {
        // Assigning value is a setValue call, so callers must be on the main thread; each result
        // gets a new Event wrapper.
        operateResult.value = Event(result)
    }
}
