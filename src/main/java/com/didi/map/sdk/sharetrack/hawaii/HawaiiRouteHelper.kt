/*
 * Converts between the app's map types and the navigation library's types: pass points become
 * order pass points or plain POIs, and a navigation location becomes a guidance GPS point. It also
 * looks up drawables, lowercases map keys, scales speeds and picks a language code from the driver
 * session. No function keeps state of its own, so call order does not matter.
 */
package com.didi.map.sdk.sharetrack.hawaii

import android.content.Context
import android.text.TextUtils
import com.didi.common.map.model.LatLng
import com.fenrano.navigation.base.location.INaviLocation
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.base.location.IOrderPassPoint
import com.fenrano.navigation.simple.SimpleLatlng
import com.fenrano.navigation.simple.SimpleOrderPassPoint
import com.fenrano.navigation.simple.SimplePoi
import com.map.sdk.nav.libc.common.GeoPoint
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint
import app.traffic.model2.PassPoint
import session.DriverSession
import java.util.Locale

object HawaiiRouteHelper {
    /**
     * Looks the name up as a drawable in the app's own package; Android returns 0 when no such
     * resource exists.
     */
    fun getDrawableId(context: Context, sourceName: String): Int {
        return context.resources.getIdentifier(sourceName, "drawable", context.packageName)
    }

    /**
     * Lowercasing uses the default locale. Keys that differ only in case collapse to one entry,
     * and the value from whichever key the iteration reaches last wins.
     */
    fun toLowerCaseKeys(map: Map<String, Any?>): MutableMap<String, Any?> {
        val keys: Iterator<String> = map.keys.iterator()
        val newMap: MutableMap<String, Any?> = HashMap()
        while (keys.hasNext()) {
            val key: String? = keys.next()
            val lowerCaseKey: String = key!!.lowercase(Locale.getDefault())
            newMap.put(lowerCaseKey, map.get(key))
        }
        return newMap
    }

    /**
     * Null input gives an empty list. Each pass point keeps only its position: the POI's other
     * fields are null and the three integer fields of the order pass point are 0. A null element
     * throws at the !!.
     */
    fun toOrderPassPoints(list: List<PassPoint>?): MutableList<IOrderPassPoint> {
        val dmapPoints: MutableList<IOrderPassPoint> = ArrayList()
        if (list != null) {
            val iterator: Iterator<PassPoint> = list.iterator()
            while (iterator.hasNext()) {
                val point: PassPoint? = iterator.next()
                val latLng: LatLng = point!!.position
                val latlng: SimpleLatlng = SimpleLatlng(latLng.latitude, latLng.longitude)
                val poi: SimplePoi = SimplePoi(latlng, null, null, null)
                val myOrderPassPoint: SimpleOrderPassPoint = SimpleOrderPassPoint(poi, 0, 0, 0)
                dmapPoints.add(myOrderPassPoint)
            }
        }
        return dmapPoints
    }

    /**
     * Same walk as toOrderPassPoints, but returns bare POIs instead of wrapping them as order pass
     * points.
     */
    fun toNaviPois(list: List<PassPoint>?): MutableList<INaviPoi> {
        val naviPois: MutableList<INaviPoi> = ArrayList()
        if (list != null) {
            val iterator: Iterator<PassPoint> = list.iterator()
            while (iterator.hasNext()) {
                val point: PassPoint? = iterator.next()
                val latLng: LatLng = point!!.position
                val latlng: SimpleLatlng = SimpleLatlng(latLng.latitude, latLng.longitude)
                val poi: INaviPoi = SimplePoi(latlng, null, null, null)
                naviPois.add(poi)
            }
        }
        return naviPois
    }

    /**
     * Speeds below 1 become 0. Other speeds are cut to 90% and truncated, so 25 gives 22 (from
     * 22.5) and 1 gives 0.
     */
    fun scaleByRatio(speed: Int): Int {
        if (speed < 1) {
            return 0
        }
        return (speed * 0.9).toInt()
    }

    // 导航定位点转换为引导GPS点，经纬度放大1e6
    fun toRouteGuidancePoint(location: INaviLocation?, segmentIndex: Int): RouteGuidanceGPSPoint? {
        if (location == null) {
            return null
        }
        val routeGuidanceGPSPoint: RouteGuidanceGPSPoint = RouteGuidanceGPSPoint()
        // Accuracy is truncated to a whole number before it is stored as a float, so 7.8 becomes
        // 7.0.
        routeGuidanceGPSPoint.accuracy = location.getAccuracy().toInt().toFloat()
        routeGuidanceGPSPoint.heading = location.getAngle().toFloat()
        routeGuidanceGPSPoint.segmentIndex = segmentIndex
        routeGuidanceGPSPoint.timestamp = location.getGpsTime()
        routeGuidanceGPSPoint.velocity = location.getVelocity().toFloat()
        routeGuidanceGPSPoint.matchedStatus = 0
        // Conversion truncates toward zero, so latitude 1.2345678 becomes 1234567.
        routeGuidanceGPSPoint.point = GeoPoint((location.getLatLng().lat * 1000000.0).toInt(), (location.getLatLng().lng * 1000000.0).toInt())
        return routeGuidanceGPSPoint
    }

    /**
     * Defaults to 3 when the session language is null, empty or matches neither check. Any
     * language containing "pt" gives 3, and one containing "es" but not "pt" gives 4. Matching is
     * by substring, so the order of checks decides a string that contains both.
     */
    fun getLanguageType(): Int {
        var languageType: Int = 3
        val language: String? = DriverSession.getInstance().getLanguage()
        if (!TextUtils.isEmpty(language)) {
            if (language!!.contains("pt")) {
                languageType = 3
            } else if (language.contains("es")) {
                languageType = 4
            }
        }
        return languageType
    }
}
