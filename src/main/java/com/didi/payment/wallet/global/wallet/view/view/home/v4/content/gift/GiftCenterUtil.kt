/*
 * Binds one gift-center card on the wallet home screen from a WalletHomeGiftCenterData, filling
 * one of three layouts inside the given item view. loadGiftCenter resolves the region flag, hides
 * all three layouts and then binds the first source that applies: a newcomer package with a
 * status, then a task area, then a limited-time task. It records the bound entity and a local type
 * code so that onExposure can later send the matching exposure event. Call loadGiftCenter before
 * onExposure; until then curEntity is null and only the raffle-area event can fire. Gift lists are
 * bound inside a posted block so item widths come from the measured RecyclerView width.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.wallet.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeController
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.util.setBgGDBackground
import com.didi.payment.wallet_ui.visibilityOrGone

import app.router.RouterFacade

/**
 * One instance pairs one data snapshot with one card view; every loader looks its views up by id
 * under itemView.
 */
class GiftCenterUtil(private val giftCenterEntity: WalletHomeGiftCenterData, val itemView: View) {
    /**
     * Set from navigation.showType in loadGiftCenter and passed to every click and exposure trace;
     * it becomes null when navigation or its showType is null.
     */
    private var showType: String? = ""
    /**
     * Assigned only when loadGiftCenter binds an entity and read by onExposure; nothing here
     * clears it.
     */
    private var curEntity: NewcomerPackageEntity?=null
    /**
     * Written by loadGiftCenter before any mode loader runs. It picks the countdown badge colour,
     * whether the mode-2 background image keeps its end margin, and the mode-3 corner radius.
     */
    private var isBrazil: Boolean = false

    /**
     * Hides all three layouts so that only the one the chosen loader turns visible is shown,
     * including when the same view is bound again.
     */
    private fun initView() {
        val mode1View = getMode1View(itemView)
        visibilityOrGone(mode1View, false)

        val cl2TaskLimit = getMode2View(itemView)
        visibilityOrGone(cl2TaskLimit, false)

        val clTaskZone = getMode3View(itemView)
        visibilityOrGone(clTaskZone, false)
    }

    private fun getMode1View(itemView: View) = itemView.findViewById<View>(R.id.cl_1_new_customer_gift)

    private fun getMode2View(itemView: View) = itemView.findViewById<ConstraintLayout>(R.id.cl_2_task_limit)

    private fun getMode3View(itemView: View) = itemView.findViewById<View>(R.id.cl_3_task_zone)

    private fun setEvleDexText(info: PayEvleDex, textView: TextView) {
        info.bindTextView(textView, PayEvleDex.DefaultSpannable())
    }

    /**
     * The countdown row has three outcomes: no timeRemaining shows the group text, or hides the
     * row when there is no group; timeRemaining with no day value shows the "over" text and blanks
     * both day fields; otherwise it shows the day count on a coloured badge.
     */
    private fun loadCountDownText(guidance: Guidance?, mode2View: View, coutDownLeftBgColor: String = "#66FFFFFF") {
        if (guidance == null) return
        val llGuideTime = mode2View.findViewById<View>(R.id.ll_guide_time)
        val tvGuideText = mode2View.findViewById<TextView>(R.id.tv_guide_text)
        val countDown = guidance.countDown
        // A null countDown and a null timeRemaining both take this branch.
        if (countDown?.timeRemaining == null) {
            visibilityOrGone(llGuideTime, false)
            val group = guidance.group
            if (group == null) {
                visibilityOrGone(llGuideTime, false)
                return
            }
            visibilityOrGone(llGuideTime)
            setEvleDexText(group, tvGuideText)
            return
        }
        val days = countDown.getDays()
        visibilityOrGone(llGuideTime)
        val tvGuideDays = mode2View.findViewById<TextView>(R.id.tv_guide_days)
        val tvDay = mode2View.findViewById<TextView>(R.id.tv_day)
        // getDays returned null even though timeRemaining exists, so the fixed "over" string is
        // used instead of a count.
        if (days == null) {
            tvGuideText.text = mode2View.context.getString(R.string.P_wallet_time_remaining_over_txt_0000000)
            tvGuideDays.text = ""
            tvDay.text = ""
        } else {
            // Outside Brazil the badge is always #FFD6BD. In Brazil it uses the argument:
            // #26FF4E00 from mode 1 and the default #66FFFFFF from modes 2 and 3.
            setBgGDBackground(tvGuideDays, 3f, if (!isBrazil) "#FFD6BD" else coutDownLeftBgColor)
            tvGuideDays.text = days
            tvGuideText.text = mode2View.context.getString(R.string.p_wallet_time_remaining_txt_000000)
            tvDay.text = mode2View.context.getString(R.string.P_wallet_time_remaining_day_number_000000)
        }
    }

