/*
 * Receives order panel frames and respond-area changes, keeping its listeners and pending areas in
 * companion state shared by every instance. onPanelFrame forwards each frame to the current
 * PanelListener, while onRespondAreaDidChange replaces the shared list of pending areas that
 * callers read through getPendingAreas. The static setters let whoever owns the panel attach or
 * detach listeners independently of any instance.
 */
package soltetix.bridge

import app.core.log.DriverLogger
import listenorder.ListenOrderViewApi
import app.flutter.params.PanelFrame
import bridge.OrderPanelListener

open class OrderAreaListener : ListenOrderViewApi {
        companion object {
                private var listener: PanelListener? = null

                /**
                 * getPendingAreas returns this list itself, not a copy, so callers see later
                 * in-place changes and their own edits change the shared list.
                 */
                private var pendingAreas = mutableListOf<PanelFrame>()
                fun getPendingAreas(): MutableList<PanelFrame>{
                        return pendingAreas

                }

                fun setListenerValue(listener: PanelListener?) {
                        this.listener = listener
                }
                fun clearPendingAreas() {
                        pendingAreas.clear()
                }
                /**
                 * clearListener and setListener both route through setListenerValue, so there is
                 * one place that writes the listener.
                 */
                fun clearListener() {
                        setListenerValue(null)
                }
                fun setListener(listener: PanelListener) {
                        setListenerValue(listener)
                }

                /** The order container that is told of its card panel's changes. */
                private var orderPanelListener: OrderPanelListener? = null

                fun registerListener(listener: OrderPanelListener) {
                        orderPanelListener = listener
                }
                fun resetListener() {
                        orderPanelListener = null
                }
        }
        override fun onPanelFrame(frame: PanelFrame?) {
                DriverLogger.getInstance().debugMessage("adjustMap ListenOrderViewUniNativeImpl: ")
                // Does nothing when no listener has been set.
                listener?.onPanelFrame(frame)
        }

        override fun onRespondAreaDidChange(areas: MutableList<PanelFrame?>?) {
                DriverLogger.getInstance().logWithTag("flutter","ListenOrderViewUniNativeImpl listenOrderPageRespondAreaDidChange ${areas} size=${areas?.size}")
                // Clearing first means a null or empty update leaves no stale areas behind; null
                // entries are dropped, so [a, null, b] is stored as [a, b].
                pendingAreas.clear()
                val safeAreas = areas?.filterNotNull() ?: emptyList()
                if(safeAreas.isNotEmpty()){
                        pendingAreas.addAll(safeAreas)
                }
        }
}
