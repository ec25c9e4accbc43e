/*
 * Sets the home header background from the account's freeze status. Status 0, status 3 or a
 * missing value shows a static drawable at full width and wrapped height, picked by
 * isBrazilClient. Any other status shows a FreezeBgDrawable sized from the status bar height plus
 * 75dp, and the view takes that drawable's height.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import com.didi.payment.wallet.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.freeze.FreezeBgDrawable
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account
import com.didi.payment.wallet_ui.configStatusBarHeight
import com.didi.payment.wallet_ui.dp2pxInt

class HomeBgImageV4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setData(account: Account?) {
        // A null account, freezeInfo or status falls back to 0 and takes the static branch.
        when (account?.freezeInfo?.freezeStatus ?: 0) {
            0,
            3 -> {
                // The existing layout params are changed and then assigned back. This needs the
                // view to already have params, as it does once inflated into a parent.
                val layoutParams = layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
                setImageResource(if (HomeItemTypeConfig.isBrazilClient()) R.drawable.bg_home_title_br else R.drawable.bg_home_title)
            }
            else -> {
                // The callback gets the status bar height as top, which is added to 75dp in
                // pixels.
                configStatusBarHeight { top ->
                    val drawable = FreezeBgDrawable(top + dp2pxInt(75f), 0, Color.WHITE)
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = drawable.height
                    this.layoutParams = layoutParams
                    setImageDrawable(drawable)
                }
            }
        }
    }
}
