package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/**
 * The presenter of the Pix bank list and search pages: a tap on the search bar, the text typed, a
 * bank picked (and from where: 3 is a search suggestion) and a bank's logo (its details).
 */
interface IGlobalCashierPixMainPresenter : IGlobalCashierPixCorePresenter {

    fun onSearchClick()

    fun onSearchInput(input: String)

    fun onBankClick(bank: PixBankData?, method: Int)

    fun onLogoClick(bank: PixBankData?)
}
