/*
 * Applies the result of a repeat schedule check to the repeat view and drawer.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.net.response.PixRepeatCheckResp
import com.didi.payment.pix.repeat.RepeatInfoView
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import java.util.concurrent.atomic.AtomicReference

/**
 * 获得最后支付时间回调
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure7(
    private val repeatView: AtomicReference<RepeatInfoView?>,
    private val repeatContent: AtomicReference<WalletDrawerContent?>,
    private val activity: PixMainOrderTaskDetailActivity
) : Function1<PixRepeatCheckResp, Unit> {

    override fun invoke(checkResult: PixRepeatCheckResp) {
        if (checkResult.isValid) {
            // When valid, the view shows the returned last day, or an empty string if data or
            // lastDay is null, and the drawer's first vertical button is enabled.
            repeatView.get()?.setLastDay(checkResult.data?.lastDay ?: "")
            repeatContent.get()?.mTvBtnVerticalFirst?.isEnabled = true
        } else {
            // When invalid, the response's errmsg is toasted, the frequency and end choices are
            // reset and the button is disabled.
            WalletToast.toastFail(activity, checkResult.errmsg)
            repeatView.get()?.resetFrequencyView()
            repeatView.get()?.resetEndView()
            repeatContent.get()?.mTvBtnVerticalFirst?.isEnabled = false
        }
    }
}
