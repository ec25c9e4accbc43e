/*
 * Supplies a HomePageV4 content view to the base activity and builds a WalletHomeV4Presenter that
 * receives that view and the launch intent's pub_source extra.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4

import android.app.Activity
import android.content.Intent
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.home.WalletSideBaseActivity

class WalletSideV4Activity : WalletSideBaseActivity<HomePageV4>() {
    override fun getHomeContentView(activity: Activity): HomePageV4 {
        // Side variant of the home page; all other arguments keep their defaults
        return HomePageV4(this, showClose = true)
    }

    override fun getHomePresenter(contentView: HomePageV4, activity: Activity, intent: Intent?): WalletHomeContract.Presenter {
        // A null intent or an absent extra both fall back to "1", so the presenter always gets a
        // non-null source.
        val pubSource = intent?.getStringExtra("pub_source") ?: "1"
        return WalletHomeV4Presenter(this, contentView, pubSource)
    }
}
