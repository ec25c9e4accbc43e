/*
 * Keeps one shared MessageStore, binds it to a Flutter messenger, and passes each message list on
 * to it as a send or an update, always with null as the second argument.
 */
package msgcenter

import app.message5.MessageList
import msgbridge.MessageStore
import io.flutter.plugin.common.BinaryMessenger

object MessageCenterHelper {

    private val bridge = MessageStore()

    fun bindMessenger(messenger: BinaryMessenger) {
        bridge.bindMessenger(messenger)
    }

    fun sendMessage(data: MessageList) {
        bridge.sendMessage(data, null)
    }

    fun updateMessage(data: MessageList) {
        bridge.updateMessage(data, null)
    }
}