    /**
     * Newcomer package whose status is not "success": the amount, optional tail image, rich title,
     * background, button, countdown and a row of waiting gifts.
     */
    private fun loadGiftCenterMode1(newcomerPackage: NewcomerPackageEntity) {
        val view = getMode1View(itemView)
        setBgGDBackground(view, 10f, newcomerPackage.backgroundColor)
        visibilityOrGone(view)
        val tvNCBalanceAmount = itemView.findViewById<TextView>(R.id.tv_nc_balance_amount)
        val totalAmount = newcomerPackage.totalAmount
        if (totalAmount != null) setEvleDexText(totalAmount, tvNCBalanceAmount)
        val ivNCBalanceTail = itemView.findViewById<ImageView>(R.id.iv_nc_balance_tail)
        val totalAmountImage = newcomerPackage.totalAmountImage
        // The tail image is hidden when its URL is null or empty.
        ivNCBalanceTail.setVisibility(if (totalAmountImage != null && totalAmountImage.isNotEmpty()) View.VISIBLE else View.GONE)
        GlideUtils.with2load2into(itemView.context, newcomerPackage.totalAmountImage, ivNCBalanceTail)

        val tvNewUserTaskDesc = itemView.findViewById<TextView>(R.id.tv_new_user_task_desc)
        val richTitle = newcomerPackage.richTitle
        tvNewUserTaskDesc.visibility = if (richTitle == null) View.GONE else View.VISIBLE
        if (richTitle != null) setEvleDexText(richTitle, tvNewUserTaskDesc)

        val ivNewUserBgImage = itemView.findViewById<ImageView>(R.id.iv_new_user_bg_image)
        GlideUtils.with2load2into(itemView.context, newcomerPackage.backgroundImage, ivNewUserBgImage)

        val tvHomeGiftCenterBtn = itemView.findViewById<TextView>(R.id.tv_home_gift_center_btn)
        val button = newcomerPackage.button
        // With no button the view is hidden. Otherwise a click first traces the button text and
        // then routes to jumpLink, and only when jumpLink is present.
        if (button == null) visibilityOrGone(tvHomeGiftCenterBtn, false)
        else button.setGiftCenterBtn(tvHomeGiftCenterBtn) {
            HomeV4TracerManager.traceGiftCenterCK(tvHomeGiftCenterBtn.text.toString(), showType, giftCenterEntity)
            button.jumpLink?.let { RouterFacade.getRouter(it).navigate(itemView.context,RouterKtx.WalletRouterCallBack()) }
        }

        loadCountDownText(newcomerPackage.guidance, view, "#26FF4E00")

        val rvCenterGift = itemView.findViewById<RecyclerView>(R.id.rv_center_gift)
        val giftList = newcomerPackage.giftList
        rvCenterGift.setVisibility(if (giftList != null && giftList.isNotEmpty()) View.VISIBLE else View.GONE)
        // An empty or missing list stops here, so no adapter is created and the list stays hidden.
        if (giftList == null || giftList.isEmpty()) return
        val centerGiftAdapter = GiftCenterWaitAdapter()
        // The item width depends on the measured list width, so wait for layout
        rvCenterGift.post {
            val availableWidth = rvCenterGift.width
            val gap = UIUtil.dp2px(8f)
            // For example, a 1000px wide list with three gifts and a 24px gap gets items of (1000
            // - 4 * 24) / 3 = 301px.
            centerGiftAdapter.setItemWidth(calculateItemWidth(availableWidth, giftList.size, gap))
            rvCenterGift.setAdapter(centerGiftAdapter)
            centerGiftAdapter.setData(giftList)

            // The posted block runs on every bind, so this check stops a second gap decoration
            // from doubling the spacing.
            if (rvCenterGift.itemDecorationCount == 0) {
                rvCenterGift.addItemDecoration(GiftCenterItemGapDecoration(gap))
            }
        }
    }

