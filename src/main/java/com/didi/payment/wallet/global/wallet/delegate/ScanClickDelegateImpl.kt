/*
 * Pin listener registered under alias pixcode. On click it sets the shared KYC resource id, opens
 * the scheme with the application context and records a scan page click with code 1.
 */
package com.didi.payment.wallet.global.wallet.delegate

import app.router.RouterFacade

import com.didi.payment.commonsdk.global.WalletGlobal
import com.didi.payment.commonsdk.utils.OmegaComParams
import com.didi.payment.wallet.global.wallet.view.view.home.v3.route.HomeScanHandler

import registry.AutoRegistered

import pin.ui.PinEnterListener

/**
 * 扫码抽点击
 */
@AutoRegistered(alias = "pixcode")
class ScanClickDelegateImpl : PinEnterListener{
    override fun onEnterPinClick(scheme: String) {
        // Written to static shared state before routing, so the value stays set after this call
        // returns.
        OmegaComParams.KYC_RESOURCE_ID = "188"
        scheme.contains("?")
        val router= RouterFacade.getRouter(scheme)
        router.startWith(WalletGlobal.getAppContext())
        HomeScanHandler.trackScanPageClick(1, true) //扫码支付
    }
}
