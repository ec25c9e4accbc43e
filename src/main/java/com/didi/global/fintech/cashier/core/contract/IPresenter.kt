package com.didi.global.fintech.cashier.core.contract

/** A cashier page's presenter: it gets the page's view, then binds its data to it. */
interface IPresenter<V : IView> {

    fun bindView(view: V?)

    fun onBind()

    /** The page goes away: the presenter lets go of what outlives it. */
    fun unBind() {
    }
}
