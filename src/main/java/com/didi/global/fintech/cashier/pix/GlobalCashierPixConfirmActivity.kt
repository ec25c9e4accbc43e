package com.didi.global.fintech.cashier.pix

import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.pix.base.BasePixPayActivity
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixConfirmPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixConfirmView
import com.didi.global.fintech.cashier.pix.presenter.GlobalCashierPixConfirmPresenter
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixConfirmView

@Router(scheme = "GlobalCashier", host = "pix", path = "/pix_confirm")
class GlobalCashierPixConfirmActivity :
    BasePixPayActivity<IGlobalCashierPixConfirmPresenter, IGlobalCashierPixConfirmView>() {

    override fun layoutRes(): Int = R.layout.global_cashier_pix_base_layout

    override fun getPresenter(): IGlobalCashierPixConfirmPresenter {
        return GlobalCashierPixConfirmPresenter(this, this, this, mUniqueId, this)
    }

    override fun getView(): IGlobalCashierPixConfirmView {
        // The view is looked up inside the inflated base layout, so layoutRes must keep providing
        // a view with id root_view.
        return GlobalCashierPixConfirmView(this, findViewById(R.id.root_view))
    }

}
