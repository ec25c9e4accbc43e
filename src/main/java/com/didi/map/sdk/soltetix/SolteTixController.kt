/*
 * Holds the process-wide heat-map controller that HeatMapTaskBroad reaches through getInstance.
 * The first call with both a context and a map creates and caches a ShowTypeBroadController. Calls
 * without them, while nothing is cached, get a plain SolteTixController whose methods only
 * delegate to the SolteTixListener defaults. release clears the cache, so the next getInstance
 * with a context and a map builds a new controller.
 */
package com.didi.map.sdk.soltetix

import android.content.Context
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.model.HeatMapData
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption

open class SolteTixController constructor(context: Context?, map: CommonMap?) : SolteTixListener {

    companion object {

        private var instance: ShowTypeBroadController? = null

        // Without a context and map, falls back to the shared no-op controller
        @JvmStatic
        fun getInstance(context: Context? = null, map: CommonMap? = null): SolteTixController {
            return instance ?: synchronized(this) {
                if(context==null || map==null) {
                    return defaultController
                }

                instance = ShowTypeBroadController(context, map)
                instance!!
            }

        }

        fun release() {
            instance = null
        }
        private val intervalMode = DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY
        private val defaultController = SolteTixController(null, null)

        fun getIntervalMode() = intervalMode
    }

    override fun updateHeatData(heatMapData: HeatMapData?, hasCenter: Boolean) {
        super.updateHeatData(heatMapData, hasCenter)
    }

    override fun start() {
        super.start()
    }

    override fun stop() {
        super.stop()
    }
}
