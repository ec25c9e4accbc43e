package orderevent

import org.greenrobot.eventbus.EventBus

/**
 * Tells the app that the server accepted the end of an order: the notifier itself is posted on
 * the EventBus, so a subscriber takes it as the "order finished" event.
 */
object FinishEventNotifier {
    fun notifyFinished() {
        EventBus.getDefault().post(this)
    }
}
