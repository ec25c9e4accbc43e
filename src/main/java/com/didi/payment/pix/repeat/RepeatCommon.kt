/*
 * Builds, in code, the read-only summary block for a repeating payment: an optional card of
 * account rows above a card of schedule rows, a thin divider and two emphasised rows at its end.
 * getInfoArea is the entry point; it creates each card and delegates every label/value row to
 * getInfoItem. getInfoItem returns a FrameLayout that layers a left label, a right-aligned value
 * and an optional small note. Every view is created fresh per call, so nothing is shared between
 * calls. The outer layout carries RecyclerView layout params, so it fits directly as a
 * RecyclerView item view.
 */
package com.didi.payment.pix.repeat

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.UIUtil.dp2px
import com.didi.payment.pix.R
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.getColor
import com.didi.payment.wallet_ui.getDrawable
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet_ui.text.WalletText

class RepeatCommon {

    companion object {

        /**
         * Builds one row for a card; label and value sit in the same FrameLayout, so they are kept
         * apart only by the value's large left margin rather than by layout weights.
         */
        private fun getInfoItem(
            context: Context,
            label: String,
            value: String?,
            note: String? = null,
            largeFont: Boolean = false,
        ): FrameLayout {
            // LinearLayout params are used because every row is added to one of the vertical
            // LinearLayout cards built in getInfoArea.
            val itemLayout = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            WalletText(context).apply {
                setRegular()
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = dp2px(20f)
                    topMargin = dp2px(16f)
                }
                setTextColor(Color.parseColor("#89898C"))
                setTextSize(14f)
                text = label
                // Applied after the defaults so an emphasised row overrides both the label colour
                // and its weight; the plain colour stays otherwise.
                if (largeFont) {
                    setTextColor(getColor(R.color.wallet_color_333333))
                    setMedium()
                }
            }.also {
                itemLayout.addView(it)
            }
            WalletText(context).apply {
                setRegular()
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = dp2px(20f)
                    topMargin = dp2px(16f)
                    // The cards in getInfoArea have 24dp margins on each side, so (screen width −
                    // 48dp) / 2 is half a card's width; the value starts mid-card. For example, a
                    // 1080px screen at density 3 gives (1080 − 144) / 2 = 468px.
                    leftMargin = (UiUtils.getScreenWidth() - dp2px(48f)) / 2
                    gravity = Gravity.END
                }
                // Layout gravity places the view, but the view spans MATCH_PARENT, so text gravity
                // END is also needed to right-align the text lines inside it.
                gravity = Gravity.END
                setTextColor(getColor(R.color.wallet_color_333333))
                setTextSize(14f)
                text = value
                if (largeFont) {
                    setMedium()
                }
            }.also {
                itemLayout.addView(it)
            }
            // A null or empty note adds no view at all; otherwise the note's 32dp top margin,
            // twice the value's 16dp, places it below the value line at a smaller size.
            if (!note.isNullOrEmpty()) {
                WalletText(context).apply {
                    setRegular()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = dp2px(20f)
                        topMargin = dp2px(32f)
                        gravity = Gravity.END
                    }
                    gravity = Gravity.END
                    setTextColor(Color.parseColor("#89898C"))
                    setTextSize(12f)
                    text = note
                }.also {
                    itemLayout.addView(it)
                }
            }
            return itemLayout
        }


        @JvmStatic
        fun getInfoArea(
            context: Context,
            accountInfo: List<Pair<String, String>>?,
            perAmount: String,
            totalCount: String,
            firstDate: String,
            lastDate: String,
            frequency: String,
            customFre: String,
            howEnd: String,
        ): LinearLayout {
            val paymentArea = LinearLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topMargin = dp2px(20f)
                    bottomMargin = dp2px(20f)
                }
                orientation = LinearLayout.VERTICAL
            }
            // Each account pair becomes a plain row with no note and normal font.
            if (!accountInfo.isNullOrEmpty()) {
                LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = dp2px(24f)
                        rightMargin = dp2px(24f)
                    }
                    background = getDrawable(com.didi.payment.wallet_ui.R.drawable.bg_corner_12)
                    orientation = LinearLayout.VERTICAL
                    setPadding(0, dp2px(8f), 0, dp2px(16f))
                }.also { accountInfoCard ->
                    for (info in accountInfo) {
                        accountInfoCard.addView(getInfoItem(context, info.first, info.second))
                    }
                    paymentArea.addView(accountInfoCard)
                }
            }
            // The 12dp top margin separates this card from the account card, or from the area's
            // top edge when the account card is absent.
            LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp2px(12f)
                    leftMargin = dp2px(24f)
                    rightMargin = dp2px(24f)
                }
                background = getDrawable(com.didi.payment.wallet_ui.R.drawable.bg_corner_12)
                orientation = LinearLayout.VERTICAL
                setPadding(0, dp2px(8f), 0, dp2px(16f))
            }.also { paymentCard ->
                paymentCard.addView(getInfoItem(context, getString(R.string.pix_text_48), firstDate))
                // customFre is passed as the note, so it appears under the frequency value only
                // when non-empty.
                paymentCard.addView(getInfoItem(context, getString(R.string.pix_text_15), frequency, customFre))
                if (howEnd.isNotEmpty()) {
                    paymentCard.addView(getInfoItem(context, getString(R.string.pix_text_27), howEnd))
                }
                paymentCard.addView(getInfoItem(context, getString(R.string.pix_text_10), lastDate))
                paymentCard.addView(getInfoItem(context, getString(R.string.pix_text_1), totalCount))

                // A 0.5dp horizontal rule inset 12dp from the card edges separates the schedule
                // rows from the two emphasised amount rows below.
                View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dp2px(0.5f),
                    ).apply {
                        topMargin = dp2px(20f)
                        bottomMargin = dp2px(4f)
                        leftMargin = dp2px(12f)
                        rightMargin = dp2px(12f)
                    }
                    setBackgroundColor(Color.parseColor("#0D0A121A"))
                }.also { dividerLine ->
                    paymentCard.addView(dividerLine)
                }
                paymentCard.addView(getInfoItem(context, getString(R.string.pix_text_51), perAmount, largeFont = true))
                // The value shown here is a fixed string resource rather than a parameter, so it
                // is the same for every call.
                paymentCard.addView(getInfoItem(context, getString(R.string.pix_text_52), getString(R.string.pix_text_28), largeFont = true))
                // The payment card is always added last, after the optional account card, so it is
                // always the bottom child of paymentArea.
                paymentArea.addView(paymentCard)
            }
            return paymentArea
        }
    }
}
