/*
 * Scan result handler. For a PIX action with a non-empty scheme, it appends tracking query
 * parameters, routes to the result, records a scan success and returns true. Any other input
 * returns false without routing.
 */
package com.didi.payment.wallet.global.wallet.delegate

import android.text.TextUtils

import app.router.RouterFacade

import com.didi.payment.commonsdk.global.WalletGlobal
import com.didi.payment.wallet.global.wallet.view.view.home.v3.route.HomeScanHandler
import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate
import com.google.gson.JsonObject

import registry.AutoRegistered

@AutoRegistered
class ScanSchemeDelegateImpl : ScanSchemeDispatcherDelegate {

    override fun handleScheme(
        scheme: String,
        actionType: ScanSchemeDispatcherDelegate.ActionType,
        jsonObject: JsonObject?
    ): Boolean {
        if (ScanSchemeDispatcherDelegate.ActionType.PIX == actionType && !TextUtils.isEmpty(scheme)) {
            var scheme = if (scheme.contains("?")) {
                "$scheme&intertion_source=4&source_page=scan_qrcode&entry=${HomeScanHandler.entry}&resource_id=${HomeScanHandler.resourceId}"
            } else {
                "$scheme?intertion_source=4&source_page=scan_qrcode&entry=${HomeScanHandler.entry}&resource_id=${HomeScanHandler.resourceId}"
            }
            RouterFacade.getRouter(scheme).startWith(WalletGlobal.getAppContext())
            HomeScanHandler.trackScanSuccess() //扫码支付
            return true
        }
        return false
    }
}
