package com.didi.map.sdk.soltetix

import com.didi.map.sdk.homepage.model.HeatMapData

/**
 * The broadcast order scene's heat layer: started when the scene starts, given the heat data it
 * shows, stopped when the scene ends. By default it does nothing.
 */
interface SolteTixListener {
    fun updateHeatData(heatMapData: HeatMapData?, hasCenter: Boolean) {}

    fun start() {}

    fun stop() {}
}
