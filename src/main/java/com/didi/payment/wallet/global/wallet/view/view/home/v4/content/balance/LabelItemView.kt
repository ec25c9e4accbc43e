/*
 * Shows one label with a title, an optional icon, a hide icon, a separator line and a
 * height-holder text, all inflated from one layout. setData stores the TextInfo, fills the views
 * and then calls configHidden. configHidden checks the global amount-visibility flag in
 * WalletHomeAmountStatus. For labels with needHidden it swaps the title and icon for the hide
 * icon. It also decides whether a red point sits on the holder text. The red point is skipped when
 * profitRedPointId is empty or matches the id saved under "wallet_home_assert_sub_title_red_tip",
 * and hideSubTitleRedPoint with persistent true writes that id.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance

import com.didi.payment.wallet.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.TextInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.save
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4

/**
 * Label 项  跨境展示在卡片标题
 */
class LabelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // 展示隐藏信息
    private var labelInfo: TextInfo? = null

    // 用于显示高度
    private val mTvHeightHolder: TextView

    // 隐藏图标
    private val mIvBalanceLabelHide: ImageView

    // 真实数据内容
    private val mTvBalanceLabelTitle: TextView

    // 左边显示 icon
    private val mIvBalanceLabelIcon: ImageView

    // 右边操作 line
    private val mVBalanceLabelLine: View

    /**
     * The findViewById lookups below only work after inflate has attached the layout's children to
     * this view.
     */
    init {
        inflate(context, R.layout.pp_homev4_layout_label_item, this)

        gravity = Gravity.CENTER_HORIZONTAL

        mTvHeightHolder = findViewById(R.id.pp_home_v4_tv_balance_label_text_holder)
        mIvBalanceLabelHide = findViewById(R.id.pp_home_v4_iv_balance_label_hide)
        mTvBalanceLabelTitle = findViewById(R.id.pp_home_v4_tv_balance_label_title)
        mIvBalanceLabelIcon = findViewById(R.id.pp_home_v4_iv_balance_label_icon)
        mVBalanceLabelLine = findViewById(R.id.pp_home_v4_v_balance_label_line)

        setPadding(0, UIUtil.dp2px(3f), 0, 0)
    }

    /**
     * 设置红点
     */
    private fun configRedPointHidden(target: View) {
        // The mutable property is copied to a local so the null check smart-casts for the
        // needHidden read.
        val mlabelInfo = labelInfo
        // A red point is hidden only when amounts are masked and this label needs hiding. It
        // passes persistent false, so no id is saved and the point can come back once amounts are
        // shown.
        if (!WalletHomeAmountStatus.isShowAmount() && mlabelInfo != null && mlabelInfo.needHidden) {
            hideSubTitleRedPoint(target, false)
        } else {
            showSubTitleRedPoint(target)
        }
    }

    private fun showSubTitleRedPoint(target: View? = null) {
        val localRedPointId = HomeSpUtil.getString("wallet_home_assert_sub_title_red_tip", "")
        // For example, if profitRedPointId is "a" and the stored id is also "a", isNoShow is true
        // and no red point is added.
        val isNoShow = labelInfo?.profitRedPointId.isNullOrEmpty() || labelInfo?.profitRedPointId == localRedPointId
        if (!isNoShow) {
            RedPointSpUtil.addRedPoint(
                target,
                UIUtil.dp2px(6f)
            )
        }
    }

    /**
     * Public so it can be re-run when amount visibility changes. Before setData has stored a
     * labelInfo, it returns without doing anything.
     */
    fun configHidden() {
        val mLabelInfo = labelInfo ?: return
        // The red-point decision runs for every label, including ones with needHidden false. The
        // visibility swap below applies only to needHidden labels.
        configRedPointHidden(mTvHeightHolder)

        if (!mLabelInfo.needHidden) return

        if (WalletHomeAmountStatus.isShowAmount()) {
            mIvBalanceLabelHide.visibility = GONE
            mTvBalanceLabelTitle.visibility = VISIBLE

            // Only visibility is restored here. The image itself was already loaded in setData.
            if (mLabelInfo.iconUrl.isNullOrEmpty()) {
                mIvBalanceLabelIcon.visibility = GONE
            } else {
                mIvBalanceLabelIcon.visibility = VISIBLE
            }
        } else {
            mIvBalanceLabelHide.visibility = VISIBLE
            mTvBalanceLabelTitle.visibility = GONE

            mIvBalanceLabelIcon.visibility = GONE
        }
    }

    /**
     * With persistent true, the current profitRedPointId is saved so showSubTitleRedPoint stops
     * adding the point. With false, the view is only hidden for now.
     */
    fun hideSubTitleRedPoint(target: View? = mTvHeightHolder, persistent: Boolean) {
        if (persistent) {
            HomeSpUtil.editor()?.save("wallet_home_assert_sub_title_red_tip", labelInfo?.profitRedPointId)?.apply()
        }
        RedPointSpUtil.hideRedPoint(target)
    }

    fun setData(labelInfo: TextInfo, lastLabelItemView: Boolean) {
        this.labelInfo = labelInfo

        CardUtilsV4.configTitle(labelInfo, mTvBalanceLabelTitle)

        labelInfo.text?.bindTextView(mTvHeightHolder, null)

        // The separator is dropped on the last label so no line trails after it.
        mVBalanceLabelLine.visibility = if (lastLabelItemView) GONE else VISIBLE

        if (labelInfo.iconUrl.isNullOrEmpty()) {
            mIvBalanceLabelIcon.visibility = GONE
        } else {
            mIvBalanceLabelIcon.visibility = VISIBLE
            GlideUtils.with2load2into(mIvBalanceLabelIcon.context, labelInfo.iconUrl, mIvBalanceLabelIcon)
        }

        // This runs last so that masking overrides the title and icon visibility set just above.
        configHidden()
    }
}
