package com.didi.global.fintech.cashier.pix

import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.pix.base.BasePixPayActivity
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyView
import com.didi.global.fintech.cashier.pix.presenter.GlobalCashierPixCopyPresenter
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixCopyView

@Router(scheme = "GlobalCashier", host = "pix", path = "/pix_copy")
class GlobalCashierPixCopyActivity :
    BasePixPayActivity<IGlobalCashierPixCopyPresenter, IGlobalCashierPixCopyView>() {

    override fun layoutRes(): Int = R.layout.global_cashier_pix_base_layout

    override fun getPresenter(): IGlobalCashierPixCopyPresenter {
        return GlobalCashierPixCopyPresenter(this, this, this, mUniqueId, this)
    }

    override fun getView(): IGlobalCashierPixCopyView {
        return GlobalCashierPixCopyView(this, findViewById(R.id.root_view))
    }

    override fun onClose(type: Int) {
        // Only the key differs from the bank screen, so results from the two flows stay separate
        // while the type is forwarded as given.
        PixActionManager.updateResult("pix_code", type)
    }

}
