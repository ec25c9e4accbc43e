/*
 * Click handler for a settings entry: it logs a homepage click, then starts the router target at
 * the items' link with a wallet router callback.
 */
package com.didi.payment.pix.home.new_

import app.router.RouterFacade
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.wallet.global.exts.RouterKtx

internal class PixHomeActivityObserverClosure2x5x1x1(
    private val items: PixHomeSettingItems?,
    private val activity: PixHomeActivity
) : () -> Unit {

    override fun invoke() {
        // Items may be null, so the button name falls back to "9" when items, its log data or its
        // button name is missing.
        WalletPixOmegaUtil.trace("fin_pix_homepage_ck", hashMapOf("button_name" to (items?.logData?.buttonName ?: "9")))
        RouterFacade.getRouter(items?.link)
            .startWithCallback(activity, RouterKtx.WalletRouterCallBack())
    }
}