    /**
     * Serves both the successful newcomer package (isGiftBalance true) and the limited-time task
     * (false). The flag only reaches GiftCenterSuccessAdapter, which also receives showType and
     * the entity.
     */
    private fun loadGiftCenterMode2(taskLimitTime: NewcomerPackageEntity, isGiftBalance: Boolean) {
        val view = getMode2View(itemView)
        visibilityOrGone(view)
        val llTaskBg = itemView.findViewById<View>(R.id.ll_task_bg)
        setBgGDBackground(llTaskBg, 20f, taskLimitTime.backgroundColor)
        val ivTaskBgImage = itemView.findViewById<ImageView>(R.id.iv_task_bg_image)
        GlideUtils.with2load2into(itemView.context, taskLimitTime.backgroundImage, ivTaskBgImage)
        // Outside Brazil the background image loses its end margin; in Brazil the margin from the
        // layout stays.
        if (!isBrazil) {
            (ivTaskBgImage.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                marginEnd = 0
                ivTaskBgImage.layoutParams = this
            }
        }

        val tvTaskRewardAmount = itemView.findViewById<TextView>(R.id.tv_task_reward_amount)
        val totalAmount = taskLimitTime.totalAmount
        tvTaskRewardAmount.visibility = if (totalAmount == null) View.GONE else View.VISIBLE
        totalAmount?.let { setEvleDexText(it, tvTaskRewardAmount) }

        val tvTaskName = itemView.findViewById<TextView>(R.id.tv_task_name)
        tvTaskName.visibility = if (taskLimitTime.awardTag == null) View.GONE else View.VISIBLE
        taskLimitTime.awardTag?.let { setEvleDexText(it, tvTaskName) }

        val tvTaskDesc = itemView.findViewById<TextView>(R.id.tv_task_desc)
        tvTaskDesc.visibility = if (taskLimitTime.richTitle == null) View.GONE else View.VISIBLE
        taskLimitTime.richTitle?.let { setEvleDexText(it, tvTaskDesc) }

        loadCountDownText(taskLimitTime.guidance, view)

        val giftList = taskLimitTime.giftList
        val context = itemView.context
        // The balance list is visible only when the gift list has items.
        visibilityOrGone(itemView.findViewById<View>(R.id.rv_balance_list), giftList != null && giftList.isNotEmpty())
        if (giftList != null && giftList.isNotEmpty()) {
            // The gift list is skipped when there is no context, but the button setup below still
            // runs. rv_balance_list is hidden above when this list is empty.
            if (context == null) return
            val centerGiftAdapter = GiftCenterSuccessAdapter(context, isGiftBalance, showType, taskLimitTime)
            val rvBalanceList = itemView.findViewById<RecyclerView>(R.id.rv_balance_list)
            visibilityOrGone(rvBalanceList)
            rvBalanceList.post {
                val availableWidth = rvBalanceList.width
                val gap = UIUtil.dp2px(8f)
                // Uses the same width rule as mode 1, so four or more gifts leave part of the next
                // item visible as a scroll hint.
                centerGiftAdapter.itemWidth = calculateItemWidth(availableWidth, giftList.size, gap)
                rvBalanceList.setAdapter(centerGiftAdapter)
                centerGiftAdapter.setData(giftList)

                if (rvBalanceList.itemDecorationCount == 0) {
                    rvBalanceList.addItemDecoration(GiftCenterItemGapDecoration(gap))
                }
            }
        }

        val tvMultiplyGiftBalance = itemView.findViewById<TextView>(R.id.tv_multiply_gift_balance)
        val button = taskLimitTime.button
        // The button view is shown only when the entity has a button; its click traces and then
        // routes exactly as in mode 1.
        visibilityOrGone(tvMultiplyGiftBalance, button != null || false)
        button?.setGiftCenterBtn(tvMultiplyGiftBalance) {
            HomeV4TracerManager.traceGiftCenterCK(tvMultiplyGiftBalance.text.toString(), showType, giftCenterEntity)
            button.jumpLink?.let { RouterFacade.getRouter(it).navigate(itemView.context,RouterKtx.WalletRouterCallBack()) }
        }
    }

