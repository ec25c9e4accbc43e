package com.didi.global.fintech.cashier.fastpay.spi

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.didi.global.fintech.cashier.fastpay.FastPaySettingActivity
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.model.FastPayCashierEnv
import com.didi.global.fintech.cashier.user.model.FastPayParam
import com.didi.global.fintech.cashier.user.spi.IFastPayProcessor

/**
 * Fast pay (service registry, IFastPayProcessor): its setting and pay order open the fast pay setting
 * page, which the cashier server answers; a payment goes to the cashier (CashierFacade). A null
 * request code opens the page without waiting for its result.
 */
class FastPayProcessorImpl : IFastPayProcessor {

    override fun pay(activity: Activity, requestCode: Int?, param: CashierParam) {
        CashierFacade.getInstance().launchForResult(activity, requestCode ?: 0, param, null)
    }

    override fun pay(fragment: Fragment, requestCode: Int?, param: CashierParam) {
        CashierFacade.getInstance().launchForResult(fragment.requireActivity(), requestCode ?: 0, param, null)
    }

    /** This host tells fast pay of no third party. */
    override fun cashierEnv(): FastPayCashierEnv = FastPayCashierEnv()

    override fun order(activity: Activity, requestCode: Int?, param: FastPayParam) {
        open(activity, requestCode, param)
    }

    override fun setting(activity: Activity, requestCode: Int?, param: FastPayParam) {
        open(activity, requestCode, param)
    }

    private fun open(activity: Activity, requestCode: Int?, param: FastPayParam) {
        val intent = Intent(activity, FastPaySettingActivity::class.java)
            .putExtra(FastPaySettingActivity.ARGS_PARAM, param)
        if (requestCode == null) activity.startActivity(intent) else activity.startActivityForResult(intent, requestCode)
    }
}
