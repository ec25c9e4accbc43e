/*
 * Shows up to one airport card and one ban card in a vertical container that stays GONE while it
 * holds no cards. showMessage routes each CardSlot to the matching card, creating and sliding in a
 * new card or rebinding the existing one. removeCardByType slides a card out, detaches it, hides
 * the container once it is empty and invokes onThreshold. airportCard and banCard track what sits
 * in cardContainer, so clear resets them together with the children and setData replaces them as
 * it adds new ones.
 */
package com.didiglobal.driver.home.component.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.ban.AirportMessage
import app.ban.BanMessage
import app.darkmode.DarkModeManager
import app.view.state.TextColorState
import com.didiglobal.driver.home.component.message.base.BaseMessageCard
import com.didiglobal.driver.home.component.message.base.CardSlot
import com.didiglobal.ui.text.GlobalTextView
import driver.home.menu.MessageHallExitEvent
import uiutil.color
import uiutil.dp
import org.greenrobot.eventbus.EventBus
import pay.ViewFactoryProxy

@SuppressLint("ViewConstructor")
class ProcessListView(context: Context, private val onThreshold: () -> Unit) : LinearLayout(context) {

    private val cardContainer: LinearLayout
    val title: GlobalTextView
    private var airportCard: AirportMessageCard? = null
    private var banCard: BanMessageCard? = null

    private fun removeAirportData() {
        // The field is cleared before the animation starts, so a second remove call finds null and
        // does nothing, and a show call during the 300 ms slide builds a new card instead of
        // rebinding the departing one.
        airportCard?.let { card ->
            airportCard = null
            CardAnimator.slideOut(card) {
                cardContainer.removeView(card)
                // size counts cardContainer children after the removal: with both cards shown,
                // removing one leaves 1 and the container stays visible; onThreshold is invoked
                // either way.
                if (size == 0) {
                    hideContainer()
                }
                onThreshold.invoke()
            }
        }
    }

    private fun removeBanData() {
        banCard?.let { card ->
            banCard = null
            CardAnimator.slideOut(card) {
                cardContainer.removeView(card)
                if (size == 0) {
                    hideContainer()
                }
                onThreshold.invoke()
            }
        }
    }

    private fun hideContainer() {
        // Only a VISIBLE container is changed, and showContainer only revives a GONE one, so an
        // INVISIBLE state set elsewhere is left alone by both.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    private fun showContainer() {
        if (GONE == visibility) {
            visibility = VISIBLE
        }
    }

    init {
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lp.bottomMargin = 35.dp
        layoutParams = lp
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE

        val contentView = ViewFactoryProxy.getInstance().createViewNoAttach(
                context, this, R.layout.component_message_process_list_content)
        title = contentView.findViewById(R.id.process_list_title)
        cardContainer = contentView.findViewById<LinearLayout>(R.id.footer_msg_card_container)

        DarkModeManager.bindView(this, TextColorState(title, 2131099902.color))
    }

    private fun showAirportCard(data: AirportMessage) {
        if (airportCard == null) {
            airportCard = AirportMessageCard(context, containerType = 2)
            // The card is bound before being added and animated, so it slides in already showing
            // its data; an existing card is only rebound, without animation.
            airportCard?.bindMessage(data)
            showContainer()
            cardContainer.addView(this.airportCard)
            CardAnimator.slideIn(this.airportCard!!)
        }else{
            airportCard?.bindMessage(data)
        }
    }


    private fun showBanCard(data: BanMessage) {
        if (banCard == null) {
            banCard = BanMessageCard(context, containerType = 2)
            banCard?.bindMessage(data)
            showContainer()
            cardContainer.addView(this.banCard)
            CardAnimator.slideIn(this.banCard!!)
        }else{
            banCard?.bindMessage(data)
        }
    }

    fun clear() {
        // Removes the cards at once, with no slide-out and no onThreshold call.
        cardContainer.removeAllViews()
        banCard = null
        airportCard = null
        hideContainer()
    }

    fun refresh() {
        airportCard?.collapse()
        banCard?.dismissReason()
    }

    fun setCardsEnabled(isLargeText: Boolean) {
        // Each child that is a BaseMessageCard receives isLargeText through setLargeText; other
        // children are skipped.
        cardContainer.children.forEach { view ->
            if (view is BaseMessageCard<*>) {
                view.setLargeText(isLargeText)
            }
        }
    }

    // Type 1 removes the ban card, type 2 the airport card.
    fun removeCardByType(type: Int) {
        // Any type other than 1 or 2 does nothing.
        when (type) {
            1 -> {
                removeBanData()
            }

            2 -> {
                removeAirportData()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val titleRect = Rect().apply {
                title.getHitRect(this)
            }
            val cardContainerRect = Rect().apply {
                cardContainer.getHitRect(this)
            }
            // A touch outside the title and the cards leaves the message hall.
            if (!titleRect.contains(x, y)
                    && !cardContainerRect.contains(x, y)
            ) {
                EventBus.getDefault()
                        .post(MessageHallExitEvent())
            }
        }
        // Posting the exit event does not consume the touch; the result still comes from the
        // LinearLayout handling.
        return super.onTouchEvent(event)
    }

    /**
     * Counts children of cardContainer, not of this layout.
     */
    val size: Int
        get() = cardContainer.childCount

    fun showMessage(data: CardSlot) {
        when (data) {
            is AirportMessage -> {
                showAirportCard(data)
            }
            is BanMessage -> {
                showBanCard(data)
            }
        }
    }

    /**
     * Adds cards without slide-in; each non-null argument replaces the stored reference with a new
     * card appended to the container, and the container is shown only if it then has at least one
     * child.
     */
    fun setData(airportData: AirportMessage?, banData: BanMessage?) {
        airportData?.let {
            airportCard = AirportMessageCard(context, containerType = 2)
            airportCard?.bindMessage(it)
            cardContainer.addView(this.airportCard)
        }
        banData?.let {
            banCard = BanMessageCard(context, containerType = 2)
            banCard?.bindMessage(it)
            cardContainer.addView(this.banCard)
        }

        if (cardContainer.childCount > 0) {
            showContainer()
        }
    }
}
