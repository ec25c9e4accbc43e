/*
 * Serves as the base for pix payment screens. It reads the cashier parameters, unique id and
 * action from the launching intent, passes the parameters and action to the presenter once it is
 * created, and registers the activity with PixActionManager. Back presses go to the presenter
 * instead of the default handling, and closing finishes the activity whatever the result code. The
 * fields hold null until onParamInit runs, so it must run before onPresenterCreated.
 */
package com.didi.global.fintech.cashier.pix.base

import android.content.Intent
import android.util.Log

import com.didi.global.fintech.cashier.core.base.BaseActivity
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCorePresenter
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
import com.didi.global.fintech.cashier.user.model.CashierParam

abstract class BasePixPayActivity<P : IGlobalCashierPixCorePresenter, V : IGlobalCashierPayView> :
    BaseActivity<P, V>(), IGlobalCashierCallback {

    protected var mCashierParam: CashierParam? = null
    protected var mUniqueId: String? = null
    protected var mAction: CashierAction? = null

    companion object {
        const val ARGS_PIX_ITEM = "args_pix_item"
        const val ARGS_ACTION = "args_action"
    }


    override fun onParamInit() {
        // A missing extra gives null, but an extra of another type makes the cast throw.
        mCashierParam = intent.getSerializableExtra("args_param") as CashierParam?
        mUniqueId = intent.getStringExtra("args_unique_id")
        mAction = intent.getSerializableExtra(ARGS_ACTION) as CashierAction?
        val pixBankData =
            mCashierParam?.extraParams?.get(ARGS_PIX_ITEM) as PixBankData?
        Log.i("Velmora", "onParamInit: $mCashierParam")
    }

    override fun onPresenterCreated() {
        mPresenter?.init(mCashierParam,mAction)
        PixActionManager.registerActivity(this)
    }


    override fun onBackPressed() {
        // There is no super call, so leaving the screen is up to the presenter.
        mPresenter?.onBackPressed("key")
    }


    override fun onCallStartActivity(intent: Intent?) {
        TODO("Not yet implemented")
    }

    override fun onCallStartActivityForResult(intent: Intent, requestCode: Int) {

    }

    override fun onClose(resultCode: Int) {
        finish()
    }

}
