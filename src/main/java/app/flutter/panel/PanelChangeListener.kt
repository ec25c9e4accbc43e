/*
 * Receives panel and frame updates and keeps frame lists in companion state that every instance
 * shares, read back through the companion's accessors. A panel state change is logged and posted
 * on the default EventBus inside a ValueHolder. Each overall frame update replaces the whole list,
 * and per-key lists live in a map.
 */
package app.flutter.panel

import app.core.log.DriverLogger
import app.flutter.panel2.PanelUniListener
import app.holder2.ValueHolder
import app.model5.AreaInfo
import app.model5.PanelState
import org.greenrobot.eventbus.EventBus

class PanelChangeListener : PanelUniListener {
    override fun onPanelFrameChanged(panelState: PanelState?) {
        DriverLogger.getInstance().debugMessage("adjustMap PanelChangedUniNativeImpl: isScroll = " + panelState?.isScroll())
        EventBus.getDefault().post(ValueHolder(panelState))
    }

    override fun onPageFramesChanged(key: String?, frameInfoList: MutableList<AreaInfo>?) {
        // Resetting the key first means a null or empty list leaves it mapped to null, so stale
        // frames are dropped. A null key is stored under the string "null".
        framesByKey.put(key.toString(), null)
        if (frameInfoList != null && !frameInfoList.isEmpty()) {
            framesByKey.put(key.toString(), frameInfoList)
        }
    }

    override fun onFramesChanged(frameInfoList: MutableList<AreaInfo>?) {
        DriverLogger.getInstance()
            .logWithTag("flutter", "PanelChangedUniNativeImpl flutterFramesDidChanged " + frameInfoList + " size=" + frameInfoList?.size)
        // The list is cleared before copying, so a null or empty update leaves the shared list
        // empty.
        frames.clear()
        if (frameInfoList != null && !frameInfoList.isEmpty()) {
            frames.addAll(frameInfoList)
            return
        }
    }

    companion object PanelCacheAccessor {
        /**
         * Returns the shared list itself, not a copy.
         */
        fun getFrames(): MutableList<AreaInfo> {
            return frames
        }

        fun getFramesByKey(): MutableMap<String, MutableList<AreaInfo>?> {
            return framesByKey
        }

        fun getFramesFor(key: String?): MutableList<AreaInfo> {
            // A missing or null entry yields a new empty list that is not stored.
            return framesByKey[key.toString()] ?: mutableListOf<AreaInfo>()
        }

        fun resetKey(key: String?) {
            framesByKey[key.toString()] = null
        }

        fun clearFrames() {
            frames.clear()
        }

        private var frames: MutableList<AreaInfo> = mutableListOf<AreaInfo>()
        private var framesByKey: MutableMap<String, MutableList<AreaInfo>?> = mutableMapOf<String, MutableList<AreaInfo>?>()
    }
}
