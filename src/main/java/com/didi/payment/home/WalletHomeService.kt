/*
 * Registered router service for IHomeService. It reports whether a context belongs to the wallet
 * home, maps the shared source code to a page name, and forwards loading show and hide calls to
 * the HomeLoadingProxy loader when one exists.
 */
package com.didi.payment.home

import android.content.Context

import com.didi.drouter.annotation.Service
import com.didi.payment.base.proxy.HomeLoadingProxy
import com.didi.payment.base.service.IHomeService
import com.didi.payment.wallet.global.wallet.view.activity.WalletMainListActivity
import com.didi.payment.wallet.global.wallet.view.view.home.WalletSideBaseActivity
import com.didi.payment.wallet_ui.getCurActivity

@Service(function = [IHomeService::class])
class WalletHomeService : IHomeService {
    companion object{
        /**
         * This is mutable and shared by all callers. The default "2" maps to "wallet_home", and
         * any value outside "1" to "4" maps to an empty string.
         */
        var source = "2"
    }

    override fun isModuleContext(context: Context): Boolean {
        var getTopActStr = getCurActivity(context)
        val classNames = arrayListOf("MainActivityImplV2", "HomeActivity")
        // A null top activity becomes "", which matches neither name, so the result then depends
        // only on whether the context itself is a WalletSideBaseActivity.
        return classNames.indexOf(getTopActStr?.javaClass?.simpleName ?: "") != -1 || context is WalletSideBaseActivity<*>
    }

    override fun getSource(): String {
        return WalletHomeService.source
    }

    override fun getSourceFromHome(): String {
        val retSource = when(source) {
            "1" -> "wallet_mainlist"
            "2" -> "wallet_home"
            "3" -> "wallet_sa_home"
            "4" -> "wallet_sa_mainlist"
            else -> ""
        }
        return retSource
    }

    override fun getWalletMainListActivity(): Class<*> {
        return WalletMainListActivity::class.java
    }

    override fun hideLoading(context: Context) {
        // The context argument is unused, and nothing happens when no loader is registered.
        HomeLoadingProxy.getHomeLoading()?.apply {
            dismissLoading()
        }
    }

    override fun showLoading(context: Context) {
        HomeLoadingProxy.getHomeLoading()?.apply {
            showLoading()
        }
    }
}
