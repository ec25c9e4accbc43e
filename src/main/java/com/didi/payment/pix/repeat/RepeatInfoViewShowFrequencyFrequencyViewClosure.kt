/*
 * Enables the drawer's first vertical button only while a position is selected, with -1 meaning
 * nothing selected.
 */
package com.didi.payment.pix.repeat

import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import java.util.concurrent.atomic.AtomicReference

class RepeatInfoViewShowFrequencyFrequencyViewClosure internal constructor(private val cusContent: AtomicReference<WalletDrawerContent?>) : ISelectListener {
    override fun onSelect(position: Int) {
        cusContent.get()?.mTvBtnVerticalFirst?.isEnabled = position != -1
    }


}
