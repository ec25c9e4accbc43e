package com.didi.global.fintech.cashier.core.view

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IPresenter
import com.didi.global.fintech.cashier.core.contract.IView

/** Base of the cashier pages' views: it keeps the presenter that it is bound to. */
abstract class GlobalCashierBaseView<P : IPresenter<*>> : IGlobalCashierBaseView {

    protected var mPresenter: P? = null

    @Suppress("UNCHECKED_CAST")
    override fun bindPresenter(presenter: IPresenter<out IView>) {
        mPresenter = presenter as? P
    }
}
