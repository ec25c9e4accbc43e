package com.didi.payment.wallet.global.wallet.view.view.home.v3.menu

import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadMenu

/** Told which head menu item (or sub item of its popup) was tapped. */
fun interface OnMenuItemClickListener {
    fun onMenuItemClick(menu: HeadMenu?)
}
