package com.didi.global.fintech.cashier.core.viewbinder

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBasePresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder

/** Fills a page's header: its title, and a back button that tells the presenter ("header"). */
class GlobalCashierHeaderViewBinder(presenter: IGlobalCashierBasePresenter) :
    GlobalCashierBaseViewBinder<IGlobalCashierHeaderViewHolder, IGlobalCashierBasePresenter, Any>(presenter),
    IGlobalCashierHeaderViewBinder {

    override fun defaultVisible(): Boolean = true

    override fun validate(data: Any?): Boolean = true

    override fun setupView(data: Any?) {
        super.setupView(data)
        updateTitle(null)
    }

    override fun updateTitle(title: String?) {
        viewHolder?.updateHeaderInfo({ onBackClick() }, title)
    }

    override fun onBackClick() {
        presenter.onBackPressed("header")
    }
}
