/*
 * Shows a waiting view for an order. When showOrder is called, it lays out the bottom container
 * for the remembered orientation, fills the auto-bid and wait texts, runs a per-second countdown
 * and hands the map points to the map presenter. When the countdown ends, it notifies the order
 * dispatcher, records an analytics event and asks the presenter to close the view with a close
 * channel. A layout-change listener on the bottom container passes the container's edges to the
 * map presenter whenever its height changes, with a delayed correction pass. Views and the view
 * model are bound in onCreateViewImpl, so showOrder must only be called after the view exists.
 */
package com.didiglobal.biz.soltetix.waitViewShow

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import soltetix.parser.OrderGrabDispatcher

import com.bumptech.glide.Glide
import com.didi.drouter.annotation.Router
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.biz.soltetix.R
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.util.TickCountDownTimer

import app.tracking3.FlexOrderAnalytics

import app.core.log.DriverLogger

import landscape.ChatSettings

import mapmodel.MarginInfo

import app.galmedor.SolteTixMapPresenter

import formatter.DistanceFormatter

import app.ui.util.ScreenUtil

import soltetix.SolteTixConfig

import driver.support.TimeUtils

import order.show.OrderWaitShowPresenter

@Router(path = "/soltetix/waitPaxAccept")
class OrderWaitViewShowFragment : BaseFragment<OrderWaitShowPresenter>() {
    private lateinit var mBottomViewContainer: ViewGroup
    private lateinit var autoBidIcon: ImageView
    private lateinit var autoBidText: TextView
    private lateinit var bargainW8Title: TextView
    private lateinit var bargainW8Subtitle: TextView
    private lateinit var bargainW8Countdown: TextView
    /**
     * Replaced on every bindData after the previous timer is cancelled.
     */
    private var countDownTimer: TickCountDownTimer? = null
    private lateinit var viewModel: SolteTixViewModel
    /**
     * Set only in onDestroy and read by the delayed margin correction, so a runnable posted before
     * destruction does nothing afterwards.
     */
    private var isDestroyed: Boolean = false
    /**
     * The last order passed to showOrder. The countdown's onFinish reads its mOid when it
     * finishes, not the order captured when the timer started.
     */
    private var solteTix: SolteTix? = null
    /**
     * Initialised from ChatSettings.shouldHide when the view is created and updated by the
     * callback registered in onConfigurationChanged. It is only read when showOrder lays out the
     * container.
     */
    private var isLandscape = false

    /**
     * Stays null if no context was available when the view was created, in which case every map
     * call in this class is skipped.
     */
    private var mapController: SolteTixMapPresenter? = null
    /**
     * Kept so that a repeated bindData can remove the old listener before adding a new one,
     * leaving at most one listener on the container.
     */
    private var bottomLayoutListener: View.OnLayoutChangeListener? = null

    override fun onCreateViewImpl(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null without binding any view when no inflater is given, so the lateinit views
        // stay unassigned.
        val view = inflater?.inflate(R.layout.td_fragment_soltetix_waitviewshow, container, false) ?: return null

        mBottomViewContainer = view.findViewById(R.id.bottomViewContainer)
        isLandscape = ChatSettings.getInstance().shouldHide(view.context)

        autoBidIcon = view.findViewById(R.id.autoBidIcon)
        autoBidText = view.findViewById(R.id.autoBidText)
        bargainW8Title = view.findViewById(R.id.bargainW8Title)
        bargainW8Subtitle = view.findViewById(R.id.bargainW8Subtitle)
        bargainW8Countdown = view.findViewById(R.id.bargainW8Countdown)

        // The view model is shared with the parent fragment
        viewModel = ViewModelProvider(requireParentFragment())[SolteTixViewModel::class.java]
        // The map presenter is built here rather than in showOrder, so it exists before any order
        // is bound.
        initMapController()

        return view
    }

    override fun onDestroyViewImpl() {
        DriverLogger.getInstance().infoDefault("OrderWaitViewShowFragment onDestroyViewImpl ${hashCode()}")
    }

    override fun onResumeImpl() {
        super.onResumeImpl()
        DriverLogger.getInstance().infoDefault("OrderWaitViewShowFragment onResumeImpl ${hashCode()}")
    }

    /**
     * Creates the map controller for the current context.
     */
    private fun initMapController() {
        context?.let { ctx ->
            mapController = SolteTixMapPresenter(
                ctx,
                DriverMapManager.getInstance().presenter
            )
        }
    }

    /**
     * The order is stored before binding so that the countdown's finish handler reports this
     * order's id.
     */
    fun showOrder(order: SolteTix) {
        solteTix = order
        // Apply the last known orientation to the layout
        updateLayoutForOrientation(isLandscape)
        bindData(order)
    }

