/*
 * Binds one order card from a pull-orders response into a recycled list row and keeps that row in
 * step with the light or dark theme. inflate looks up every child view once and registers the
 * theme actions. refresh then runs a fixed series of update steps on each bind, and each step
 * resets the views it owns so a recycled row shows nothing of its earlier card. The card's status
 * picks one overlay: a waiting spinner with an optional countdown, a status text followed by a
 * delayed removal from the adapter, a retry panel, or the bargain controls with a one-time guide
 * animation. Per-card flags such as isChecked and isFirstTime are written back onto the card data
 * so those one-time effects do not replay when the row is bound again.
 */
package com.didi.gsui.economy.brarinor.item

import app.tracking3.FlexOrderAnalytics
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.driver.proxy.AppInfo2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.didi.gsui.economy.brarinor.BrariNorAdapter
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didi.gsui.economy.brarinor.view.NumberRollTextview
import com.didi.gsui.economy.brarinor.view.OrderTagFlowContainer
import com.didi.gsui.economy.brarinor.view.PassengerFlowLayout
import com.didi.gsui.economy.brarinor.view.StriveBargainView
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didiglobal.driver.core.support.manager.LocalizationManager
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager
import app.image.DimensionUtil
import economy.bargain.BargainManager
import listitem.ListItem as ItemData
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder
import utils.ResourceUtils as ResourceColors
import utils.ResourceUtils as ResourceDrawables
import app.ui.util.ScreenUtil
import app.view.state.BackgroundColorState
import app.view.state.BackgroundOverlayState
import app.view.state.TextColorState
import driver.support.TimeUtils
import app.tracking5.BrariNorTracker

/**
 * Holds the views of one order row. The recycler is kept so that a status can remove the row from
 * its adapter and so that the bargain view can be bound against it.
 */
