/*
 * Keeps at most one ban message for card slot 1. removeCard stores an incoming message and shows
 * it if the controller is active, onResumed redraws or clears the slot from the stored message,
 * and onCardUpdated drops the message and clears and refreshes the slot.
 */
package driver.home.message

import com.didiglobal.driver.home.component.message.base.MessageCardController
import com.didiglobal.driver.home.component.message.view.BanMessageCard
import registry.AutoRegistered
import app.ban.BanMessage

@AutoRegistered
class BanMessagePresenter : MessageCardController<BanMessage, BanMessageCard>() {

    private var currentMessage: BanMessage? = null

    override fun getPosition(): Int = 1

    override fun getCards(): List<BanMessage> {
        val message = currentMessage
        return if (message == null) emptyList() else listOf(message)
    }

    override fun onResumed() {
        val cardState = cardState
        if (currentMessage == null) {
            cardState?.clearCard(position)
        } else {
            cardState?.showCard(currentMessage!!)
        }
    }

    /**
     * A new message replaces any earlier one instead of queueing behind it.
     */
    override fun removeCard(card: BanMessage) {
        currentMessage = card
        if (isActive) {
            cardState?.showCard(card)
        }
    }

    override fun onCardUpdated(card: BanMessage?) {
        currentMessage = null
        cardState?.clearCard(position)
        cardState?.updateCard(position)
    }
}
