package com.didi.global.fintech.cashier.core.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IPresenter

/**
 * Base of the cashier's pages: it sets the page's layout, reads its launch extras
 * ([onParamInit]), makes the presenter ([onPresenterCreated] follows), then the view, binds the two
 * to each other, lets the presenter bind its data ([IPresenter.onBind]), then [onViewCreated]; when
 * the page goes away the presenter is told ([IPresenter.unBind]).
 */
abstract class BaseActivity<P : IPresenter<IGlobalCashierBaseView>, V : IGlobalCashierBaseView> :
    FragmentActivity() {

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
        onViewCreated()
    }

    override fun onDestroy() {
        mPresenter?.unBind()
        super.onDestroy()
    }

    abstract fun layoutRes(): Int

    abstract fun getPresenter(): P

    abstract fun getView(): V

    open fun onParamInit() {
    }

    open fun onPresenterCreated() {
    }

    /** Runs once the presenter and the view are made and bound. */
    open fun onViewCreated() {
    }
}
