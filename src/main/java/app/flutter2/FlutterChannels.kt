/*
 * Holds one shared LoginCalraTro; register attaches it to a messenger, while teardown and reset
 * send null log-out and log-in events.
 */
package app.flutter2

import flutter.login.LoginCalraTro
import io.flutter.plugin.common.BinaryMessenger

object FlutterChannels {
    private val handler = LoginCalraTro()

    fun teardown() {
        handler.sendWillLogOut(null)
    }

    fun reset() {
        handler.sendDidLogIn(null)
    }

    fun register(messenger: BinaryMessenger) {
        handler.attach(messenger)
    }
}
