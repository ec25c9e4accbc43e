package com.didi.global.fintech.cashier.ui

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/** A tap on a Pix bank row (pick the bank) or on its logo (open its details). */
interface PixBankClickListener {

    fun onItemClick(item: PixBankData?)

    fun onLogoClick(item: PixBankData?)
}
