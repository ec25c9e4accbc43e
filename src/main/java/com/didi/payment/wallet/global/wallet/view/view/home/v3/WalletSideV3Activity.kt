/*
 * Hosts the v3 home page as a side page with its title turned on, and pairs it with a
 * WalletHomeV3Presenter built from this activity and that page.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import android.app.Activity
import android.content.Intent

import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.home.WalletSideBaseActivity

class WalletSideV3Activity: WalletSideBaseActivity<HomePageV3>() {

    override fun getHomeContentView(activity: Activity): HomePageV3 {
        return HomePageV3(this, titleEnabled = true)
    }

    override fun getHomePresenter(
        contentView: HomePageV3,
        activity: Activity,
        intent: Intent?
    ): WalletHomeContract.Presenter {
        // A missing intent or extra falls back to "1", not the presenter's default "2"; no
        // extraParam is passed, so it starts empty.
        val source = intent?.getStringExtra("pub_source") ?: "1"
        return WalletHomeV3Presenter(this, contentView, source)
    }
}
