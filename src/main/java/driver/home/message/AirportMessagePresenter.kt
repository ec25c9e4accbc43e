/*
 * Runs the airport queue card in slot 2. Messages of type 2000 or 2002 start polling the
 * dGetQueueList API, and type 2001 stops polling and shows the card. Messages enter through
 * removeCard, which stores the message and dispatches on its type. fetchQueueList attaches each
 * successful result to the stored message and shows it, then restartTimer posts the next poll 60 s
 * later while shouldRetry holds. The stored message, shouldRetry and the three Runnables posted on
 * HandlerUtils are the state these steps share.
 */
package driver.home.message

import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.ToastHelper
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.home.component.message.base.MessageCardController
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import com.didiglobal.driver.home.component.message.model.NGetQueueListResponse
import com.didiglobal.driver.home.component.message.view.AirportMessageCard
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.NetRequest
import com.garvidor.didi.tnet.OneNetClient
import com.garvidor.didi.tnet.ResponseCallback
import registry.AutoRegistered
import app.ban.AirportMessage
import com.didiglobal.driver.R

@AutoRegistered
class AirportMessagePresenter : MessageCardController<AirportMessage, AirportMessageCard>() {

    private var currentMessage: AirportMessage? = null
    /**
     * Set to false by a type 2001 message or by errno 2202 with no data; while it is false,
     * restartTimer cancels pending polls instead of posting the next one.
     */
    private var shouldRetry = true

    /**
     * This task and hideTask run the same fetch. This one is the 60 s poll that startTimeout
     * posts, and hideTask is the immediate fetch posted for types 2000 and 2002.
     */
    private val timeoutTask = Runnable {
        fetchQueueList()
    }

    private val hideTask = Runnable {
        fetchQueueList()
    }

    /**
     * Posted 5 s after the first update of a type 2001 card; it clears the card at this
     * controller's position through MessageManager.
     */
    private val delayTask = Runnable {
        MessageManager.getInstance().clearCard(position)
    }

    /**
     * When the controller is not active nothing is drawn, but the message stays in currentMessage
     * so onResumed can show it later.
     */
    private fun showMessage(message: AirportMessage) {
        if (isActive) {
            cardState?.showCard(message)
        }
    }

    private fun cancelTimers() {
        HandlerUtils.removeCallbacks(hideTask)
        HandlerUtils.removeCallbacks(timeoutTask)
    }

    private fun restartTimer() {
        if (shouldRetry) {
            startTimeout()
        } else {
            cancelTimers()
        }
    }

    private fun startTimeout(): Boolean {
        return HandlerUtils.postDelayed(timeoutTask, 60000)
    }

    private fun requestQueueList(callback: ResponseCallback<NGetQueueListResponse>) {
        val request = NetRequest.Builder()
            .setApiName("dGetQueueList")
            .addParam("only_queue_up", 1)
            .build()
        OneNetClient.getInstance().request(request, callback)
    }

    private fun handleMessageType(message: AirportMessage) {
        when (message.type) {
            // Removing delayTask stops a pending 5 s clear from removing the card while the new
            // fetch runs.
            2000, 2002 -> {
                shouldRetry = true
                cancelTimers()
                HandlerUtils.removeCallbacks(delayTask)
                HandlerUtils.post(hideTask)
            }
            2001 -> {
                shouldRetry = false
                cancelTimers()
                showMessage(message)
            }
        }
    }

    override fun getPosition(): Int = 2

    override fun getCards(): List<AirportMessage> {
        val message = currentMessage
        return if (message == null) emptyList() else listOf(message)
    }

    /**
     * Takes each incoming message. It replaces currentMessage and dispatches on the type, and
     * debuggable builds also toast the type and the push title and reason.
     */
    override fun removeCard(card: AirportMessage) {
        if (DriverApplication.getInstance().isDebuggable) {
            ToastHelper.showToast(
                DriverApplication.getInstance().applicationContext,
                "Type: ${card.type}, msg title:${card.pushData.msg}, msg content:${card.pushData.reason}"
            )
        }
        currentMessage = card
        handleMessageType(card)
    }

    /**
     * The first update of an inactive 2001 card marks it active and schedules delayTask. Any later
     * update, including the second one for that same card, drops currentMessage and then clears
     * and redraws the slot.
     */
    override fun onCardUpdated(card: AirportMessage?) {
        val message = currentMessage
        // A type 2001 card is kept once more for 5 s before it is removed
        if (message != null && message.type == 2001 && !message.active) {
            message.active = true
            HandlerUtils.postDelayed(delayTask, 5000)
        } else {
            currentMessage = null
            cardState?.clearCard(position)
            cardState?.updateCard(position)
        }
    }

    override fun onResumed() {
        val cardState = cardState
        if (currentMessage == null) {
            cardState?.clearCard(position)
        } else {
            cardState?.showCard(currentMessage!!)
        }
    }

    private fun fetchQueueList() {
        requestQueueList(object : ResponseCallback<NGetQueueListResponse> {
            override fun onSuccess(url: String?, result: NGetQueueListResponse?) {
                if (result != null) {
                    // Of the nonzero errno values, only 2202 with null data acts: it turns polling
                    // off and sends a type 2001 push whose JSON carries the localized title and
                    // reason strings. Other errors go straight to restartTimer.
                    if (result.errno != 0) {
                        if (result.errno == 2202) {
                            if (result.data == null) {
                                shouldRetry = false
                                val msg =
                                    "{ \"msg\": \"${ViewTextUtils.getStringRes(R.string.airport_queue_left_title)}\",\"is_broadcast\": 0, \"show_reason\": \"${ViewTextUtils.getStringRes(R.string.airport_queue_left_reason)}\"}"
                                AirportPushSender.sendAirportPush(2001, msg)
                            }
                        }
                    } else {
                        // With errno 0 the response is attached to the stored message and shown;
                        // when no message is stored, the result is dropped.
                        val message = currentMessage
                        if (message != null) {
                            message.response = result
                            showMessage(message)
                        }
                    }
                }
                // Runs for null results and for every errno as well, so polling repeats every 60 s
                // until shouldRetry is false. For example, after errno 2202 with no data it
                // cancels the timers instead of posting.
                restartTimer()
            }

            override fun onFailure(url: String?, error: NBaseResponse?) {
                restartTimer()
            }
        })
    }
}
