package com.didi.global.fintech.cashier.pix

import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.pix.base.BasePixPayActivity
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDetailsPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDetailsView
import com.didi.global.fintech.cashier.pix.presenter.GlobalCashierPixDetailsPresenter
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixDetailsView
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

@Router(scheme = "GlobalCashier", host = "pix", path = "/pix_details")
class GlobalCashierPixDetailsActivity :
    BasePixPayActivity<IGlobalCashierPixDetailsPresenter, IGlobalCashierPixDetailsView>() {

    protected var mPixBankData: PixBankData? = null

    override fun onParamInit() {
        super.onParamInit()
        // The extra is read as Serializable. A missing extra gives null, while a value of another
        // type makes the cast throw ClassCastException.
        mPixBankData = intent.getSerializableExtra("args_pix_item") as PixBankData?
    }

    override fun layoutRes(): Int = R.layout.global_cashier_pix_base_layout

    override fun onViewCreated() {
        super.onViewCreated()
        // This runs after the base view setup. If mPresenter is null the call is skipped, and null
        // bank data is passed on for the presenter to handle.
        mPresenter?.updateBankData(mPixBankData)
    }

    override fun getPresenter(): IGlobalCashierPixDetailsPresenter {
        return GlobalCashierPixDetailsPresenter(this, this, this, mUniqueId, this)
    }

    override fun getView(): IGlobalCashierPixDetailsView {
        return GlobalCashierPixDetailsView(this, findViewById(R.id.root_view))
    }

}
