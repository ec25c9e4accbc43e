package app.flutter.serving

import flutterapi.ServingGuideFlutterApi
import io.flutter.plugin.common.BinaryMessenger

/**
 * Single shared Flutter API instance; register must run before unregister can reach the Flutter
 * side.
 */
object CalraTro {

    private val bridge : ServingGuideFlutterApi = ServingGuideFlutterApi()

    fun unregister() {
        // Null callback: the close result is ignored.
        bridge.closeServingGuideContainer(null)
    }

    fun register(messenger: BinaryMessenger) {
        bridge.setUp(messenger)
    }

}
