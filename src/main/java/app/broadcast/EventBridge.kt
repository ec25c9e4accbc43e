/*
 * Holds one shared event channel and the current Flutter binary messenger, and forwards keyed
 * events, JSON model strings and numeric push codes through that channel. A messenger must first
 * be passed to setMessenger; until then, the post methods that test it drop their messages without
 * error.
 */
package app.broadcast

import app.flutter.eventbus.EventbusUniFlutter
import com.didi.flutter.nacho.Nacho
import io.flutter.plugin.common.BinaryMessenger

object EventBridge {

    private var messenger: BinaryMessenger? = null
        /**
         * The JVM name keeps this property setter apart from the explicit setMessenger function
         * below, whose signature would otherwise clash. Assigning the property also hands the same
         * messenger to the channel.
         */
        @JvmName("assignMessenger")
        set(binaryMessenger) {
            field = binaryMessenger
            channel.setMessenger(messenger)
        }

    private val channel = EventbusUniFlutter()

    fun sendEvent(key: String) {
        channel.postEvent(key, null)
    }

    fun postMessage(key: String, data: String) {
        if (messenger != null) {
            channel.postEventWithModelString(key, data, null)
        }
    }

    /**
     * Sends only when a messenger is set and the engine registry has an engine for engineId. The
     * payload then goes to that engine's Dart executor instead of the shared messenger.
     */
    fun postToEngine(key: String, engineId: String, data: String) {
        if (messenger != null && Nacho.getInstance().getEngine(engineId) != null) {
            channel.postEventWithModelStringToBinaryMessenger(key, data, null, Nacho.getInstance().getEngine(engineId).dartExecutor)
        }
    }

    fun postToChannel(code: Int, data: String) {
        if (messenger != null) {
            channel.sendCommonPushWithModelString(code.toLong(), data, null)
        }
    }

    fun setMessenger(binaryMessenger: BinaryMessenger?) {
        messenger = binaryMessenger
    }
}
