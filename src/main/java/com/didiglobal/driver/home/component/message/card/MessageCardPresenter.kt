/*
 * Shows at most one message card on the home screen and swaps it as MessageManager pushes slots
 * through addSlot. The constructor registers this presenter as the manager's card listener and
 * subscribes it to EventBus; entering the card area reclaims the listener and re-notifies,
 * entering the hall hides the view, and MoreMessageEvent toggles the extra card behind. A slot's
 * number doubles as the card type, and a higher number takes over from a lower one.
 */
package com.didiglobal.driver.home.component.message.card

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.didiglobal.driver.home.base.HomePresenter
import com.didiglobal.driver.home.component.message.base.BaseMessageCard
import com.didiglobal.driver.home.component.message.base.CardSlot
import com.didiglobal.driver.home.component.message.base.MessageCardHost
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import com.didiglobal.driver.home.component.message.view.AirportMessageCard
import com.didiglobal.driver.home.component.message.view.BanMessageCard
import com.didiglobal.driver.home.component.message.view.CommonMessageCard
import driver.home.menu.MessageCardEnterEvent
import driver.home.menu.MessageHallEnterEvent
import driver.home.menu.MoreMessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import trace.TraceLogger

class MessageCardPresenter(context: Context) : HomePresenter<MessageCardView>(context), MessageCardHost {

    private var currentCard: BaseMessageCard<*>? = null

    init {
        MessageManager.getInstance().setCardListener(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Also passed to each generated card as its containerType, so these cards act as home cards
     * (1).
     */
    override fun getMaxCount() = 1

    /**
     * Slot 1 builds a ban card, 2 an airport card, 3 a common card whose callback hands cards back
     * to MessageManager.addCard; other slots give null.
     */
    private fun generateMessageCard(type: Int): BaseMessageCard<*>? {
        return when (type) {
            1 -> {
                BanMessageCard(context, getMaxCount())
            }
            2 -> {
                AirportMessageCard(context, getMaxCount())
            }
            3 -> {
                CommonMessageCard(context, getMaxCount()) {
                    MessageManager.getInstance().addCard(it)
                }
            }
            else -> null
        }
    }

    /**
     * Treats maxCount as a message type: only a current card of that type is hidden, and the whole
     * view goes GONE once the manager reports no messages.
     */
    override fun setMaxCount(maxCount: Int) {
        this.currentCard?.run {
            if (this.getMessageType() != maxCount) {
                return@run
            }
            hide()
            if (MessageManager.getInstance().messageCount == 0) {
                view.visibility = View.GONE
            }
        }

    }

    /**
     * Returns the current card's type, or 0 when there is no card or it is GONE.
     */
    override fun getCurrentCount(): Int {
        return currentCard?.run {
            if (currentCard?.visibility == View.GONE) {
                0
            } else {
                getMessageType()
            }
        } ?: 0
    }

    override fun addSlot(message: CardSlot) {
        // Lower slots lose: with a visible airport card (2), a ban slot (1) is dropped, while a
        // common slot (3) replaces it; an equal slot rebinds the existing card.
        if (message.slot < getCurrentCount())
            return
        // Captured before the card may be replaced, so the entrance animation plays only when no
        // card was visible.
        val isVisible = currentCard?.visibility == View.VISIBLE
        if (currentCard == null || currentCard!!.getMessageType() != message.slot) {
            currentCard = generateMessageCard(message.slot)
            if (currentCard != null) {
                (currentCard as BaseMessageCard<CardSlot>).bindMessage(message)
                view.setMessageCard(currentCard!!)
            }
        } else {
            (currentCard as BaseMessageCard<CardSlot>).bindMessage(message)
        }
        if (currentCard != null && !isVisible) {
            view.showWithAnimation()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onMessageCardEnter(action: MessageCardEnterEvent) {
        with(MessageManager.getInstance()) {
            // Reclaims the listener that MessageAreaPresenter clears in onDestroy.
            setCardListener(this@MessageCardPresenter)
            if (messageCount > 0) {
                view.visibility = View.VISIBLE
            }
            notifyCards()
        }
    }

    @Subscribe
    fun onMessageHallEnter(action: MessageHallEnterEvent) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.message.card.MessageCardPresenter", "onResume")
        if (currentCard is BanMessageCard) {
            (currentCard as BanMessageCard).dismissReason()
        }
        TraceLogger.end("com.didiglobal.driver.home.component.message.card.MessageCardPresenter", "onResume")
    }

    @Subscribe
    fun onMoreMessage(action: MoreMessageEvent) {
        view.setMoreMessageCardState(action.enabled)
    }
}
