/*
 * A hybrid JS bridge method reads a latitude, longitude and destination name from the page's
 * payload. It asks MapProxy to show a marker at that point on the top activity. It logs the values
 * on success or the message on failure.
 */
package com.didiglobal.driver.core.support.webview.module

import androidx.annotation.Keep
import com.didi.common.map.model.LatLng
import com.didi.onehybrid.container.HybridContainer
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.api.hybrid.AbstractHybridModule
import com.didiglobal.api.hybrid.HybridTag
import app.jsbridge2.JsBridgeMethod
import app.core.log.DriverLogger
import org.json.JSONObject
import app.proxy.MapProxy

/**
 *  俄罗斯地图导航模块
 */
@HybridTag(value = "RussiaMapNavigationModule")
class RussiaMapNavigationModule(container: HybridContainer) : AbstractHybridModule(
    container
) {
    @Keep
    @JsBridgeMethod("openLocalNavigation")
    fun openLocalNavigation(jsonObject: JSONObject?) {
        jsonObject ?: return
        try {
            // A missing key or a non-numeric value throws. Either
            // way the catch below logs it and no marker is shown.
            val latitude = (jsonObject["latitude"] as Number).toDouble()
            val longitude = (jsonObject["longitude"] as Number).toDouble()
            // destName must also be present and be a string; otherwise the cast or lookup throws
            // and ends in the same catch.
            val destName = jsonObject["destName"] as String

            val latlng = LatLng(latitude, longitude)
            // The marker is shown on whichever activity is currently on top, and an empty string
            // is passed as the fourth argument.
            val context = BaseRawActivity.getTopActivity()
            MapProxy.getInstance().showMarker(context, latlng, destName, "")
            DriverLogger.getInstance()
                .infoDefault("RussiaMapNavigationModule openLocalNavigation info : latitude=$latitude longitude=$longitude  destName=$destName")
        } catch (e: Exception) {
            e.printStackTrace()
            DriverLogger.getInstance()
                .infoDefault("RussiaMapNavigationModule openLocalNavigation error: " + e.message)
        }
    }
}
