package com.didi.global.fintech.cashier.pix

import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.pix.base.BasePixPayActivity
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.pix.presenter.GlobalCashierPixBankPresenter
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixBankView

@Router(scheme = "GlobalCashier", host = "pix", path = "/pix_bank")
class GlobalCashierPixBankActivity :
    BasePixPayActivity<IGlobalCashierPixMainPresenter, IGlobalCashierPixBankView>() {

    override fun layoutRes(): Int = R.layout.global_cashier_pix_base_layout

    override fun getPresenter(): IGlobalCashierPixMainPresenter {
        // The activity itself fills four of the five constructor arguments, along with mUniqueId
        // from the base class.
        return GlobalCashierPixBankPresenter(this, this, this, mUniqueId, this)
    }

    override fun getView(): IGlobalCashierPixBankView {
        return GlobalCashierPixBankView(this, findViewById(R.id.root_view))
    }

    override fun onClose(type: Int) {
        // The key string keeps this screen's result apart from the other Pix flows, and the type
        // is passed through unchanged.
        PixActionManager.updateResult("pix_openbanking", type)
    }

}
