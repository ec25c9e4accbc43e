package com.didi.payment.wallet.global.wallet.view.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.didi.payment.base.ui.FinBaseActivity

/**
 * The wallet's main list page, the home of versions 1 and 2 (V1Home, V2Home; the home service
 * names it). Its list (WalletHomeAdapter with WalletHomeDataConvert) is in the build, but the
 * page's own code that loads the home and fills the list is not in the project, so the page opens
 * with no content.
 */
class WalletMainListActivity : FinBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
