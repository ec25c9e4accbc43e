/*
 * Pin listener registered under alias pixreceivecode. On click it opens the given scheme with the
 * application context, then records a scan page click with code 2, the receive-money variant.
 */
package com.didi.payment.wallet.global.wallet.delegate

import app.router.RouterFacade

import com.didi.payment.commonsdk.global.WalletGlobal
import com.didi.payment.wallet.global.wallet.view.view.home.v3.route.HomeScanHandler

import registry.AutoRegistered

import pin.ui.PinEnterListener

/**
 * 扫码收钱
 */
@AutoRegistered(alias = "pixreceivecode")
class PixReceiveScanClickDelegateImpl : PinEnterListener{

    override fun onEnterPinClick(scheme: String) {
        RouterFacade.getRouter(scheme).startWith(WalletGlobal.getAppContext())
        HomeScanHandler.trackScanPageClick(2, true) //扫码收钱
    }
}
