package com.didi.payment.wallet.global.wallet.view.view.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract

/**
 * The wallet home as a page of its own: the home version's view fills the page, with a back
 * button that closes it, and its presenter follows the page's life, loads the home when the
 * page is made and checks the copied text for a Pix QR code each time the page comes back.
 */
abstract class WalletSideBaseActivity<T> : FinBaseActivity() where T : View, T : WalletHomeContract.HomeView {

    protected var homeView: T? = null
    protected var presenter: WalletHomeContract.Presenter? = null

    abstract fun getHomeContentView(activity: Activity): T

    abstract fun getHomePresenter(contentView: T, activity: Activity, intent: Intent?): WalletHomeContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = getHomeContentView(this)
        homeView = view
        setContentView(view)
        view.configBack(true, null)
        presenter = getHomePresenter(view, this, intent).also {
            it.init()
            it.onCreate()
            it.requestData()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter?.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        presenter?.checkQRCode(null)
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
        homeView?.onHomeViewPause()
    }

    override fun onStop() {
        super.onStop()
        homeView?.onHomeViewStop()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }
}
