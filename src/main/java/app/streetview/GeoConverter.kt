package app.streetview

import com.didi.common.map.model.LatLng
import com.map.sdk.nav.libc.common.DMKGPSPoint
import com.map.sdk.nav.libc.common.GeoPoint
import com.map.sdk.nav.libc.common.MercatorUtil
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint
import app.navconfig.GeoUtils

/**
 * 地图 SDK 的 LatLng、Google Maps 的 LatLng 与导航 SDK 点类型之间的转换工具。
 */
object GeoConverter {

    /** 地图 SDK 的 LatLng -> Google Maps LatLng */
    fun toGoogle(latLng: LatLng?): com.google.android.gms.maps.model.LatLng? =
        latLng?.let { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }

    /** Google Maps LatLng -> 地图 SDK 的 LatLng */
    fun fromGoogle(latLng: com.google.android.gms.maps.model.LatLng?): LatLng? =
        latLng?.let { LatLng(it.latitude, it.longitude) }

    /** RouteGuidanceGPSPoint -> LatLng（E6 整数坐标换算为度） */
    fun toLatLng(point: RouteGuidanceGPSPoint?): LatLng? {
        // Returns null both when the point itself is null and when its inner point is null.
        val gp = point?.point ?: return null
        // E6 values are integers scaled by one million, so 31230416 becomes 31.230416 degrees.
        return LatLng(gp.latitudeE6 / 1e6, gp.longitudeE6 / 1e6)
    }

    /** LatLng -> DMKGPSPoint，mapPoint 为墨卡托坐标，其余字段取默认值。 */
    fun toGpsPoint(latLng: LatLng): DMKGPSPoint = DMKGPSPoint().apply {
        // The Mercator helper takes longitude first, then latitude; swapping the order would
        // transpose the point.
        mapPoint = MercatorUtil.latLng2Mercator(latLng.longitude, latLng.latitude)
        heading = 0f
        locationAccuracy = 0
        velocity = 0f
        // Only the timestamp reflects the call; heading, accuracy, velocity and source are fixed
        // at zero.
        timestamp = System.currentTimeMillis()
        source = 0
    }

    /** List<LatLng> -> Array<GeoPoint>（度换算为 E6 整数坐标） */
    fun toGeoPoints(route: List<LatLng>): Array<GeoPoint> =
        Array(route.size) { i ->
            GeoPoint().apply {
                // toInt truncates toward zero, so 31.2304169 degrees becomes 31230416, dropping
                // sub-E6 precision.
                latitudeE6 = (route[i].latitude * 1e6).toInt()
                longitudeE6 = (route[i].longitude * 1e6).toInt()
            }
        }

    /** 两点间距离；任一点为 null 时返回 0。 */
    fun distance(start: LatLng?, end: LatLng?): Float =
        if (start == null || end == null) 0f else GeoUtils.distance(start, end)
}
