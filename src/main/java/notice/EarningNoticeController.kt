package notice

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Tells the home page's earning notice card (the Flutter page of EarningNoticeFlutterFragment)
 * what to show: a pushed earning notice, or to move out of the way of the home cards. The card's
 * page registers its engine's messenger while it is attached; with no card page attached, the
 * calls are dropped.
 */
object EarningNoticeController {

    @JvmStatic
    var messenger: BinaryMessenger? = null

    /** Shows the pushed notice on the card; null asks the card to show its latest notice again. */
    @JvmStatic
    fun showCard(pushMsg: String?) {
        send("showCard", hashMapOf<String, Any?>("pushMsg" to pushMsg), null)
    }

    /** Asks the card to avoid covering the home cards; the callback hears the card's answer. */
    @JvmStatic
    fun avoidOverlay(callback: ((Any?) -> Unit)?) {
        send("avoidOverlay", HashMap<String, Any?>(), callback)
    }

    private fun send(method: String, args: HashMap<String, Any?>, callback: ((Any?) -> Unit)?) {
        val target = messenger ?: return
        BasicMessageChannel<Any?>(target, "com.didi.flutter.uni_api.EarningNoticeController.$method", StandardMessageCodec())
            .send(args) { reply -> callback?.invoke(reply) }
    }
}
