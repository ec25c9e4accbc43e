/*
 * Drives the bank search box in one of two styles. On the home page it is read-only, has no cancel
 * button, and forwards taps to presenter.onSearchClick. On the search page it is editable and
 * shows a cancel button. Cancel and text-input callbacks are handed to the view holder. The binder
 * carries no data of its own, and the box is always visible.
 */
package com.didi.global.fintech.cashier.pix.viewbinder

import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankSearchViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder

class GlobalCashierPixBankSearchViewBinder(
    presenter: IGlobalCashierPixMainPresenter
) : GlobalCashierBaseViewBinder<IGlobalCashierSearchViewHolder, IGlobalCashierPixMainPresenter, Any>(presenter),
    IGlobalCashierPixBankSearchViewBinder {
    /**
     * Every call is skipped silently when no view holder is attached, so the style must be set
     * after one exists.
     */
    override fun style(style: IGlobalCashierPixBankSearchViewBinder.Style) {
        when (style) {
            IGlobalCashierPixBankSearchViewBinder.Style.HomePage -> {
                viewHolder?.showCancelBtn(false)
                viewHolder?.editable(false)
                // Only HomePage installs this tap handler. Switching to SearchPage does not remove
                // it.
                viewHolder?.searchViewClick { presenter.onSearchClick() }
            }
            IGlobalCashierPixBankSearchViewBinder.Style.SearchPage -> {
                viewHolder?.editable(true)
                viewHolder?.showCancelBtn(true)
            }
            else -> {}
        }
    }

    /**
     * The listener is registered only if a view holder exists at the time of this call.
     */
    override fun cancelListener(listener: () -> Unit) {
        viewHolder?.cancelClick {
            listener.invoke()
        }
    }

    /**
     * A null listener is passed through unchanged.
     */
    override fun inputListener(l: ((String) -> Unit)?) {
        viewHolder?.inputListener(l)
    }

    /**
     * 一直显示搜索框
     */
    override fun defaultVisible(): Boolean {
        return true
    }
}
