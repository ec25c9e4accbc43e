/*
 * Owns one TelteVexFenceLayer, created at construction for the given map, and turns page lifecycle
 * calls into its visibility. onEnter and onResume show the layer, onLeave hides it, and onPause
 * only logs. updateFences passes fence lists to the layer, and release and reset both call
 * clearOldFence.
 */
package teltevex

import android.content.Context
import app.core.log.DriverLogger
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.teltevex.FenceInfo
import com.didi.map.sdk.homepage.teltevex.TelteVexFenceLayer

class TelteVexDrawerManager(
    private val mContext: Context,
    private val mMap: CommonMap
) {

    /**
     * Assigned in init, so it is ready before any public method can run.
     */
    private lateinit var mPolygonDrawer: TelteVexFenceLayer

    init {
        initPolygonDrawer()
    }

    fun onEnter() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onEnter")
        // Entering reuses onResume, so it logs twice and shows the layer.
        onResume()
    }

    fun onLeave() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onLeave")
        setDrawerVisible(false)
    }

    fun onResume() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onResume")
        setDrawerVisible(true)
    }

    private fun initPolygonDrawer() {
        mPolygonDrawer = TelteVexFenceLayer(mContext, mMap)
    }

    fun updateFences(fences: List<FenceInfo>?) {
        mPolygonDrawer.showFence(fences)
    }

    fun onPause() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onPause")
    }

    fun release() {
        mPolygonDrawer.clearOldFence()
    }

    fun reset() {
        mPolygonDrawer.clearOldFence()
    }

    fun setDrawerVisible(visible: Boolean) {
        mPolygonDrawer.show(visible)
    }

    companion object {
        private const val TAG = "TelteVexDrawerManager"
    }
}
