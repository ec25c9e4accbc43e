package com.didi.global.fintech.cashier.core.viewbinder

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBasePresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.ui.IGlobalCashierBaseViewHolder

/**
 * Base of the cashier's view binders. [viewBind] takes the holder, registers the binder with its
 * presenter (which finds it again by type) and shows the holder when [defaultVisible]. [setupView]
 * keeps the data as [srcData]; the holder is shown only while [validate] accepts the data.
 */
abstract class GlobalCashierBaseViewBinder<VH : IGlobalCashierBaseViewHolder, P : IGlobalCashierBasePresenter, D>(
    protected val presenter: P
) : IGlobalCashierBaseViewBinder<VH> {

    protected var viewHolder: VH? = null

    protected var srcData: D? = null

    override fun viewBind(viewHolder: VH?) {
        this.viewHolder = viewHolder
        presenter.addViewBinder(this)
        viewHolder?.visible(defaultVisible())
    }

    open fun defaultVisible(): Boolean = false

    open fun validate(data: Any?): Boolean = data != null

    @Suppress("UNCHECKED_CAST")
    override fun setupView(data: Any?) {
        srcData = data as D?
        viewHolder?.visible(validate(data))
    }
}