class OrderItemNewViewHolder(
    val context: Context,
    itemView: View,
    private val recycler: RecyclerView
) : BaseEasyViewHolder<NPullOrdersResponse.OrderCard>(context, itemView, recycler) {

    private lateinit var orderItemContentLayout: View

    private lateinit var statusLayout: LinearLayout

    private lateinit var orderTagView: GlobalTextView
    private lateinit var orderTagViewNew: GlobalTextView
    private lateinit var passengerTagView: PassengerFlowLayout
    private lateinit var declareTextView: GlobalTextView
    private lateinit var declareIconView: ImageView
    private lateinit var extraFeeTagView: OrderTagFlowContainer
    private lateinit var addressInfo: RelativeLayout
    private lateinit var priceSymbolView: GlobalTextView
    private lateinit var priceInfoView: NumberRollTextview
    private lateinit var priceIconView: ImageView

    private lateinit var tv1Address: GlobalTextView
    private lateinit var tv2Address: GlobalTextView
    private lateinit var tv3Address: GlobalTextView
    private lateinit var iv1Address: ImageView
    private lateinit var iv2Address: ImageView
    private lateinit var iv3Address: ImageView
    private lateinit var line1: View
    private lateinit var line2: View

    private lateinit var retryBody: LinearLayout
    private lateinit var retryText: GlobalTextView
    private lateinit var retryImg: ImageView

    /**
     * Internal rather than private, so it is reachable within the module; the holder itself is
     * handed to WaitingCountdown.
     */
    internal lateinit var waitingTextView: GlobalTextView
    private lateinit var progressBar: ProgressBar
    private lateinit var failedStatusTextView: GlobalTextView
    private lateinit var waitingStatusView: LinearLayout

    private lateinit var striveBargainView: StriveBargainView

    /**
     * Set at the start of each refresh from the card's bargaining options and read by updateStatus
     * to choose the waiting view's bottom margin, so it must be written before updateStatus runs.
     */
    private var isShowBargainView = false

    private lateinit var guideAnimeLayout: LinearLayout

    /**
     * The Lottie view currently inside guideAnimeLayout, kept so the next guide run can detach its
     * listeners, stop it and remove it before adding a new one.
     */
    private var guideAnimationView: LottieAnimationView? = null

    // The layout's declare text colors, which the light theme shows when a card gives none.
    private lateinit var declareDefaultColors: ColorStateList

    /**
     * Looks up each child view once per holder and sets the state that does not depend on a card:
     * font styles, region-based retry colors, hidden second and third address rows, and the theme
     * registration, which needs all these views already assigned.
     */
    override fun inflate() {
        orderItemContentLayout = mItemView.findViewById(R.id.order_item_content)

        orderTagView = mItemView.findViewById(R.id.tv_delicacy_tag)
        declareIconView = mItemView.findViewById(R.id.iv_introduction)
        declareTextView = mItemView.findViewById(R.id.tv_introduction)
        // Captured before any card colors are applied, so it holds the layout's own colors rather
        // than a previous card's.
        declareDefaultColors = declareTextView.textColors

        orderTagViewNew = mItemView.findViewById(R.id.tv_new_tag)
        priceInfoView = mItemView.findViewById(R.id.tv_price)
        priceInfoView.setFontStyle(32)
        priceSymbolView = mItemView.findViewById(R.id.tv_price_signal)
        priceSymbolView.setFontStyle(32)
        priceIconView = mItemView.findViewById(R.id.tv_price_icon)
        extraFeeTagView = mItemView.findViewById(R.id.ofc_extra_fee)

        addressInfo = mItemView.findViewById(R.id.llt_address)

        tv1Address = mItemView.findViewById(R.id.tv_address)
        iv1Address = mItemView.findViewById(R.id.iv_address)
        line1 = mItemView.findViewById(R.id.line1)
        // Only the first address row starts visible; updateAddressInfo reveals the others per
        // card.
        line1.visibility = View.GONE

        tv2Address = mItemView.findViewById(R.id.tv_address_2)
        tv2Address.visibility = View.GONE
        iv2Address = mItemView.findViewById(R.id.iv_address_2)
        iv2Address.visibility = View.GONE
        line2 = mItemView.findViewById(R.id.line2)
        line2.visibility = View.GONE

        tv3Address = mItemView.findViewById(R.id.tv_address_3)
        tv3Address.visibility = View.GONE
        iv3Address = mItemView.findViewById(R.id.iv_address_3)
        iv3Address.visibility = View.GONE
        passengerTagView = mItemView.findViewById(R.id.ofc_extra_passenger)

        striveBargainView = mItemView.findViewById(R.id.strive_bargain)
        statusLayout = mItemView.findViewById(R.id.ll_status)
        retryBody = mItemView.findViewById(R.id.ll_retry)
        retryBody.visibility = View.GONE
        retryText = mItemView.findViewById(R.id.retry_text)
        retryImg = mItemView.findViewById(R.id.retry_image)
        retryText.setFontStyle(32)
        waitingStatusView = mItemView.findViewById(R.id.waiting_status)

        declareTextView.setFontStyle(160)
        // Brazil builds use the subtitle color and refresh_ico for the retry panel, and every
        // other region uses the low text color and refresh_ico_normal.
        if (RegionChecker.isRegion("brazil")) {
            retryText.setTextColor(ResourceColors.getColor(R.color.text_subtitle_color))
            retryImg.setImageDrawable(ResourceDrawables.getDrawable(R.drawable.refresh_ico))
        } else {
            retryImg.setImageDrawable(ResourceDrawables.getDrawable(R.drawable.refresh_ico_normal))
            retryText.setTextColor(ResourceColors.getColor(R.color.text_low_color))
        }

        progressBar = mItemView.findViewById(R.id.progressbar)
        waitingTextView = mItemView.findViewById(R.id.status_text)
        failedStatusTextView = mItemView.findViewById(R.id.status_text_fail)
        guideAnimeLayout = mItemView.findViewById(R.id.llt_guide_anime)
        // Tapping the guide area hides it; checkIfShowGuideAnime replaces this listener with one
        // that also stops the animation and tracks it.
        guideAnimeLayout.setOnClickListener { guideAnimeLayout.visibility = View.GONE }

        initThemeMode()
    }

    /**
     * Registers the row with DarkModeManager as one combined action: overlay backgrounds and text
     * colors per view, plus a custom action whose apply sets the night tag background and indigo
     * text and whose deactivate restores the normal background and contents color.
     */
    private fun initThemeMode() {
        //内容
        DarkModeManager.instance.registerView(itemView, DarkModeManager.combineActions(listOf(
            BackgroundOverlayState(orderItemContentLayout, ResourceDrawables.getDrawable(R.drawable.list_item_background_new)!!),
            TextColorState(priceInfoView, ResourceColors.getColor(R.color.text_customized_color)),
            TextColorState(priceSymbolView, ResourceColors.getColor(R.color.text_customized_color)),
            TextColorState(declareTextView, ResourceColors.getColor(R.color.text_warning_color)),
            TextColorState(tv1Address, ResourceColors.getColor(R.color.contents_text)),
            TextColorState(tv2Address, ResourceColors.getColor(R.color.contents_text)),
            TextColorState(tv3Address, ResourceColors.getColor(R.color.contents_text)),
            TextColorState(waitingTextView, ResourceColors.getColor(R.color.text_low_color)),
            TextColorState(orderTagViewNew, ResourceColors.getColor(R.color.b_red_p80_b_red_p80)),
            BackgroundOverlayState(line1, ResourceDrawables.getDrawable(R.drawable.trip_list_line)!!),
            BackgroundOverlayState(line2, ResourceDrawables.getDrawable(R.drawable.trip_list_line)!!),
            //void status
            BackgroundOverlayState(statusLayout, ResourceDrawables.getDrawable(R.drawable.status_layout_background)!!),
            TextColorState(failedStatusTextView, ResourceColors.getColor(R.color.font_normal_color)),
            BackgroundColorState(waitingStatusView, Color.parseColor("#454545")),
            object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    orderTagView.setBackgroundResource(R.drawable.order_tag_night_bg)
                    orderTagView.setTextColor(ResourceColors.getColor(R.color.b_indigo_p30_b_indigo_p30))
                }

                override fun deactivate() {
                    orderTagView.setBackgroundResource(R.drawable.order_container_bg)
                    orderTagView.setTextColor(ResourceColors.getColor(R.color.contents_text))
                }
            }
        )), true)
    }

    /**
     * Runs the update steps in order for a non-null card; a null item or null data leaves the row
     * as it was. updateBargainStatus must come before updateStatus, which reads the flag it sets.
     * The content background is then chosen by the card's position field: 1 gets the reminder
     * background and any other value the normal one, each in its theme variant.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun refresh(item: ItemData<NPullOrdersResponse.OrderCard>?) {
        item?.data?.let {
            updateBargainStatus(it)

            updateStatus(it)

            updateOrderTagInfo(it)

            updateDeclareInfo(it)

            updateExtraFeePassenger(it)

            updateAddressInfo(it)

            updatePriceInfoView(it)

            // Both bargain bindings receive layoutPosition, the holder's position at bind time.
            striveBargainView.bind(it, recycler, layoutPosition)
            striveBargainView.bindBargainOptions(it, layoutPosition)
            setNewTagBgNormal()
            if (it.position == 1) {
                setNewTagBgReminder()
            } else {
                setNewTagBgNormal()
            }
        }
    }

    private fun updateBargainStatus(item: NPullOrdersResponse.OrderCard) {
        // The flag follows whether the current card has bargaining options.
        isShowBargainView = !item.striveBtn?.bargainingOptions.isNullOrEmpty()
    }

    /**
     * Clears what a previous bind may have left running, the guide overlay and any countdown
     * timer, sets the waiting view's margin, then switches on item.status to choose which overlay
     * shows. Every branch except the last hides the bargain view with INVISIBLE, which keeps its
     * space in the layout, and shows statusLayout.
     */
    private fun updateStatus(item: NPullOrdersResponse.OrderCard) {
        guideAnimeLayout.visibility = View.GONE
        countDownTimer?.cancel()
        val params = waitingStatusView.layoutParams as LinearLayout.LayoutParams
        // The waiting view sits higher, at 34dp instead of 14dp, when the bargain bubble appears
        // below it. The flag is set in updateBargainStatus.
        if (isShowBargainView) {
            params.bottomMargin = DimensionUtil.dpToPx(context, 34f)
        } else {
            params.bottomMargin = DimensionUtil.dpToPx(context, 14f)
        }  // 通过底部出现议价气泡判断bottomMargin
        waitingStatusView.layoutParams = params
        when (item.status) {
            1 -> {
                retryBody.visibility = View.GONE
                striveBargainView.visibility = View.INVISIBLE
                statusLayout.visibility = View.VISIBLE
                // The empty click listener makes statusLayout clickable, so it consumes taps that
                // would otherwise reach the views beneath it.
                statusLayout.setOnClickListener { }
                progressBar.visibility = View.VISIBLE
                failedStatusTextView.visibility = View.GONE
                // A countdown runs only when show_count_down is set and the target lies in the
                // future; otherwise the card's content text is shown as is, with null shown as
                // empty.
                val countDownSeconds = getCountDownSeconds(item.count_down_timestamp, item.current_timestamp)
                if (item.show_count_down && countDownSeconds > 0) {
                    countDownTimer?.cancel()
                    // The timer gets milliseconds, so 30 seconds left becomes 30000. It is kept in
                    // countDownTimer so the next bind can cancel it.
                    countDownTimer = WaitingCountdown(
                        item,
                        this@OrderItemNewViewHolder,
                        countDownSeconds * 1000
                    ).apply { start() }

                } else {
                    waitingTextView.text = item.content ?: ""
                }
            }
            4, 5 -> {
                commonValid(item)
                // One second after the status text is shown, the row is removed from the adapter.
                // layoutPosition is read when the delayed block runs, so it is the row's position
                // at that moment. A failing cast or removal is caught and printed instead of
                // crashing.
                failedStatusTextView.postDelayed({
                    try {
                        (recycler.adapter as BrariNorAdapter).removeItem(layoutPosition)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 1000)
            }
            3, 6, 101 -> {
                striveBargainView.visibility = View.INVISIBLE
                statusLayout.visibility = View.VISIBLE
                retryBody.visibility = View.VISIBLE
                // This tracking call runs on every bind of such a card, not only on the first.
                FlexOrderAnalytics.getInstance().trackBargainAgainSwitch(item.order_id)
                // When center is blank, the retry text set earlier is left in place.
                if (ViewTextUtils.isNotBlank(item.center)){
                    retryText.text = item.center ?: ""
                }
                progressBar.visibility = View.GONE
                waitingTextView.text = ""
                failedStatusTextView.visibility = View.VISIBLE
                failedStatusTextView.text = item.content
                // Tapping retry swaps the overlay back to the bargain controls locally and tracks
                // the click; the card's status itself is not changed here.
                retryBody.setOnClickListener {
                    statusLayout.visibility = View.GONE
                    retryBody.visibility = View.GONE
                    striveBargainView.visibility = View.VISIBLE
                    FlexOrderAnalytics.getInstance().trackBargainAgainClick(item.order_id)
                }
            }
            9 -> {
                // Same display as statuses 4 and 5, but the row is not removed and the overlay
                // consumes taps.
                commonValid(item)
                statusLayout.setOnClickListener { }
            }
            100 -> {
                // Shows the spinner with empty text and never starts a countdown, whatever the
                // card's timestamps.
                retryBody.visibility = View.GONE
                striveBargainView.visibility = View.INVISIBLE
                statusLayout.visibility = View.VISIBLE
                statusLayout.setOnClickListener { }
                progressBar.visibility = View.VISIBLE
                failedStatusTextView.visibility = View.GONE
                waitingTextView.text = ""
            }
            else -> {
                // Any other status shows the bargain controls with no overlay and may start the
                // guide animation.
                retryBody.visibility = View.GONE
                statusLayout.visibility = View.GONE
                striveBargainView.visibility = View.VISIBLE
                checkIfShowGuideAnime(item)
            }
        }
    }

    /**
     * Plays the bargain guide at most once per card. It runs only when isChecked is set and status
     * is 0, and it clears isChecked at once so a later bind of the same card data skips it. It
     * also resets BargainManager.shown.
     */
    private fun checkIfShowGuideAnime(item: NPullOrdersResponse.OrderCard) {
        if (item.isChecked && item.status == 0) {
            item.isChecked = false
            BargainManager.shown = false
            guideAnimeLayout.visibility = View.VISIBLE
            BrariNorTracker.trackNoviceTrainTriggerShow(item.order_id)
            // Records whether the show event has been tracked, so it is sent once: either from the
            // post below or, failing that, when the guide is dismissed by a tap.
            var isAnimeVisibleOmgTrigger = false  //秒侦测标志位
            // Posted so the row is laid out before its position is read. A window location with
            // either coordinate above 0 counts as on screen, so a location of (0, 0) tracks
            // nothing here.
            mItemView.post {
                val lacation = IntArray(2)
                mItemView?.getLocationInWindow(lacation)
                if (lacation[0] > 0 || lacation[1] > 0) {
                    BrariNorTracker.trackNoviceTrainShow(item.order_id)  //秒侦测
                    isAnimeVisibleOmgTrigger = true
                }
            }
            val startTime = TimeUtils.currentTimeMillis()
            val animationView = LottieAnimationView(context).apply {
                setAnimation(R.raw.newereductionguidelottie)
                repeatCount = 2 // 重复3次
                layoutParams = LinearLayout.LayoutParams(
                    ScreenUtil.dpToPx(71f),
                    ScreenUtil.dpToPx(71f)
                )
                // Ending or cancelling hides the guide, so it disappears by itself after the last
                // play.
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        guideAnimeLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        guideAnimeLayout.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
            }
            // The previous animation view is stopped without hiding the guide and removed, and the
            // new one is inserted at index 0, in front of any existing children.
            guideAnimationView?.let {
                it.removeAllAnimatorListeners()
                it.cancelAnimation()
                guideAnimeLayout.removeView(it)
            }
            guideAnimationView = animationView
            guideAnimeLayout.addView(animationView, 0)
            // A tap hides the guide, stops the animation and tracks how long it was shown, from
            // startTime to now in milliseconds. If the post above did not track the show, it is
            // tracked here.
            guideAnimeLayout.setOnClickListener {
                guideAnimeLayout.visibility = View.GONE
                animationView.cancelAnimation()

                BrariNorTracker.trackNoviceTrainDisappear(item.order_id, TimeUtils.currentTimeMillis() - startTime)
                if (!isAnimeVisibleOmgTrigger) {
                    BrariNorTracker.trackNoviceTrainShow(item.order_id)  //秒侦测
                }
            }
            animationView.playAnimation()
        }
    }

    /**
     * Shared display for statuses 4, 5 and 9: no spinner, no retry panel, the card's content in
     * the failed-status text, and the bargain view kept in place but invisible.
     */
    private fun commonValid(item: NPullOrdersResponse.OrderCard){
        retryBody.visibility = View.GONE
        striveBargainView.visibility = View.INVISIBLE
        statusLayout.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        waitingTextView.text = ""
        failedStatusTextView.visibility = View.VISIBLE
        failedStatusTextView.text = item.content
    }


    /**
     * The order tag shows whenever orderTag is not blank. The new-order tag shows only when
     * is_new_order equals 1, and it uses a fixed string resource rather than card text.
     */
    private fun updateOrderTagInfo(item: NPullOrdersResponse.OrderCard) {
        if (!ViewTextUtils.isBlank(item.orderTag)) {
            orderTagView.visibility = View.VISIBLE
            orderTagView.text = item.orderTag
        } else {
            orderTagView.visibility = View.GONE
        }
        if (item.is_new_order == 1) {
            orderTagViewNew.visibility = View.VISIBLE
            orderTagViewNew.text = ViewTextUtils.getStringRes(R.string.fast_pick_item_new_order_title)
        } else {
            orderTagViewNew.visibility = View.GONE
        }
    }

    /**
     * A null declareInfo hides both the text and the icon; otherwise the text and the icon are
     * decided separately.
     */
    private fun updateDeclareInfo(item: NPullOrdersResponse.OrderCard) {
        item.declareInfo?.let { info ->
            //如果text存在则设置，没有则不显示
            if (ViewTextUtils.isBlank(info.text)) {
                declareTextView.visibility = View.GONE
            } else {
                declareTextView.visibility = View.VISIBLE
                declareTextView.text = info.text
                //如果标签颜色存在则设置
                val normalUrl = info.lightStyle?.fgColor
                val darkUrl = info.nightStyle?.fgColor

                // Server colors are used only when both the light and night colors are given,
                // taking the one for the active theme. With either missing, dark mode falls back
                // to the warning color and light mode to the layout's own colors.
                if (!ViewTextUtils.isBlank(normalUrl) && !ViewTextUtils.isBlank(darkUrl)) {
                    val textColor = if (DarkModeManager.instance.isDarkActive) darkUrl else normalUrl
                    ViewTextUtils.setTextColorSafely(declareTextView, textColor)
                } else if (DarkModeManager.instance.isDarkActive) {
                    declareTextView.setTextColor(ResourceColors.getColor(R.color.text_warning_color))
                } else {
                    declareTextView.setTextColor(declareDefaultColors)
                }
            }
            //如果图标存在则设置，没有则不显示
            val normalUrl = info.lightStyle?.icon
            val darkUrl = info.nightStyle?.icon
            // The icon shows when either the light or the night URL is set, and the URL loaded is
            // picked by the active theme.
            if (ViewTextUtils.isBlank(normalUrl) && ViewTextUtils.isBlank(darkUrl)) {
                declareIconView.visibility = View.GONE
            } else {
                declareIconView.visibility = View.VISIBLE
                val iconUrl = if (DarkModeManager.instance.isDarkActive) darkUrl else normalUrl
                Glide.with(DriverApplication.getInstance()).load(iconUrl).into(declareIconView)
            }
        } ?: run {
            declareIconView.visibility = View.GONE
            declareTextView.visibility = View.GONE
        }
    }

    /**
     * Each tag group shows only with a non-empty list. A null or empty list hides it, so a
     * recycled row drops the previous card's tags.
     */
    private fun updateExtraFeePassenger(item: NPullOrdersResponse.OrderCard) {
        if (item.extraFeeList.isNullOrEmpty()) {
            extraFeeTagView.visibility = View.GONE
        } else {
            extraFeeTagView.visibility = View.VISIBLE
            extraFeeTagView.setTags(item.extraFeeList)
        }

        val passengers = item.passengerInfo?.passengerInfoListItem
        if (passengers.isNullOrEmpty()) {
            passengerTagView.visibility = View.GONE
        } else {
            passengerTagView.visibility = View.VISIBLE
            passengerTagView.setItems(passengers)
        }
    }

    /**
     * Shows up to three address rows from mapInfo.mapPoints. Missing mapInfo or points, or an
     * empty list, hides the whole block. Rows are reset first and then revealed one by one: with
     * two points, rows one and two and line1 show while row three stays hidden. Points past the
     * third are ignored, and a null point leaves its row empty.
     */
    private fun updateAddressInfo(item: NPullOrdersResponse.OrderCard) {
        item.mapInfo?.mapPoints?.let { mapPoints ->
            val size = mapPoints.size
            if (size == 0) {
                addressInfo.visibility = View.GONE
                return
            }
            addressInfo.visibility = View.VISIBLE
            resetMapInfoStatus()
            for (index in 0 until size) {
                when (index) {
                    0 -> mapPoints[0]?.let { renderAddressInfo(tv1Address, iv1Address, it) }
                    1 -> mapPoints[1]?.let {
                        line1.visibility = View.VISIBLE
                        tv2Address.visibility = View.VISIBLE
                        iv2Address.visibility = View.VISIBLE
                        renderAddressInfo(tv2Address, iv2Address, it)
                    }
                    2 -> mapPoints[2]?.let {
                        line2.visibility = View.VISIBLE
                        tv3Address.visibility = View.VISIBLE
                        iv3Address.visibility = View.VISIBLE
                        renderAddressInfo(tv3Address, iv3Address, it)
                    }
                }
            }
        } ?: run { addressInfo.visibility = View.GONE }
    }

    /**
     * Hides rows two and three with their divider lines and empties all three texts; the first
     * row's icon is left to renderAddressInfo.
     */
    private fun resetMapInfoStatus() {
        line1.visibility = View.GONE
        tv2Address.visibility = View.GONE
        iv2Address.visibility = View.GONE
        line2.visibility = View.GONE
        tv3Address.visibility = View.GONE
        iv3Address.visibility = View.GONE
        tv1Address.text = ""
        tv2Address.text = ""
        tv3Address.text = ""
    }

    /**
     * Builds one address line as the title, a space and the description, then a trailing space
     * when a danger icon is set. The title is bold and black, or white in dark mode. The trailing
     * space is replaced by the danger drawable at 60 by 60 pixels: title "A" and description "B"
     * give "A B " of length 4, and the image spans index 3 to 4.
     */
    private fun renderAddressInfo(
        textView: GlobalTextView,
        icon: ImageView,
        point: NPullOrdersResponse.MapPoint
    ) {
        textView.setFontStyle(4)
        textView.text = ""
        // The icon loads only when both the light and night URLs are set; otherwise Glide clears
        // the view so a recycled row shows no old image.
        if (!ViewTextUtils.isBlank(point.iconUrlLight) && !ViewTextUtils.isBlank(point.iconUrlDark)) {
            val iconUrl = if (DarkModeManager.instance.isDarkActive) {
                point.iconUrlDark
            } else {
                point.iconUrlLight
            }
            Glide.with(DriverApplication.getInstance()).load(iconUrl).into(icon)
        } else {
            Glide.with(DriverApplication.getInstance()).clear(icon)
        }

        val title = if (ViewTextUtils.isBlank(point.addressTitle)) "" else point.addressTitle

        val desc = if (ViewTextUtils.isBlank(point.addressDesc)) "" else " " + point.addressDesc
        val needImg = if (ViewTextUtils.isBlank(point.dangerIcon)) "" else " "
        val text = title + desc + needImg

        val urlSpan: SpannableString = SpannableString(text)
        //加粗与黑色颜色
        if (!ViewTextUtils.isBlank(title)) {
            urlSpan.setSpan(
                if (DarkModeManager.instance.isDarkActive)
                    ForegroundColorSpan(Color.WHITE)
                else ForegroundColorSpan(Color.BLACK),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            urlSpan.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // If the title and description are both blank, the text is a single space, which counts as
        // blank, so no image is placed.
        if (!ViewTextUtils.isBlank(text) && !ViewTextUtils.isBlank(point.dangerIcon)) {
            val start = text.length
            val end = start
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_danger, null)
            if (drawable != null) {
                drawable.setBounds(0, 0, 60, 60)
                val imageSpan: ImageSpan = ImageSpan(drawable)
                urlSpan.setSpan(imageSpan, start - 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = urlSpan
    }

    /**
     * Does nothing when priceInfo or totalIncome is null. Any running roll is cancelled before the
     * new currency and price are set, so an animation from an earlier card cannot overwrite them.
     * Without newPriceInfo the price icon is hidden.
     */
    private fun updatePriceInfoView(item: NPullOrdersResponse.OrderCard) {
        item.priceInfo?.let { priceInfo ->
            val totalIncome = priceInfo.totalIncome
            totalIncome?.apply {
                priceInfoView.cancelRoll()
                priceSymbolView.text = currency ?: ""
                priceInfoView.setText(price ?: "")

                priceInfo.newPriceInfo?.let {
                    updateNewPriceInfo(it, price)
                } ?: run { priceIconView.visibility = View.GONE }
            }
        }
    }

    /**
     * Picks the normal content background for the active theme.
     */
    private fun setNewTagBgNormal() {
        if (DarkModeManager.instance.isDarkActive) {
            orderItemContentLayout.setBackgroundResource(R.drawable.list_item_background_new_night)
        } else {
            orderItemContentLayout.setBackgroundResource(R.drawable.list_item_background_new)
        }
    }

    /**
     * Picks the bargain reminder background for the active theme; refresh uses it when the card's
     * position is 1.
     */
    private fun setNewTagBgReminder() {
        if (DarkModeManager.instance.isDarkActive) {
            orderItemContentLayout.setBackgroundResource(R.drawable.list_item_background_bargain_night)
        } else {
            orderItemContentLayout.setBackgroundResource(R.drawable.list_item_background_bargain)
        }
    }

    /**
     * Shows the region's price icon when newPriceIcon is not blank. The price rolls from the old
     * value to the new one only when isFirstTime is 1, an old price text is present and the
     * adapter position is below 5. After rolling, isFirstTime is set to 0 on the card so rebinding
     * does not replay the roll. If either value fails to parse, nothing rolls and the flag stays
     * at 1.
     */
    private fun updateNewPriceInfo(newPriceInfo: NPullOrdersResponse.NewPriceInfo, oldPriceText: String?) {
        if (ViewTextUtils.isNotBlank(newPriceInfo.newPriceIcon)) {
            priceIconView.visibility = View.VISIBLE
            getPriceIconDrawable()?.let { priceIcon ->
                priceIconView.setImageDrawable(priceIcon)
            }
        } else {
            priceIconView.visibility = View.GONE
        }

        val realPosition = adapterPosition
        if (newPriceInfo.isFirstTime == 1 && !oldPriceText.isNullOrBlank() && realPosition < 5) {
            val oldPrice: Float? = LocalizationManager.instance.parseFloatOrNull(newPriceInfo.oldPriceValue)
            val newPrice: Float? = LocalizationManager.instance.parseFloatOrNull(newPriceInfo.newPriceValue)
            if (oldPrice != null && newPrice != null) {
                priceInfoView.startRoll(oldPrice, newPrice, oldPriceText)
                newPriceInfo.isFirstTime = 0
            }
        }
    }

    /**
     * Region code 1 gets the wallet drawables and any other code the phone drawables, each in the
     * active theme's variant, so codes 2 and 0 look the same here.
     */
    private fun getPriceIconDrawable(): Drawable? {
        val iconCode = getAppTye()
        val resourceInt = if (iconCode == 1) {
            if (DarkModeManager.instance.isDarkActive) {
                R.drawable.wallet_icon
            } else {
                R.drawable.wallet_icon_light
            }
        } else {
            if (DarkModeManager.instance.isDarkActive) {
                R.drawable.wallet_phone
            } else {
                R.drawable.wallet_phone_light
            }
        }
        return ResourcesCompat.getDrawable(context.resources, resourceInt, null)
    }

    /**
     * The region name is compared case-insensitively: brazil gives 1, australia 2 and anything
     * else 0.
     */
    private fun getAppTye(): Int {
        if ("brazil".equals(AppInfo2.getInstance().getRegion(), true)) return 1
        if ("australia".equals(AppInfo2.getInstance().getRegion(), true)) return 2
        return 0
    }

    /**
     * Returns the seconds left until countDownTimestamp, never negative. A current timestamp of
     * zero or less is replaced by the device clock in seconds. For example, 1000 and 970 give 30,
     * while 960 and 970 give 0, which stops updateStatus from starting a timer.
     */
    private fun getCountDownSeconds(countDownTimestamp: Int, currentTimestamp: Int): Long {
        val currentTimeStamp = if (currentTimestamp <= 0) TimeUtils.currentTimeSeconds().toInt() else currentTimestamp
        val result = (countDownTimestamp - currentTimeStamp).toLong()
        return if (result < 0) 0 else result
    }

    /**
     * This holder's timer. updateStatus cancels it on every bind, so a recycled row does not keep
     * the previous card's countdown.
     */
    private var countDownTimer: TickCountDownTimer? = null

    companion object {
        private var recall_id: String = ""

        /**
         * Returns the value held in the companion object, which all holders share.
         */
        fun getRecallId(): String {
            return recall_id
        }
    }
}
