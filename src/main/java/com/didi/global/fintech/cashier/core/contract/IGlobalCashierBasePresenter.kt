package com.didi.global.fintech.cashier.core.contract

/**
 * A cashier page's presenter: the page's view binders register with it when they bind their view
 * holder, and it hears the page's back press.
 */
interface IGlobalCashierBasePresenter : IPresenter<IGlobalCashierBaseView> {

    fun addViewBinder(viewBinder: IGlobalCashierBaseViewBinder<*>)

    fun onBackPressed(from: String?)
}
