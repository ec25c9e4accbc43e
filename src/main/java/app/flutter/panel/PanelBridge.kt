/*
 * Holds one DrawerChannel: register sets its messenger, and clear sends an expand call with null.
 */
package app.flutter.panel

import app.flutter.trip.DrawerChannel
import io.flutter.plugin.common.BinaryMessenger

object PanelBridge {
    private val handler = DrawerChannel()

    fun clear() {
        handler.sendExpandBottomDrawer(null)
    }

    fun register(messenger: BinaryMessenger) {
        handler.setMessenger(messenger)
    }
}
