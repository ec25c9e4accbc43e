package soltetix.bridge

import app.flutter.params.PanelFrame

/**
 * Told of each panel frame that the Flutter listen-order view reports through OrderAreaListener.
 */
interface PanelListener {
    fun onPanelFrame(frame: PanelFrame?)
}
