/*
 * Routes /nativeWallet requests on the one host to a wallet home version looked up in
 * HomeVersionManager.verMapManager, passing along the request's context, requestCode and ext. The
 * app_type parameter decides which version key is looked up and which fixed source string is
 * passed.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler

import android.annotation.SuppressLint
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeController
import com.didi.payment.wallet.global.wallet.view.view.home.version.HomeVersionManager
import routeutil.RouteUriUtil

@Router(scheme = ".*",
        host = "one",
        path = "/nativeWallet")
class WalletSideBarHandler : IRouterHandler {

    // Caches per uri key whether more than one route matches it
    @SuppressLint("RestrictedApi")
    private fun notNeedHandle(request: Request): Boolean {
        val uri = RouteUriUtil.getUriKey(request.uri)
        val key = uri.toString()
        multiMatchMap[key]?.let {
            return it
        }
        // The result is stored whether true or false, so later calls with the same key return the
        // cached value without querying RouterStore again.
        val hasDynamicRoute = com.didi.drouter.store.RouterStore.findAll(uri).size > 1
        multiMatchMap[key] = hasDynamicRoute
        return hasDynamicRoute
    }

    override fun handle(request: Request, result: Result) {
        val ext = request.getString("ext")
        val requestCode = request.getInt("requestCode")
        // Only the exact value sa takes this branch; a missing app_type or any other value goes to
        // the else branch.
        if (request.getString("app_type") == "sa") {
            // If the map has no entry for the computed key, version is null and nothing is
            // started.
            val version = HomeVersionManager.verMapManager[WalletHomeController.getWalletHomeVersion(1, 1)]
            version?.call(request.context, requestCode, ext, "4")
        } else {
            val version = HomeVersionManager.verMapManager[WalletHomeController.getWalletHomeVersion(1, 0)]
            version?.call(request.context, requestCode, ext, "1")
        }
    }

    companion object {
        val multiMatchMap = mutableMapOf<String, Boolean>()
    }
}
