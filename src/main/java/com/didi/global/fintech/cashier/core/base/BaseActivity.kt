package com.didi.global.fintech.cashier.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IPresenter

/**
 * Base of the cashier's pages: it sets the page's layout, reads its launch extras
 * ([onParamInit]), makes the presenter ([onPresenterCreated] follows), then the view, binds the two
 * to each other and lets the presenter bind its data ([IPresenter.onBind]).
 */
abstract class BaseActivity<P : IPresenter<IGlobalCashierBaseView>, V : IGlobalCashierBaseView> :
    AppCompatActivity() {

    protected var mPresenter: P? = null

    protected var mView: V? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes())
        onParamInit()
        mPresenter = getPresenter()
        onPresenterCreated()
        mView = getView()
        mPresenter?.let { mView?.bindPresenter(it) }
        mPresenter?.bindView(mView)
        mPresenter?.onBind()
    }

    abstract fun layoutRes(): Int

    abstract fun getPresenter(): P

    abstract fun getView(): V

    open fun onParamInit() {
    }

    open fun onPresenterCreated() {
    }
}
