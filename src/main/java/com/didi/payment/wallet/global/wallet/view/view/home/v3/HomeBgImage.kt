/*
 * Picks the home page header background image from the account's freeze status. With no account,
 * no freeze info, or status 0 or 3, it shows one of two drawables, chosen by whether this is the
 * Brazil client, and lets the height wrap it. Any other status draws a FreezeBgDrawable sized to
 * the status bar height plus 75dp and fixes the view height to that drawable's height.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import com.didi.payment.wallet.R
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.freeze.FreezeBgDrawable
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account
import com.didi.payment.wallet_ui.configStatusBarHeight

/**
 * 首页背景图片
 */
class HomeBgImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setData(account: Account?) {

        val freezeStatus = account?.freezeInfo?.freezeStatus ?: 0
        // A null account or missing freeze info counts as status 0; the return below keeps the
        // freeze branch from also running.
        if (freezeStatus == 0 || freezeStatus == 3) {
            // Reassigning the mutated params makes the view lay itself out again with the new
            // size.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val resId = if (WalletCommonParamsUtil.isBrazilClient()) {
                R.drawable.wallet_homev3_head_bg
            } else {
                R.drawable.wallet_homev3_head_bg_nonz
            }
            this.setImageResource(resId)
            return
        }

        // The status bar height arrives through this callback, so the drawable and the height are
        // set inside it; e.g. a 72px bar on a 3x screen gives 72 + 225 = 297px.
        this.configStatusBarHeight { statusBarHeight ->
            val freezeBgDrawable = FreezeBgDrawable(statusBarHeight + UIUtil.dp2px(75f))
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = freezeBgDrawable.height
            }
            this.setImageDrawable(freezeBgDrawable)
        }
    }
}
