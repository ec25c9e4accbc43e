package com.didi.global.fintech.cashier.core.contract

import android.view.View

/** A cashier page's view: its root and the presenter that drives it. */
interface IView {

    fun bindPresenter(presenter: IPresenter<out IView>)

    fun getView(): View?
}
