package com.didi.payment.wallet.global.wallet.view.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.didi.payment.base.ui.FinBaseActivity

/**
 * The wallet's main list page, the home of versions 1 and 2 (V1Home, V2Home; the home service
 * names it). Its list, the v2 home's holders (WalletHomeAdapter, which needs IHomeViewHolder,
 * WalletViewHolderFactory and WalletHomeHolderData, none of them written yet), is not in the
 * build, so the page opens with no content.
 */
class WalletMainListActivity : FinBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