    /**
     * With a null nextState only the log line runs; otherwise the shared view model moves to that
     * state with the given params.
     */
    fun closeOrderView(nextState: SolteTixState?, params: Bundle?) {
        DriverLogger.getInstance().logWithTag("haha_tag", "\u65b0\u7248 OrderWaitViewShowFragment closeOrderView ")
        nextState?.let {
            viewModel.transitionTo(it, params)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DriverLogger.getInstance().infoDefault("OrderWaitViewShowFragment onAttach ${hashCode()}")
    }

    /**
     * The callback only updates the stored flag. The container is laid out again the next time
     * showOrder runs, not immediately.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Remember whether the screen is now in landscape
        ChatSettings.getInstance().registerLandscapeCallback(activity) { isLandscape ->
            this.isLandscape = isLandscape
        }
    }

    /**
     * Cancelling here stops a pending onFinish from notifying the dispatcher and closing the view
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        countDownTimer?.cancel()
        DriverLogger.getInstance().reportDiagnose("\u65b0\u7248\u81ea\u52a8\u63a5\u5355\u7b49\u5f85\u89c6\u56fe\u9500\u6bc1")
    }

    override fun onDetach() {
        super.onDetach()
        DriverLogger.getInstance().infoDefault("OrderWaitViewShowFragment onDetach ${hashCode()}")
    }

    private fun bindData(order: SolteTix) {
        DriverLogger.getInstance().logWithTag("haha_tag", "OrderWaitViewShowFragment bindData \u5c55\u793a\u8ba2\u5355\u7b49\u5f85\u6570\u636e")
        // The whole bargain block, including the countdown, is skipped when cardData, bargainArea
        // or bargainInfoNew is null, so no timer is started for such an order.
        order.cardData?.bargainArea?.takeIf {
            it.bargainInfoNew != null
        }?.let {
            val bargainInfoNew = it.bargainInfoNew

            Glide.with(DriverApplication.getInstance())
                .load(bargainInfoNew?.autoBidIcon)
                .into(autoBidIcon)
            autoBidText.text = bargainInfoNew?.autoBidTitle ?: ""
            bargainW8Title.text = bargainInfoNew?.waitTitle ?: ""
            bargainW8Subtitle.text = bargainInfoNew?.waitSubtitle ?: ""
            // Defaults to 20 seconds when the order gives no wait time. Example: with waitTime 20
            // and the first notification 7.9 s ago, elapsedSeconds is 7 by integer division, so
            // the countdown starts at 13. If the notification was 25 s ago, the result is -5,
            // which is raised to 1.
            var waitTime = bargainInfoNew?.waitTime ?: 20
            // Subtract the seconds already elapsed since the first notification, keeping at least one second
            if (order.firstNotificationTime > 0L) {
                val elapsedSeconds = ((TimeUtils.currentTimeMillis() - order.firstNotificationTime) / 1000).toInt()
                waitTime = (waitTime - elapsedSeconds).takeIf { it > 0 } ?: 1
                // Clearing the timestamp means the elapsed time is subtracted only once, so
                // binding the same order object again starts from the full wait time.
                order.firstNotificationTime = 0
            }
            bargainW8Countdown.visibility = View.VISIBLE
            bargainW8Countdown.text = waitTime.toString()
            // Cancelling first keeps a second bindData from leaving two timers running and firing
            // onFinish twice.
            countDownTimer?.cancel()

            countDownTimer = object : TickCountDownTimer(waitTime.toLong() * 1000, 1000L) {
                override fun onFinish() {
                    OrderGrabDispatcher.getInstance().notifyObservers(solteTix?.mOid)
                    FlexOrderAnalytics.getInstance().trackFlexOrderImportantScene(solteTix?.mOid, "broadcast", "bargain_finish_countdown", null)
                    // arguments?.apply returns the fragment's own arguments bundle with the close
                    // channel added, or null when the fragment has no arguments.
                    val closeParams: Bundle? = arguments?.apply {
                        putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL")
                    }
                    getPresenter()?.closeView(closeParams)
                }

                override fun onTick(remainder: Long) {
                    // Adds one so the display rounds up: 12400 ms remaining shows 13, and any
                    // remainder under 1000 ms shows 1.
                    val seconds = (remainder / 1000) + 1
                    bargainW8Countdown.text = DistanceFormatter.getFormatter().format(seconds.toInt(), false)
                }
                // Remainder updates are shown exactly like regular ticks.
                override fun onRemainder(remainder: Long) {
                    onTick(remainder)
                }
            }.start()
        }

        // Missing start or end coordinates are passed as 0.0, and prepareScene runs only after the
        // points are set.
        order.cardData?.mapInfoArea?.let { mapInfoArea ->
            mapController?.let {
                it.setOrderPointsV2(
                    order.mOid, order.mComboType,
                    mapInfoArea.startPoint?.lat ?: 0.0, mapInfoArea.startPoint?.lng ?: 0.0,
                    mapInfoArea.endPoint?.lat ?: 0.0, mapInfoArea.endPoint?.lng ?: 0.0,
                    mapInfoArea.isDestinationHide, order.cardData?.mapInfoArea?.mapPoints)
            }
            mapController?.prepareScene()
        }
        // Added after binding so that the map margins follow the container once its height
        // changes.
        addBottomLayoutListener(mBottomViewContainer)
    }

    override fun createPresenter(): OrderWaitShowPresenter {
        // Receives the fragment's arguments; requireContext throws if this runs while the fragment
        // is not attached.
        return OrderWaitShowPresenter(requireContext(), arguments)
    }

    private fun addBottomLayoutListener(bottomViewContainer: ViewGroup) {
        bottomLayoutListener?.let { bottomViewContainer.removeOnLayoutChangeListener(it) }
        bottomLayoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val newHeight = bottom - top
            val oldHeight = oldBottom - oldTop
            if (newHeight != oldHeight) {
                DriverLogger.getInstance().debugMessageWithTag("haha_tag", "bottomViewContainer height\uff1a $newHeight")
                // Built from the container's right and top edges as reported by this layout pass.
                MarginInfo(0, right, 0, top)
                    .let { margins ->
                        if(mapController?.hasEnoughWidth(margins) == true) {
                            mapController?.adjustMapMargins(margins)
                            mapController?.onMapMarginChange(margins)
                        } else {
                            // When hasEnoughWidth is not true, the current margins are only
                            // reported as an exception and not applied. The correction waits for
                            // the SolteTixConfig delay, given in milliseconds.
                            mapController?.onMapMarginChange(margins, isException = true)
                            // Re-apply the margins once the container has settled
                            val delayDuration = SolteTixConfig.getRemarginDelay().toLong()
                            bottomViewContainer.postDelayed({
                                if(isDestroyed) return@postDelayed
                                // Reads the container's edges again after the delay, since they
                                // may differ from the values seen in the layout pass that
                                // scheduled this correction.
                                MarginInfo(0, bottomViewContainer.right, 0, bottomViewContainer.top)
                                    .let {
                                        mapController?.adjustMapMargins(it)
                                        mapController?.onMapMarginChange(it, isCorrection = true, time = delayDuration)
                                    }
                            }, delayDuration)
                        }
                    }
            }
        }.also { bottomViewContainer.addOnLayoutChangeListener(it) }
    }

    /**
     * Lays out the bottom container as a right-side panel in landscape,
     * or as a full-width bottom panel in portrait.
     */
    private fun updateLayoutForOrientation(isLandscape: Boolean) {
        DriverLogger.getInstance().debugMessageWithTag("haha_tag", "OrderWaitViewShowFragment \u5c4f\u5e55\u65b9\u5411\u662f\u5426\u662f\u6a2a\u5c4f : $isLandscape")
        if (isLandscape) {
            DriverLogger.getInstance().debugMessageWithTag("haha_tag",
                "OrderShowViewV3 TabletHelper.rightContainerWidth : ${ChatSettings.getInstance().heightOf(context)}")
            // In landscape, the container width comes from ChatSettings.heightOf, and the
            // container fills the parent's height at the end edge with no margins.
            val fixedWidth = ChatSettings.getInstance().heightOf(context)

            (mBottomViewContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                width = fixedWidth
                height = ViewGroup.LayoutParams.MATCH_PARENT
                topMargin = ScreenUtil.dpToPx(0f)
                marginEnd = ScreenUtil.dpToPx(0f)
                bottomMargin = ScreenUtil.dpToPx(0f)
                marginStart = ScreenUtil.dpToPx(0f)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }.let {
                mBottomViewContainer.layoutParams = it
            }
        }else {
            (mBottomViewContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = ScreenUtil.dpToPx(12f)
                marginEnd = ScreenUtil.dpToPx(0f)
                bottomMargin = ScreenUtil.dpToPx(0f)
                marginStart = ScreenUtil.dpToPx(0f)
                // Passing 0 clears the ALIGN_PARENT_END rule left by a landscape layout, so the
                // full-width panel is not pinned to the end.
                addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }.let {
                // Reassigning the params makes the view request a new layout, which can in turn
                // fire the bottom layout listener.
                mBottomViewContainer.layoutParams = it
            }
        }
    }
}
