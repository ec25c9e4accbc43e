package com.didi.global.fintech.cashier.soda.spi

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.global.fintech.cashier.base.vm.Event
import com.didi.global.fintech.cashier.core.IPaySyncUICallback
import com.didi.global.fintech.cashier.core.presenter.sync.GlobalCashierDefaultSyncPresenter
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.facade.CashierLaunchListener
import com.didi.global.fintech.cashier.user.facade.CashierResultListener
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.model.CashierResult
import com.didi.global.fintech.cashier.user.model.CashierResultViewModel
import com.didi.global.fintech.cashier.user.spi.ISodaCashierProcessor

/**
 * The Soda cashier (service registry, ISodaCashierProcessor). [pay] pays in the caller's activity
 * through the default sync presenter, and its result reaches the activity's
 * [CashierResultViewModel]. The pay-method page goes to the cashier (CashierFacade); when it is
 * not opened, a listener hears that the user left without paying (status 2).
 */
class SodaCashierProcessor : ISodaCashierProcessor {

    override fun pay(activity: FragmentActivity, param: CashierParam) {
        val results = ViewModelProvider(activity).get(CashierResultViewModel::class.java)
        val presenter = GlobalCashierDefaultSyncPresenter(activity, activity, activity, null,
            IPaySyncUICallback { result -> results.resultV1.value = Event(result) })
        presenter.init(param)
        presenter.onBind()
    }

    override fun go2PayMethodSelPage(activity: Activity, requestCode: Int, param: CashierParam) {
        CashierFacade.getInstance().launchForResult(activity, requestCode, param, null)
    }

    override fun go2PayMethodSelPage(fragment: Fragment, requestCode: Int, param: CashierParam) {
        CashierFacade.getInstance().launchForResult(fragment, requestCode, param, null)
    }

    override fun go2PayMethodSelPage(activity: Activity, param: CashierParam, listener: CashierResultListener?) {
        CashierFacade.getInstance().launchForResult(activity, 0, param, CashierLaunchListener { launched ->
            if (!launched) {
                listener?.onCashierResult(CashierResult().apply { status = 2 })
            }
        })
    }

    override fun go2PayMethodSelPage(activity: Activity, param: CashierParam, launcher: ActivityResultLauncher<Intent>) {
        CashierFacade.getInstance().launchForResult(activity, 0, param, null)
    }
}
