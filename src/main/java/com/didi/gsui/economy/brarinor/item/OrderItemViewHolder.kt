/*
 * Binds one order card in a RecyclerView list: inflate looks up the card's child views once and
 * registers their dark-mode colors, and refresh fills them from an OrderItem on each bind. refresh
 * first calls updateStatus, which hides the guide, cancels any countdown and shows a status
 * overlay chosen by the item's status code, or for other codes may play a one-time guide
 * animation. updateInfoView then splits up to three brace-marked info strings into value and
 * symbol, with an optional price roll from old to new price. The accept and bargain buttons get
 * fresh debounced listeners on each bind, and a recall id shared by all holders is sent with their
 * click tracking.
 */
package com.didi.gsui.economy.brarinor.item

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.darkmode.DarkModeManager
import app.image.DebouncedClickListener
import app.image.ImageLoadHelper
import app.security.BrariNorSecurity
import app.touch.TouchListenerManager
import app.tracking3.FlexOrderAnalytics
import app.tracking5.BrariNorTracker
import app.view.state.BackgroundColorState
import app.view.state.BackgroundOverlayState
import app.view.state.ColorFilterState
import app.view.state.TextColorState

import com.airbnb.lottie.LottieAnimationView
import com.didi.gsui.economy.brarinor.BrariNorAdapter
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse.InfoEntry
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse.NewPriceInfo
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse.OrderItem
import com.didi.gsui.economy.brarinor.view.NumberRollTextview
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.core.support.manager.LocalizationManager
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton

import driver.support.TimeUtils

import utils.ResourceUtils as ResourceColors
import utils.ResourceUtils as ResourceDrawables
import app.util13.ViewHelper

import listitem.ListItem as ItemData

import me.prinevio.easyadapterlib.base.BaseEasyViewHolder

import economy.bargain.BargainManager
import economy.bargain.GrabOrderManager

import app.ui.util.ScreenUtil

/**
 * View fields are lateinit and must not be read before inflate has run; recycler is kept so the
 * click handlers can reach its BrariNorAdapter to map layout positions.
 */
