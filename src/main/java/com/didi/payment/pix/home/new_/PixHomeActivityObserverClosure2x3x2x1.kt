/*
 * Click handler that logs a homepage click with button name "8", then copies the captured key
 * value through the activity's copyPix extension.
 */
package com.didi.payment.pix.home.new_

import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.utils.copyPix

internal class PixHomeActivityObserverClosure2x3x2x1(
    private val activity: PixHomeActivity,
    private val info: PixDisplayKeyInfo
) : () -> Unit {

    override fun invoke() {
        WalletPixOmegaUtil.trace("fin_pix_homepage_ck", hashMapOf("button_name" to "8"))
        activity.copyPix(info.value)
    }
}
