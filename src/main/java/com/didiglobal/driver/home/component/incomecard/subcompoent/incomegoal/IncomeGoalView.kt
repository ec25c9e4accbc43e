/*
 * Shows an income goal card: construction inflates the layout and rounded background once, then
 * bindContent parses the PopupConfig content JSON into a RewardProgress and rebuilds the inner
 * container. The value of hasSet picks the inner card, either a goal card with a progress banner
 * or a plain card, and the same choice fixes statusType. A click on the container opens the data's
 * pageUrl and reports the statusType of the latest bind. renderView must run before any bind,
 * because it assigns the lateinit title and container fields.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.incomegoal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import component.CardBindable
import com.bumptech.glide.Glide
import com.didichuxing.driver.model.GsonProvider
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse
import com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew.ColorConfig
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager
import app.image.DimensionUtil
import ui.extensions.dpToPx
import pay.ViewFactoryProxy
import utils.ResourceUtils as ResourceColors
import reward.PopupConfig
import reward.RewardProgress
import app.view.state.BackgroundDrawableState
import app.view.state.TextColorState

class IncomeGoalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CardBindable {

    /**
     * Status from the last bind: 0 when no goal is set, 2 when set but not met, 1 when met with
     * currentProgress below totalProgress, and 3 when met at or above it. It is read only on
     * click.
     */
    private var statusType = 0

    /**
     * Runs once from init. The white rounded background is the default look, and the tone_g2
     * background and global_grey_g3 title colour are passed to DarkModeManager as state
     * alternatives.
     */
    private fun renderView() {
        id = R.id.incomeAccountCard
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.layout_income_goal_view, this)
        val incomeCard = findViewById<View>(R.id.llIncomeCard)
        incomeCard.background = DrawableUtils.createRoundRectDrawable(
            ResourceColors.getColor(R.color.tone_white), dpToPx(24f).toFloat())
        titleView = findViewById(R.id.title)
        containerView = findViewById(R.id.vgContainer)
        DarkModeManager.bindView(
            this,
            DarkModeManager.combineActions(
                listOf(
                    BackgroundDrawableState(incomeCard, DrawableUtils.createRoundRectDrawable(
                        ResourceColors.getColor(R.color.tone_g2), dpToPx(24f).toFloat())),
                    TextColorState(titleView, resources.getColor(R.color.global_grey_g3))
                )
            )
        )

    }

    /**
     * Each call parses functionItem.content as JSON into RewardProgress, and the title is shown
     * only when the parsed title is non-null.
     */
    override fun bindContent(functionItem: PopupConfig, data: IncomeCardResponse.IncomeCardListData?) {
        val cardData = GsonProvider.getGson().fromJson(functionItem.content, RewardProgress::class.java)
        if (cardData.title != null) {
            titleView.visibility = VISIBLE
            titleView.text = cardData.title
            // apply sets the title white and deactivate sets it to #333333, the same pair
            // DarkTextColorCallback uses.
            DarkModeManager.bindView(
                titleView,
                object : DarkModeManager.ThemeAction(){
                    override fun apply() {
                        titleView.setTextColor(resources.getColor(R.color.global_color_white))
                    }

                    override fun deactivate() {
                        titleView.setTextColor(ColorConfig.parseColorOrDefault("#333333"))
                    }
                }
            )
        }
        remove(cardData)
    }

    private fun remove(data: RewardProgress) {
        // Clears views left by an earlier bind, so a rebind starts from an empty container.
        if (containerView.childCount != 0) {
            containerView.removeAllViews()
        }
        if (data.hasSet) {
            renderGoalCard(data)
            // Example: hasSet and isMeet with 80 of 100 progress gives 1, and 100 of 100 gives 3.
            statusType = if (data.isMeet) {
                if (data.currentProgress >= data.totalProgress) 3 else 1
            } else 2
        } else {
            renderNormalCard(data)
            statusType = 0
        }
        // Each bind replaces the listener and captures its own data, so a click opens the latest
        // pageUrl.
        containerView.setOnClickListener {
            openWebPage(data)
        }
    }

    private fun renderGoalCard(data: RewardProgress) {
        val item = ViewFactoryProxy.getInstance().createViewNoAttach(context, containerView, R.layout.layout_income_goal_card_item)
        val titleView = item.findViewById<TextView>(R.id.tvTitle)
        val contentView = item.findViewById<TextView>(R.id.tvContent)
        val currentAmountView = item.findViewById<TextView>(R.id.tvCurrentAmount)
        val totalAmountView = item.findViewById<TextView>(R.id.tvTotalAmount)
        val iconView = item.findViewById<ImageView>(R.id.ivIcon)
        val rlLeftBg = item.findViewById<View>(R.id.view2_bg)
        val llBanner = item.findViewById<View>(R.id.llBanner)

        // Night mode is read only once here, so both drawables keep the mode that was active at
        // render time.
        val leftBg = if(NightModeHelper.isNightModeActive(context)){
            context.getDrawable(R.drawable.rl_left_bg_night)
        } else {
            context.getDrawable(R.drawable.rl_left_bg)
        }
        rlLeftBg.background = leftBg
        val bannerBg = if(NightModeHelper.isNightModeActive(context)){
            context.getDrawable(R.drawable.banner_bg_night)
        } else {
            context.getDrawable(R.drawable.banner_bg)
        }
        llBanner.background = bannerBg

        titleView.text = data.subTitle
        contentView.text = data.content
        currentAmountView.text = data.currentAmount
        totalAmountView.text = data.totalAmount
        // banner width grows with progress, 100dp at full
        val progressRatio = if (data.totalProgress.toDouble() > 0) {
            (data.currentProgress / data.totalProgress.toDouble()).coerceIn(0.0, 1.0)
        } else 0.0
        // Example: currentProgress 30 of totalProgress 120 gives a ratio of 0.25, so the banner is
        // 25dp in pixels. A totalProgress of 0 or less gives width 0.
        val progressViewInvert = (DimensionUtil.dp2px(context, 100) * progressRatio).toInt()
        val params = llBanner.layoutParams
        params.width = progressViewInvert
        llBanner.layoutParams = params
        Glide.with(DriverApplication.getInstance()).load(data.icon).placeholder(R.drawable.group_888442431236692089852)
            .into(iconView)
    }

    private fun renderNormalCard(data: RewardProgress) {
        val item = ViewFactoryProxy.getInstance().createViewNoAttach(context, containerView, R.layout.layout_income_normal_card_item)
        val titleView = item.findViewById<TextView>(R.id.title)
        val contentView = item.findViewById<TextView>(R.id.content)
        val iconView = item.findViewById<ImageView>(R.id.icon)
        titleView.text = data.subTitle
        contentView.text = data.content
        Glide.with(DriverApplication.getInstance()).load(data.icon).placeholder(R.drawable.success_picture)
            .into(iconView)
    }

    /**
     * statusType is read at click time, so tracking reports the status of the bind that is current
     * when the card is tapped.
     */
    private fun openWebPage(data: RewardProgress) {
        WebUtils.openWebView(context, data.pageUrl, false)
        HomeOmegaUtil.trackIncomeGoalCk(statusType)
    }

    override fun reset() {

    }

    init {
        renderView()
    }

    /**
     * Both fields are assigned by renderView during init. In renderGoalCard, a local titleView
     * shadows the field.
     */
    private lateinit var containerView: LinearLayout
    private lateinit var titleView: GlobalTextView
}
