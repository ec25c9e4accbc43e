package com.didi.payment.utilities.v2.home

/** Told by [WalletTabLayout] when a tab is tapped: the tab left, then the tab picked with its index and the last one's. */
interface OnWalletTabSelectedListener {
    fun onTabUnselected(tab: WalletTabItem?)

    fun onTabSelected(tab: WalletTabItem?, position: Int, lastPosition: Int)
}
