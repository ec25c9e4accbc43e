/*
 * Click handler that logs a homepage click with button name "7", then opens a plain-text share
 * window for the captured key value, using a new share manager each call.
 */
package com.didi.payment.pix.home.new_

import com.didi.payment.commonsdk.utils.NCommonShareManager
import com.didi.payment.pix.common.WalletPixOmegaUtil

internal class PixHomeActivityObserverClosure2x3x2x2(
    private val activity: PixHomeActivity,
    private val info: PixDisplayKeyInfo
) : () -> Unit {

    override fun invoke() {
        WalletPixOmegaUtil.trace("fin_pix_homepage_ck", hashMapOf("button_name" to "7"))
        NCommonShareManager().showSimpleStrShareWindow(activity, info.value)
    }
}
