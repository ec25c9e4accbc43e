package bridge

import panel.PanelFrame

/**
 * Told when the Flutter order card's panel changes size, so the map beside it can make room.
 * The order container registers itself through OrderAreaListener.registerListener.
 */
interface OrderPanelListener {
    fun onPanelChanged(panelFrame: PanelFrame?)
}