class OrderItemViewHolder(
    val context: Context,
    itemView: View,
    private val recycler: RecyclerView
) : BaseEasyViewHolder<OrderItem?>(context, itemView, recycler) {

    private lateinit var orderItemContentLayout: View

    private lateinit var warningLayout: View
    private lateinit var warningTxt: TextView

    private lateinit var psgPhoto: ImageView
    private lateinit var psgStar: TextView
    private lateinit var frequent: TextView
    private lateinit var orderType: TextView
    lateinit var newType: TextView

    private lateinit var priceLayout: View
    private lateinit var priceTitle: TextView
    /**
     * Nullable unlike its neighbours, so updateInfoView and updateNewPriceInfo reach it through
     * safe calls and skip the icon when the layout lacks it.
     */
    private var priceTitleIcon: ImageView? = null
    /**
     * Nullable, yet inflate dereferences it with !! when registering dark mode, so the layout must
     * provide it.
     */
    private var price: NumberRollTextview? = null
    private lateinit var priceSymbol: TextView

    private lateinit var startDistLayout: View
    private lateinit var startDistTitle: TextView
    private lateinit var startDist: TextView
    private lateinit var startDistSymbol: TextView

    private lateinit var estimateTimeLayout: View
    private lateinit var estimateTimeTitle: TextView
    private lateinit var estimateTime: TextView
    private lateinit var estimateTimeSymbol: TextView

    private lateinit var fromAddr: TextView
    private lateinit var toAddr: TextView
    private lateinit var startDestDist: TextView

    private lateinit var acceptBtn: GlobalButton
    private lateinit var bargainBtn: GlobalButton

    /**
     * Every use is null-checked, so layouts without the guide container skip the guide view
     * handling.
     */
    private var guideAnimeLayout: LinearLayout? = null

    private lateinit var statusLayout: LinearLayout
    private lateinit var progressBar: ProgressBar
    lateinit var waitingTextView: GlobalTextView
    private lateinit var failedStatusTextView: GlobalTextView

    /**
     * At most one timer per holder; updateStatus cancels it at the start of each bind so a
     * recycled holder does not keep counting for a previous item.
     */
    private var countDownTimer: TickCountDownTimer? = null

    /**
     * Plays the Lottie guide once per item: it runs only for status 0 with isChecked set, and
     * clears isChecked so later binds of the same item skip it.
     */
    private fun checkIfShowGuideAnime(item: OrderItem) {
        if (!item.isChecked || item.status != 0) {
            return
        }
        item.isChecked = false
        BargainManager.shown = false
        guideAnimeLayout?.visibility = View.VISIBLE
        BrariNorTracker.trackNoviceTrainTriggerShow(item.order_id)
        // Set by the posted runnable once the card is seen on screen, so the click handler below
        // reports the show event only if the runnable did not.
        var isAnimeVisibleOmgTrigger = false
        // Posting defers the location check until after the pending layout pass; a card whose
        // window position is still 0 on both axes is treated as not shown yet.
        mItemView.post(Runnable {
            val location = IntArray(2)
            if (mItemView != null) {
                mItemView.getLocationInWindow(location)
            }
            if (location[0] > 0 || location[1] > 0) {
                BrariNorTracker.trackNoviceTrainShow(item.order_id)
                isAnimeVisibleOmgTrigger = true
            }
        })
        // Kept for the click handler, which reports how many milliseconds the guide stayed before
        // it was dismissed.
        val startTime = TimeUtils.currentTimeMillis()
        val animationView = LottieAnimationView(context)
        animationView.setAnimation(R.raw.gs_anchor_lottie)
        // Lottie follows ValueAnimator repeat rules, so the animation plays once and then repeats
        // twice before onAnimationEnd hides the container.
        animationView.repeatCount = 2
        animationView.layoutParams = LinearLayout.LayoutParams(
            ScreenUtil.dpToPx(71f),
            ScreenUtil.dpToPx(71f)
        )
        // End and cancel both hide the container, so the guide disappears whether it finishes or
        // is cancelled by the tap handler below; earlier Lottie views lose their listeners before
        // being cancelled, so replacing them does not hide the new one.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                guideAnimeLayout?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                guideAnimeLayout?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        if (guideAnimeLayout != null) {
            // A new Lottie view is inserted at index 0 on each trigger, after any earlier one is
            // removed.
            for (i in guideAnimeLayout!!.childCount - 1 downTo 0) {
                val child = guideAnimeLayout!!.getChildAt(i)
                if (child is LottieAnimationView) {
                    child.removeAllAnimatorListeners()
                    child.cancelAnimation()
                    guideAnimeLayout!!.removeViewAt(i)
                }
            }
            guideAnimeLayout!!.addView(animationView, 0)
        }
        if (guideAnimeLayout != null) {
            // Replaces the plain hide listener set in inflate with one that also cancels the
            // animation and reports the dismissal with the elapsed time.
            guideAnimeLayout!!.setOnClickListener {
                guideAnimeLayout?.visibility = View.GONE
                animationView.cancelAnimation()
                BrariNorTracker.trackNoviceTrainDisappear(
                    item.order_id,
                    TimeUtils.currentTimeMillis() - startTime
                )
                if (!isAnimeVisibleOmgTrigger) {
                    BrariNorTracker.trackNoviceTrainShow(item.order_id)
                }
            }
        }
        animationView.playAnimation()
    }

    /**
     * Must run before refresh, since every lateinit view field is set here. Style 0 goes to accept
     * and 1 to bargain, the same day styles the theme action's deactivate restores.
     */
    public override fun inflate() {
        orderItemContentLayout = mItemView.findViewById(R.id.gs_trip_picker_order_item_content)
        warningLayout = mItemView.findViewById(R.id.gs_trip_picker_warning_layout)
        warningTxt = mItemView.findViewById(R.id.gs_trip_picker_warning_txt)
        psgPhoto = mItemView.findViewById(R.id.gs_trip_picker_order_item_psg_photo)
        psgStar = mItemView.findViewById(R.id.gs_trip_picker_order_item_psg_star)
        frequent = mItemView.findViewById(R.id.gs_trip_picker_order_item_frequent)
        orderType = mItemView.findViewById(R.id.gs_trip_picker_order_item_order_type)
        priceLayout = mItemView.findViewById(R.id.gs_trip_picker_order_item_new_price_layout)
        priceTitle = mItemView.findViewById(R.id.gs_trip_picker_order_item_new_price_title)
        priceTitleIcon = mItemView.findViewById(R.id.gs_trip_picker_order_item_new_price_title_icon)
        price = mItemView.findViewById(R.id.gs_trip_picker_order_item_new_price)
        priceSymbol = mItemView.findViewById(R.id.gs_trip_picker_order_item_new_price_symbol)
        startDistLayout = mItemView.findViewById(R.id.gs_trip_picker_order_item_start_dist_layout)
        startDistTitle = mItemView.findViewById(R.id.gs_trip_picker_order_item_start_dis_title)
        startDist = mItemView.findViewById(R.id.gs_trip_picker_order_item_start_dis)
        startDistSymbol = mItemView.findViewById(R.id.gs_trip_picker_order_item_start_dis_symbol)
        estimateTimeLayout = mItemView.findViewById(R.id.gs_trip_picker_order_item_estimate_time_layout)
        estimateTimeTitle = mItemView.findViewById(R.id.gs_trip_picker_order_item_estimate_time_title)
        estimateTime = mItemView.findViewById(R.id.gs_trip_picker_order_item_estimate_time)
        estimateTimeSymbol = mItemView.findViewById(R.id.gs_trip_picker_order_item_estimate_time_symbol)
        fromAddr = mItemView.findViewById(R.id.gs_trip_picker_order_item_from_addr)
        toAddr = mItemView.findViewById(R.id.gs_trip_picker_order_item_to_addr)
        startDestDist = mItemView.findViewById(R.id.gs_trip_picker_order_item_start_dest_dist)
        newType = mItemView.findViewById(R.id.gs_trip_picker_order_item_new_type)
        acceptBtn = mItemView.findViewById(R.id.gs_trip_picker_order_item_accept_btn)
        acceptBtn.setButtonStyle(0)
        bargainBtn = mItemView.findViewById(R.id.gs_trip_picker_order_item_bargain_btn)
        bargainBtn.setButtonStyle(1)
        statusLayout = mItemView.findViewById(R.id.gs_trip_picker_order_item_layout)
        val rlOrderItemCover = mItemView.findViewById<View>(R.id.gs_trip_picker_order_item_cover)
        progressBar = mItemView.findViewById(R.id.gs_trip_picker_order_item_progress_bar)
        waitingTextView = mItemView.findViewById(R.id.gs_trip_picker_order_item_waiting_txt)
        failedStatusTextView = mItemView.findViewById(R.id.gs_trip_picker_order_item_failed_txt)
        guideAnimeLayout = mItemView.findViewById(R.id.ll_guide_anime_layout)
        // Default tap only hides the guide; checkIfShowGuideAnime later swaps in a listener that
        // also tracks the dismissal.
        if (guideAnimeLayout != null) {
            guideAnimeLayout!!.setOnClickListener { guideAnimeLayout?.visibility = View.GONE }
        }
        // All actions are combined into one registration on the item view; the drawables are
        // force-unwrapped, so a missing resource throws here.
        DarkModeManager.instance.registerView(itemView, DarkModeManager.combineActions(listOf(
            BackgroundOverlayState(
                warningLayout,
                ResourceDrawables.getDrawable(R.drawable.gs_solid_16c984_10_top_corner)!!
            ),
            BackgroundOverlayState(
                orderItemContentLayout,
                ResourceDrawables.getDrawable(R.drawable.gs_trip_picker_order_item_bg)!!
            ),
            TextColorState(
                priceSymbol,
                Color.parseColor("#E3E3E3")
            ),
            TextColorState(
                price!!,
                Color.parseColor("#CCCCCC")
            ),
            TextColorState(
                startDist,
                Color.parseColor("#E3E3E3")
            ),
            TextColorState(
                startDistSymbol,
                ResourceColors.getColor(R.color.gs_trip_picker_text_color)
            ),
            TextColorState(
                estimateTime,
                Color.parseColor("#E3E3E3")
            ),
            TextColorState(
                estimateTimeSymbol,
                ResourceColors.getColor(R.color.gs_trip_picker_text_color)
            ),
            TextColorState(
                fromAddr,
                Color.parseColor("#ACACAC")
            ),
            TextColorState(
                toAddr,
                Color.parseColor("#ACACAC")
            ),
            TextColorState(
                startDestDist,
                ResourceColors.getColor(R.color.gs_trip_picker_dot_text_color)
            ),
            NewTypeStyle(mItemView, this),
            object : DarkModeManager.ThemeAction() {
                // Night mode switches both buttons to their night styles with the same style
                // numbers; deactivate restores the day styles set above.
                override fun apply() {
                    acceptBtn.setButtonStyleNightMode(true, 0)
                    bargainBtn.setButtonStyleNightMode(true, 1)
                }

                override fun deactivate() {
                    acceptBtn.setButtonStyle(0)
                    bargainBtn.setButtonStyle(1)
                }
            },
            BackgroundOverlayState(
                statusLayout,
                ResourceDrawables.getDrawable(R.drawable.gs_solid_16c984_10_top_corner)!!
            ),
            TextColorState(
                failedStatusTextView,
                ResourceColors.getColor(R.color.gs_support_red)
            ),
            BackgroundColorState(
                rlOrderItemCover,
                Color.parseColor("#141414")
            )
        )), true)
    }

    /**
     * Called on each bind. updateStatus runs first so the guide is hidden and the old timer
     * cancelled before any field is filled, and listeners are set again every time because the
     * holder is reused for other items.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun refresh(data: ItemData<OrderItem?>?) {
        if (data == null) {
            return
        }
        val item = data.getData() ?: return
        updateStatus(item)
        psgStar.text = item.passenger_star
        frequent.text = item.frequency
        // Only the first tag is shown; a null or empty list hides the tag view.
        if (item.order_tag == null || item.order_tag.isEmpty()) {
            orderType.visibility = View.GONE
        } else {
            orderType.visibility = View.VISIBLE
            orderType.text = item.order_tag[0]
        }
        fromAddr.text = item.start_address
        toAddr.text = item.dest_address
        var address: String? = null
        // If the distance text is null, the shown text is cleared.
        if ((item.start_dest_distance
                .also { address = it }) != null
        ) {
            // Each {…} pair is made bold and its braces removed. Example: "{12} km" gets a span
            // over 0..3; deleting '{' gives "12} km" with the span at 0..2, then deleting index 2
            // removes '}', leaving "12 km" with "12" bold. The search restarts from the front each
            // round, so several pairs are handled in turn.
            val spannable = SpannableStringBuilder(address)
            var start = spannable.indexOf("{")
            var end = spannable.indexOf("}")
            while (start > -1 && end > -1) {
                try {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.delete(start, start + 1).delete(end - 1, end)
                    start = spannable.indexOf("{")
                    end = spannable.indexOf("}")
                } catch (e: Exception) {
                    start = -1
                    end = -1
                }
            }
            startDestDist.text = spannable
        } else {
            startDestDist.text = null
        }
        // Only the value 1 counts as set for is_new_order, is_danger and the two button flags; any
        // other value hides the view.
        if (item.is_new_order == 1) {
            newType.visibility = View.VISIBLE
            newType.text = ViewTextUtils.getStringRes(R.string.gs_new_order)
        } else {
            newType.visibility = View.GONE
        }
        if (item.is_danger == 1) {
            warningLayout.visibility = View.VISIBLE
            warningTxt.text = item.danger_msg
        } else {
            warningLayout.visibility = View.GONE
        }

        updateInfoView(item.infos, item.newPriceInfo)

        if (item.isShowAcceptButton == 1) {
            ViewHelper.show(acceptBtn)
            // triggerCode is the 1-based layout position; the order is reported with status 100,
            // the value updateStatus shows with a bare progress bar, before the bargain starts,
            // and tracking uses the adapter's adjusted position with the shared recall id.
            acceptBtn.setOnClickListener(DebouncedClickListener(300) {
                BargainManager.triggerCode = layoutPosition + 1
                GrabOrderManager.reportOrderStatus(item.order_id, 100)
                BargainManager.startBargain(item.order_id, 0, null, item.cyborgToken)
                val brarinorAdapter = recycler.adapter as BrariNorAdapter
                val adjustedPosition = brarinorAdapter.getAdjustedPosition(layoutPosition)
                BrariNorTracker.trackTripAcceptClick(
                    item.order_id,
                    adjustedPosition,
                    Companion.recall_id,
                    item.status
                )
                // When both buttons are shown, an accept tap is also reported to the flex-order
                // analytics.
                if (item.isShowBargainButton == 1) {
                    FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(item.order_id, "brarinor", 0)
                }
            })
            // The touch listener is attached only when touch reporting is enabled at bind time.
            if (BrariNorSecurity.getInstance().isTouchReportEnabled) {
                acceptBtn.setOnTouchListener(
                    TouchListenerManager.getInstance().getTouchListener("claim"))
            }
        } else {
            ViewHelper.hide(acceptBtn)
        }
        if (item.isShowBargainButton == 1) {
            ViewHelper.show(bargainBtn)
            // Shows a loading dialog on the top activity, when there is one, before requesting the
            // bargain, then tracks the tap with the adjusted position and recall id.
            bargainBtn.setOnClickListener(DebouncedClickListener(300) {
                BargainManager.triggerCode = layoutPosition + 1
                val activity = BaseRawActivity.getTopActivity()
                if (activity != null) {
                    activity.showLoadingDialog()
                }
                BargainManager.requestBargain(context, item.order_id, item.cyborgToken)
                val brarinorAdapter = recycler.adapter as BrariNorAdapter
                val adjustedPosition = brarinorAdapter.getAdjustedPosition(layoutPosition)
                BrariNorTracker.trackTripNegotiateClick(
                    item.order_id,
                    adjustedPosition,
                    Companion.recall_id
                )
            })
        } else {
            ViewHelper.hide(bargainBtn)
        }
    }

    /**
     * Hides all three blocks and clears the price icon and title color first, so a recycled card
     * never keeps values from an earlier item. Entries are mapped by index, 0 to price, 1 to
     * startDist, 2 to estimateTime, and any beyond the third are ignored.
     */
    private fun updateInfoView(infos: List<InfoEntry>?, newPriceInfo: NewPriceInfo?) {
        priceLayout.visibility = View.GONE
        startDistLayout.visibility = View.GONE
        estimateTimeLayout.visibility = View.GONE
        priceTitleIcon?.visibility = View.GONE
        priceTitleIcon?.setImageDrawable(null)
        ViewTextUtils.setTextColorSafely(priceTitle, "#999999")
        if (infos == null || infos.isEmpty()) {
            return
        }
        // Stops any price roll still running from a previous bind before the price text is
        // overwritten.
        price?.cancelRoll()
        // The braced value of the price entry is kept as the target text for the roll animation.
        val realPrice = updateInfoViewItem(priceLayout, priceTitle, price, priceSymbol, infos[0])
        if (newPriceInfo != null) {
            updateNewPriceInfo(priceTitle, priceTitleIcon, price, newPriceInfo, realPrice)
        }
        if (infos.size >= 2) {
            updateInfoViewItem(startDistLayout, startDistTitle, startDist, startDistSymbol, infos[1])
        }
        if (infos.size >= 3) {
            updateInfoViewItem(
                estimateTimeLayout,
                estimateTimeTitle,
                estimateTime,
                estimateTimeSymbol,
                infos[2]
            )
        }
    }

    /**
     * Returns the braced part of entry.value and shows it in value, with every other character
     * shown in symbol; a null entry returns null and leaves the layout hidden as updateInfoView
     * set it. Example: "{12.5}km" gives value "12.5" and symbol "km".
     */
    private fun updateInfoViewItem(
        layout: View, title: TextView, value: TextView?, symbol: TextView, entry: InfoEntry?
    ): String? {
        entry ?: return null

        title.text = entry.title
        title.visibility = View.VISIBLE
        val entryValue = entry.value
        var realValue = ""
        var finalSymbol = ""
        var isReal = false
        // Characters inside braces form the value, the rest forms the symbol
        for (c in entryValue.toCharArray()) {
            // A second '{' inside braces is dropped and keeps value mode, while the first '}' ends
            // it, so "{1{2}3}" gives value "12" and symbol "3".
            if ('{' == c) {
                isReal = true
            }
            if (isReal && '}' == c) {
                isReal = false
            }
            if ('{' == c || '}' == c) {
                continue
            }

            if (isReal) {
                realValue += c
            } else {
                finalSymbol += c
            }
        }
        value?.text = realValue
        symbol.text = finalSymbol
        layout.visibility = View.VISIBLE
        return realValue
    }

    /**
     * Replaces the price title text only when newPriceText is non-blank, but always shows the
     * title and applies newPriceTextColor; a non-empty color also registers a green night color
     * for the title, and a loaded icon gets a green night color filter.
     */
    private fun updateNewPriceInfo(
        priceTitle: TextView,
        priceTitleIcon: ImageView?,
        price: NumberRollTextview?,
        newPriceInfo: NewPriceInfo,
        realPrice: String?
    ) {
        if (newPriceInfo.newPriceText != null && !newPriceInfo.newPriceText.isBlank()) {
            priceTitle.text = newPriceInfo.newPriceText
        }
        priceTitle.visibility = View.VISIBLE
        ViewTextUtils.setTextColorSafely(priceTitle, newPriceInfo.newPriceTextColor)
        if (newPriceInfo.newPriceTextColor != null) {
            if (newPriceInfo.newPriceTextColor.length > 0) {
                DarkModeManager.instance.registerView(
                    priceTitle,
                    TextColorState(priceTitle, Color.parseColor("#139C62")),
                    true
                )
            }
        }
        if (newPriceInfo.newPriceIcon != null && priceTitleIcon != null) {
            priceTitleIcon.visibility = View.VISIBLE
            ImageLoadHelper.loadNoAnimation(context, priceTitleIcon, newPriceInfo.newPriceIcon)
            DarkModeManager.instance.registerView(
                priceTitleIcon,
                ColorFilterState(priceTitleIcon, Color.parseColor("#139C62")),
                true
            )
        }
        // The roll plays only while isFirstTime is 1, only for adapter positions below 5, and only
        // when both prices parse; isFirstTime is then cleared on the model so a rebind shows the
        // final price without rolling again.
        val position = adapterPosition
        if (newPriceInfo.isFirstTime == 1 && realPrice != null && !realPrice.isBlank() && position < 5) {
            val oldPrice = LocalizationManager.instance.parseFloatOrNull(newPriceInfo.oldPriceValue)
            val newPrice = LocalizationManager.instance.parseFloatOrNull(newPriceInfo.newPriceValue)
            if (oldPrice != null && newPrice != null) {
                price?.startRoll(
                    oldPrice,
                    newPrice,
                    realPrice
                )
                newPriceInfo.isFirstTime = 0
            }
        }
    }

    /**
     * Picks the overlay by status: 1 shows a spinner with a countdown or the content text; 4, 5
     * and 9 show the content as a failure message; 3, 6 and 101 do the same but let a tap dismiss
     * the overlay; 100 shows only a spinner; any other code hides the overlay and may start the
     * guide.
     */
    private fun updateStatus(orderItem: OrderItem) {
        if (guideAnimeLayout != null) {
            guideAnimeLayout!!.visibility = View.GONE
        }
        // Cancelled on every bind so a timer from the previous item cannot keep running on this
        // reused holder.
        if (countDownTimer != null) countDownTimer!!.cancel()
        when (orderItem.status) {
            1 -> {
                statusLayout.visibility = View.VISIBLE
                // An empty click listener makes the overlay clickable, so taps on it are consumed
                // instead of reaching the card beneath.
                statusLayout.setOnClickListener { }
                progressBar.visibility = View.VISIBLE
                failedStatusTextView.visibility = View.GONE
                val countDownSeconds = getCountDownSeconds(
                    orderItem.count_down_timestamp,
                    orderItem.current_timestamp
                )
                // The timer gets the remaining time in milliseconds and this holder; when no
                // countdown is wanted or the deadline has passed, the static content text is shown
                // instead.
                if (orderItem.show_count_down && countDownSeconds > 0L) {
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }
                    countDownTimer = OrderItemViewHolderCountdown(orderItem, this, countDownSeconds * 1000L)
                    countDownTimer!!.start()
                } else {
                    waitingTextView.text = orderItem.content
                }
            }

            4, 5, 9 -> {
                statusLayout.visibility = View.VISIBLE
                statusLayout.setOnClickListener { }
                progressBar.visibility = View.GONE
                waitingTextView.text = ""
                failedStatusTextView.visibility = View.VISIBLE
                failedStatusTextView.text = orderItem.content
            }

            3, 6, 101 -> {
                statusLayout.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                waitingTextView.text = ""
                failedStatusTextView.visibility = View.VISIBLE
                failedStatusTextView.text = orderItem.content
                // Unlike the other overlay states, a tap here hides the overlay.
                statusLayout.setOnClickListener { statusLayout.visibility = View.GONE }
            }

            100 -> {
                statusLayout.visibility = View.VISIBLE
                statusLayout.setOnClickListener { }
                progressBar.visibility = View.VISIBLE
                failedStatusTextView.visibility = View.GONE
                waitingTextView.text = ""
            }

            else -> {
                statusLayout.visibility = View.GONE
                checkIfShowGuideAnime(orderItem)
            }
        }
    }

    /**
     * Returns whole seconds left until count_down_timestamp, using current_timestamp when it is
     * positive and the device clock otherwise, clamped at zero. Example: deadline 1000 and current
     * 940 give 60; current 1100 gives 0.
     */
    fun getCountDownSeconds(count_down_timestamp: Int, current_timestamp: Int): Long {
        var countDown = count_down_timestamp
        val now = if (current_timestamp > 0) {
            current_timestamp
        } else {
            TimeUtils.currentTimeSeconds().toInt()
        }
        countDown -= now
        return (if (countDown < 0) 0 else countDown).toLong()
    }

    /**
     * recall_id is shared by every holder, starts empty, and is attached to accept and bargain
     * click tracking until setRecallId changes it.
     */
    companion object {
        private var recall_id = ""
        fun setRecallId(recall_id: String) {
            Companion.recall_id = recall_id
        }
    }
}
