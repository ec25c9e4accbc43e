/*
 * A full-screen overlay that lists process cards (ban and airport messages) above notice messages
 * inside an elastic scroll view. The presenter fills it through setData, changes it through
 * addMessage and selectProcessItem, and empties it through clearData. The view starts GONE, and
 * within this code it is made visible only by showWithAnimation, which setData calls when the two
 * lists hold more than one item together. Every way out posts MessageHallExitEvent and leaves the
 * hiding to the presenter: a press outside the scroll area, a tap on the blank strip, a pull past
 * the threshold, or a list callback finding too little left.
 */
package com.didiglobal.driver.home.component.message.hall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import app.ban.AirportMessage
import app.ban.BanMessage
import app.ban.TimedMessage as NoticeMessage
import com.didiglobal.driver.core.support.util.SystemUtils2
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.message.base.CardSlot
import com.didiglobal.driver.home.component.message.view.HallElasticScrollView
import com.didiglobal.driver.home.component.message.view.NoticeListView
import com.didiglobal.driver.home.component.message.view.ProcessListView
import app.darkmode.DarkModeManager
import home.component.base.Taggable
import driver.home.menu.MessageHallExitEvent
import org.greenrobot.eventbus.EventBus
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import app.orientation.VisibilityListener

class MessageHallView(context: Context) : FrameLayout(context), Taggable<MessageHallPresenter>, VisibilityListener {

    private val processListView: ProcessListView
    private val noticeListView: NoticeListView
    private val scrollView: ScrollView

    fun clearData() {
        processListView.clear()
        noticeListView.clearAll()
    }

    /**
     * Ban and airport slots go to the process list and notices go to the notice list. A slot of
     * any other type is ignored.
     */
    fun addMessage(slot: CardSlot) {
        if (slot is BanMessage || slot is AirportMessage) {
            processListView.showMessage(slot)
        } else if (slot is NoticeMessage) {
            noticeListView.addMessage(slot)
        }
    }

    fun onHomeClickEvent(event: MotionEvent) {
        val rect = Rect()
        // getHitRect gives the scroll view's bounds in this view's coordinates, so a press
        // anywhere outside it, including in this view's top and bottom padding, posts an exit
        // event.
        scrollView.getHitRect(rect)
        if (!rect.contains(event.x.toInt(), event.y.toInt())) {
            EventBus.getDefault().post(MessageHallExitEvent())
        }
    }

    fun setData(airportMessage: AirportMessage?, banMessage: BanMessage?, noticeData :List<NoticeMessage>) {
        // Each list is replaced only when there is data for it, so a list with no new data keeps
        // its current contents until clearData empties it.
        if (airportMessage != null || banMessage != null) {
            processListView.setData(airportMessage, banMessage)
        }
        if (noticeData.size > 0) {
            noticeListView.setData(noticeData)
        }
        // The hall opens only with two or more items in total. For example, one ban card and no
        // notices gives 1 + 0, so the data is set but the view stays hidden.
        if (processListView.size + noticeListView.getSize() > 1) {
            showWithAnimation()
            HomeOmegaUtil.trackInfomallPageSw()
        }
    }

    private fun showWithAnimation() {
        alpha = 0f
        isClickable = false
        visibility = View.VISIBLE
        val fadeAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        // The view slides up from one full height below its place. If it has not been laid out
        // yet, height is 0 and only the fade shows.
        val slideAnim = ObjectAnimator.ofFloat(this, "translationY", this.height.toFloat(), 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeAnim, slideAnim)
        animatorSet.duration = 300
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so alpha is forced to 1 and clicks are
            // restored in either case.
            override fun onAnimationEnd(animation: Animator) {
                isClickable = true
                alpha = 1f
                requestLayout()
            }
        })
        animatorSet.start()
    }

    /**
     * Interactivity switches the process cards on or off and changes the notice text size.
     * Visibility is left as it is.
     */
    override fun setInteractive(interactive: Boolean) {
        processListView.setCardsEnabled(interactive)
        noticeListView.updateTextSize(interactive)
    }

    fun selectProcessItem(cardType: Int) {
        processListView.removeCardByType(cardType)
    }

    init {
        // leave the hall once the other list has nothing left to show
        processListView = ProcessListView(context) {
            if (noticeListView.getSize() == 0) {
                EventBus.getDefault().post(MessageHallExitEvent())
            }
        }
        noticeListView = NoticeListView(context) {
            // The thresholds differ: the notice callback exits when the process list has fewer
            // than 2 items, while the process callback exits only when there are 0 notices.
            if (processListView.size < 2) {
                EventBus.getDefault().post(MessageHallExitEvent())
            }
        }

        val heightPixels = resources.displayMetrics.heightPixels
        SystemUtils2.getStatusBarHeight()

        scrollView = HallElasticScrollView(context).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view takes the full width and is
            // as tall as its content.
            layoutParams = LayoutParams(-1, -2)
            val mainLayout = LinearLayout(context).apply {
                layoutParams = LayoutParams(-1, -2)
                orientation = LinearLayout.VERTICAL
                addView(processListView)
                addView(noticeListView)
                // blank area below the lists; tapping it closes the hall
                val emptyView = View(context).apply {
                    layoutParams = LayoutParams(-1, DimenResolver.dpToPx(60))
                    setOnClickListener(View.OnClickListener { onOverlayClick(this) })
                }
                addView(emptyView)
            }

            // Reaching the pull threshold, 40dp converted to pixels, closes the hall. Starting a
            // pull refreshes the process list.
            setOnOverScrollerListener(DimenResolver.dpToPx(40), object : HallElasticScrollView.OverScrollListener{
                override fun onPullThresholdReached() {
                    EventBus.getDefault().post(MessageHallExitEvent())
                }

                override fun onPullStarted() {
                    processListView.refresh()
                }
            })

            addView(mainLayout)
        }
        
        layoutParams = LayoutParams(-1, -1)
        // The scroll area sits between 91dp plus the status bar at the top and 96dp at the bottom.
        // Presses in this padding fall outside the scroll view's hit rect in onHomeClickEvent and
        // close the hall.
        setPadding(0, DimenResolver.dpToPx(91) + SystemUtils2.getStatusBarHeight(), 0, DimenResolver.dpToPx(96))
        addView(scrollView)
        visibility = View.GONE

        setBackgroundColor(ResourceColors.getColor(R.color.color_bottom_empty))
        // Dark mode switches the background between the dark and normal colors. The normal color
        // set just above is the starting value.
        DarkModeManager.bindView(this, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                this@MessageHallView.setBackgroundColor(ResourceColors.getColor(R.color.color_bottom_empty_dark))
            }

            override fun deactivate() {
                this@MessageHallView.setBackgroundColor(ResourceColors.getColor(R.color.color_bottom_empty))
            }
        })
        HomeOmegaUtil.trackInfomallPageTimeSw(scrollView)
    }

    companion object {
        /**
         * Every tap on the blank strip posts the same exit event, and the presenter hides the view
         * only if it is visible.
         */
        private fun onOverlayClick(view: View?) {
            EventBus.getDefault().post(MessageHallExitEvent())
        }
    }
}
