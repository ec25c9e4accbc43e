package com.didi.global.fintech.cashier.core.contract

/** A cashier page's presenter: it gets the page's view, then binds its data to it. */
interface IPresenter<V : IView> {

    fun bindView(view: V?)

    fun onBind()
}
