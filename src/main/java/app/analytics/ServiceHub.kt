/*
 * Routes an enabled flag and a Flutter messenger to one ThemeChannel instance held by this object.
 */
package app.analytics

import app.theme.ThemeChannel
import io.flutter.plugin.common.BinaryMessenger

object ServiceHub {
    private val tracker = ThemeChannel()

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        tracker.updateNightMode(enabled, null)
    }

    fun register(messenger: BinaryMessenger) {
        tracker.attach(messenger)
    }
}