    /**
     * Task-area card: background with a 10f corner radius in Brazil and 50f elsewhere, a button,
     * reward amount, description, countdown and a bonus tag.
     */
    private fun loadGiftCenterMode3(taskArea: NewcomerPackageEntity) {
        val view = getMode3View(itemView)
        setBgGDBackground(view, if (isBrazil) 10f else 50f, taskArea.backgroundColor)
        visibilityOrGone(view)
        val ivTaskZoneBg = itemView.findViewById<ImageView>(R.id.iv_task_zone_bg)
        GlideUtils.with2load2into(itemView.context, taskArea.backgroundImage, ivTaskZoneBg)

        val tvHomeGiftCenterTaskBtn = itemView.findViewById<TextView>(R.id.tv_home_gift_center_task_btn)
        val button = taskArea.button
        if (button == null) visibilityOrGone(tvHomeGiftCenterTaskBtn, false)
        else button.setGiftCenterBtn(tvHomeGiftCenterTaskBtn) {
            HomeV4TracerManager.traceGiftCenterCK(tvHomeGiftCenterTaskBtn.text.toString(), showType, giftCenterEntity)
            button.jumpLink?.let { RouterFacade.getRouter(it).navigate(itemView.context,RouterKtx.WalletRouterCallBack()) }
        }

        val tvTaskZoneReward = itemView.findViewById<TextView>(R.id.tv_task_zone_reward)
        val totalAmount = taskArea.totalAmount
        if (totalAmount != null) setEvleDexText(totalAmount, tvTaskZoneReward)

        val tvTaskZoneDesc = itemView.findViewById<TextView>(R.id.tv_task_zone_desc)
        val richTitle = taskArea.richTitle
        // The description is shown when a rich title exists and hidden otherwise, so a view
        // recycled from an earlier bind does not keep an old text.
        if (richTitle != null) {
            visibilityOrGone(tvTaskZoneDesc)
            setEvleDexText(richTitle, tvTaskZoneDesc)
        } else {
            visibilityOrGone(tvTaskZoneDesc, false)
        }

        loadCountDownText(taskArea.guidance, view)

        val tvBonusTime = itemView.findViewById<TextView>(R.id.tv_bonus_time)
        // The bonus-time view follows awardTag and is hidden when it is null.
        tvBonusTime.visibility = if (taskArea.awardTag == null) View.GONE else View.VISIBLE
        taskArea.awardTag?.let { setEvleDexText(it, tvBonusTime) }
    }

    /**
     * @return true when the task area is shown
     */
    fun loadGiftCenter(): Boolean {
        val giftCenterEntity = this.giftCenterEntity
        // The region flag has to be known before any loader runs, because all three read it.
        WalletHomeController.executeForTerminalId(itemView.context, { isBrazil = true }, { isBrazil = false })
        val navigation = giftCenterEntity.navigation
        showType = navigation?.showType
        initView()

        val newcomerPackage = giftCenterEntity.newcomerPackage
        val newcomerPackageStatus = newcomerPackage?.status
        // The newcomer package wins only with a non-empty status: "success" shows mode 2 as a gift
        // balance, and any other status shows mode 1. Both return false.
        if (newcomerPackage != null && !newcomerPackageStatus.isNullOrEmpty()) {
            // Type codes 1, 2 and 3 are what onExposure switches on to pick the exposure event.
            newcomerPackage.androidLocalTaskType = 1
            curEntity = newcomerPackage
            if (newcomerPackageStatus == "success") {
                loadGiftCenterMode2(newcomerPackage, true)
            } else {
                loadGiftCenterMode1(newcomerPackage)
            }
            return false
        }

        val taskArea = giftCenterEntity.taskArea
        // A task area is the only case that returns true.
        if (taskArea != null) {
            taskArea.androidLocalTaskType = 2
            curEntity = taskArea
            loadGiftCenterMode3(taskArea)
            return true
        }

        // Lowest priority. When none of the three sources applies, every layout stays hidden and
        // curEntity keeps any earlier value.
        val limitedTimeTask = giftCenterEntity.limitedTimeTask
        if (limitedTimeTask != null) {
            limitedTimeTask.androidLocalTaskType = 3
            curEntity = limitedTimeTask
            loadGiftCenterMode2(limitedTimeTask, false)
        }
        return false
    }

    /**
     * The raffle-area event is sent whenever that data exists, apart from which card mode was
     * bound.
     */
    fun onExposure() {
        if (giftCenterEntity.raffleArea != null) HomeV4TracerManager.traceRaffleArea("fin_wallethome_ads_banner_sw", giftCenterEntity.raffleArea)
        val newcomerPackage = curEntity
        if(newcomerPackage==null) return
        // Maps the type code set in loadGiftCenter to its event; any other code sends nothing.
        when(newcomerPackage.androidLocalTaskType){
            1-> HomeV4TracerManager.trackCenterNewcomerSW(showType, newcomerPackage)
            2-> HomeV4TracerManager.trackCenterTaskSW(showType, newcomerPackage)
            3-> HomeV4TracerManager.trackCenterTimeLimitSW(showType, newcomerPackage)
        }
    }

    /**
     * Up to three items fill the width, with one gap at each end and one between items: (W - (n +
     * 1) * gap) / n. With more items, 3.2 items fit after four gaps, so W = 1000 and gap = 24
     * gives (1000 - 96) / 3.2 = 282.5, truncated to 282. A count of zero or less gives 0.
     */
    private fun calculateItemWidth(availableWidth: Int, itemCount: Int, gap: Int): Int {
        if (itemCount <= 0) {
            return 0
        }
        if (itemCount <= 3) {
            return (availableWidth - (itemCount + 1) * gap) / itemCount
        }
        return ((availableWidth - gap * 4) / 3.2).toInt()
    }
}
