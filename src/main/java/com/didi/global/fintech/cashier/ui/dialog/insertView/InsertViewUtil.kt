/*
 * Builds the content view for a help dialog as a vertical list of fee rows. Each row shows a key
 * and the actual card service fee, plus the original fee struck through when there is one. The
 * container spans the screen width, with 30dp horizontal and 16dp top padding, and every row after
 * the first gets 10dp of top padding. A null helpInfo or messageList returns the padded container
 * with no rows.
 */
package com.didi.global.fintech.cashier.ui.dialog.insertView

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.global.fintech.cashier.model.net.response.PriceInfo
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.wallet_ui.UiUtils

object InsertViewUtil {
    fun getHelpIconDialogInsertView(context: Context, helpInfo: PriceInfo.AdditionalInfo.HelpInfo?): LinearLayout {
        val llContainer = LinearLayout(context)
        llContainer.orientation = LinearLayout.VERTICAL
        // The width is the full screen width from UiUtils rather than MATCH_PARENT.
        llContainer.layoutParams = LinearLayout.LayoutParams(UiUtils.getScreenWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT)
        llContainer.setPadding(UIUtil.dp2px(30f), UIUtil.dp2px(16f), UIUtil.dp2px(30f), 0)
        llContainer.removeAllViews()
        helpInfo?.messageList?.forEachIndexed { index, item ->
            val layout: View? = LayoutInflater.from(context).inflate(R.layout.global_cashier_popup_help_item_layout, llContainer, false)
            layout?.findViewById<TextView>(R.id.key_tv)?.text = item?.key
            layout?.findViewById<TextView>(R.id.item_money_tv)?.text = item?.actualCardServiceFee?.display
            layout?.findViewById<TextView>(R.id.item_money_ori_tv)?.let {
                // The bitwise or keeps the existing paint flags and adds strike-through, which
                // marks the original fee as replaced.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // A null or empty original fee hides this view, so only discounted rows show two
                // amounts.
                it.visibility = if (item?.originalCardServiceFee?.display.isNullOrEmpty()) View.GONE else View.VISIBLE
                it.text = item?.originalCardServiceFee?.display
            }
            // Gaps go above every row except the first; e.g. three rows get gaps before rows 2 and
            // 3 only. setPadding replaces all four paddings from the row layout.
            if (index != 0) {
                layout?.setPadding(0, UIUtil.dp2px(10f), 0, 0)
            }
            if (layout != null) {
                llContainer.addView(layout)
            }

        }
        return llContainer
    }
}
