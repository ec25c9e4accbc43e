/*
 * Renders a bank card row. bind writes bankIcon into cardText, picks the selected-indicator image
 * and refreshes the guide area. The click handler on clickArea is set once in bindViews but reads
 * currentItem at click time, so it forwards the most recently bound item to
 * viewModel.onGuideClick. Each bind that shows a guide also reports counter ids to the view model
 * and logs a show event through MarketingTracker.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import app.balance.payment.MarketingTracker
import app.balance.payment.SignPolicy
import terminal.TerminalChecker

/**
 * 银行卡 ItemBaseModule 实现
 *
 * 与基类差别:
 *   - 引导区域 clickArea: (onCardClicked) — 点击代理给 viewModel.onGuideClick(item)
 *   - 多了营销图标 + guide 文案(来自 MarketingInfo)
 */
class CardItemModule(
    activity: FragmentActivity,
    parentView: ViewGroup,
    resource: Int
) : ItemBaseModule(activity, parentView, resource) {

    private var clickArea: LinearLayout? = null
    private var guideTitle: TextView? = null
    private var guideIcon: ImageView? = null
    private var marketingIcon: ImageView? = null
    private var cardText: TextView? = null

    companion object Factory {
        fun create(activity: FragmentActivity, parentView: ViewGroup): CardItemModule {
            return CardItemModule(activity, parentView, R.layout.gs_pay_item_bank_card)
        }
    }

    override fun bindViews() {
        super.bindViews()
        cardText = contentView.findViewById(R.id.card_text)
        clickArea = contentView.findViewById(R.id.card_item_layout)
        guideTitle = contentView.findViewById(R.id.card_guide_title)
        guideIcon = contentView.findViewById(R.id.card_guide_icon)
        marketingIcon = contentView.findViewById(R.id.card_marketing_icon)
        clickArea?.setOnClickListener { view -> onCardClicked(this, view) }
    }

    override fun bind(data: PayMethodItemInfo, position: Int) {
        super.bind(data, position)
        NViewUtils.setText(cardText, data.bankIcon)
        updateIcon(data)
        updateGuide(data)
    }

    private fun updateIcon(item: PayMethodItemInfo) {
        // Example: style 2 on an enabled item gives the plain circle. Style 1, or any disabled
        // item, gets the checked image, using the terminal variant on a terminal.
        if (item.style != 1 && item.isEnabled) {
            selectedIcon?.setImageResource(R.drawable.img_pay_selected_circle)
        } else {
            val resId = if (TerminalChecker.isTerminalType(context))
                R.drawable.icon_checkbox_item_checked_toc
            else
                R.drawable.icon_checkbox_item_checked_lighted
            selectedIcon?.setImageResource(resId)
        }
    }

    private fun updateGuide(item: PayMethodItemInfo) {
        // With no card guide, the whole click area is hidden, and recording and tracking are
        // skipped.
        if (!SignPolicy.hasCardGuide(item)) {
            if (clickArea != null) {
                clickArea!!.visibility = View.GONE
            }
            return
        }

        val guideInfo = item.payMethodData?.guideInfo
        // A missing guideInfo returns without touching clickArea, so the area keeps whatever
        // visibility an earlier bind gave it.
        if (guideInfo == null) return

        if (clickArea != null) {
            clickArea!!.visibility = View.VISIBLE
        }
        NViewUtils.setText(guideTitle, guideInfo.title)
        NViewUtils.setImage(guideIcon, guideInfo.icon)

        // The red-point flag controls marketingIcon and is also passed along with the show event.
        val showRedPoint = guideInfo.isRedPointVisible
        if (marketingIcon != null) {
            marketingIcon!!.visibility = if (showRedPoint) View.VISIBLE else View.GONE
        }

        // Runs on every bind that reaches this point, not once per item. counterIds is null when
        // marketingInfo or extraInfo is absent.
        viewModel.notifyRecord(guideInfo.marketingInfo?.extraInfo?.counterIds)
        MarketingTracker.trackGuideShow(guideInfo.title, showRedPoint,
            guideInfo.marketingInfo?.logData)
    }

    private fun onCardClicked(module: CardItemModule, view: View) {
        val item = module.currentItem
        // A click before any bind finds no current item and is ignored.
        if (item == null) {
            return
        }
        module.viewModel.onGuideClick(item)
    }
}
