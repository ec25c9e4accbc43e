/*
 * Gives a RecyclerView full width and wrapped height, with a top margin derived from the screen
 * width and the given padding.
 */
package com.didi.payment.commonsdk.commonview

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.payment.wallet_ui.UiUtils

internal class WalletSurveyDialogContentBuildLinearLayoutRecyclerViewClosure1x1x1(
    private val view: RecyclerView
) : ((Int) -> Unit) {

    override fun invoke(padding: Int) {
        view.layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
            // Integer math: a 1080 px screen gives 1080*324/1125 = 311. If 30dp is 90 px and
            // padding is 10, the top margin is 211.
            setMargins(0, UiUtils.getScreenWidth() * 324 / 1125 - (dp2px(view, 30) + padding), 0, 0)
        }
    }
}
