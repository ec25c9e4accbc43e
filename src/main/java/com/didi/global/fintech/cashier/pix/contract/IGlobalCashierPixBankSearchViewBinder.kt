package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder

/**
 * The Pix search bar's binder: on the bank list (HomePage) a tap opens the search page; on the
 * search page (SearchPage) it takes input and has a cancel button.
 */
interface IGlobalCashierPixBankSearchViewBinder : IGlobalCashierBaseViewBinder<IGlobalCashierSearchViewHolder> {

    enum class Style {
        HomePage,
        SearchPage,
    }

    fun style(style: Style)

    fun cancelListener(listener: () -> Unit)

    fun inputListener(l: ((String) -> Unit)?)
}
