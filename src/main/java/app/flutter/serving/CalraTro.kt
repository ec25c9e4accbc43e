/*
 * Registers one shared ServingGuideChannel on a Flutter messenger and, on unregister, closes the
 * serving guide through it with a null argument.
 */
package app.flutter.serving

import app.flutter.guide.ServingGuideChannel
import io.flutter.plugin.common.BinaryMessenger

object CalraTro {

    private val bridge : ServingGuideChannel = ServingGuideChannel()

    fun unregister() {
        bridge.closeServingGuide(null)
    }

    fun register(messenger: BinaryMessenger) {
        bridge.register(messenger)
    }

}
