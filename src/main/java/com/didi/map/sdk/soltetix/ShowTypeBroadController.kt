/*
 * Drives the broadcast-order heat display through two layers: a polygon layer that draws the
 * incoming heat data and a point layer that runs its own refresh. start reads the request type
 * from DriverHeatMapPrefs, clears the polygons and refreshes the point task unless the type is -1,
 * then starts both layers. stop tears both layers down and clears the shared singleton through
 * release.
 */
package com.didi.map.sdk.soltetix

import android.content.Context
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.model.HeatMapData
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs
import app.core.log.DriverLogger
import app.heatmap.BroadResourceDrawerManager
import app.heatmap.HeatMapBroadController

class ShowTypeBroadController(context: Context, map: CommonMap) : SolteTixController(context, map) {
    private var showType = -1

    private var heatPolygonLayer: BroadResourceDrawerManager? = null
    private var heatPointLayer: HeatMapBroadController? = null

    init {
        heatPolygonLayer = BroadResourceDrawerManager(context, map)
        heatPointLayer = HeatMapBroadController(context, map)
    }

    private fun changeShowType() {
        showType = DriverHeatMapPrefs.obtain().getReqType()
        DriverLogger.getInstance().debugMessageWithTag("BroadcastOrderController", "changeShowType:$showType")
        stopPolygonLayer()
        if (showType != -1) {
            heatPointLayer?.refreshTask()
        }
    }

    override fun start() {
        changeShowType()
        heatPolygonLayer?.onEnter()
        heatPointLayer?.start()
    }

    fun destroy() {
        heatPolygonLayer?.onDestroy()
        heatPointLayer?.reset()
        release()
    }

    override fun updateHeatData(heatMapData: HeatMapData?, hasCenter: Boolean) {
        // The data passed here must be non-null; HeatMapTaskBroad forwards only data it has
        // already checked for null.
        heatPolygonLayer?.updateHeatData(heatMapData!!, hasCenter)
    }

    override fun stop() {
        destroy()
    }

    fun stopPolygonLayer() {
        heatPolygonLayer?.clearAll()
    }
}
