/*
 * Adds camera and distance helpers to CommonMap that decide whether the view is centered on the
 * driver. isNearDriver holds only when the camera zoom is within 0.5 of the default zoom and the
 * driver's last known location lies less than 20 dp from the screen center point. The default zoom
 * is 15, or 13.3 when the vendor is not MapVendor.DIDI and the proxy is off. The distance and zoom
 * helpers return -1 when the projection, the screen points or the camera position are unavailable.
 */
package com.didi.map.sdk.homepage.util

import com.didi.common.map.CommonMap
import com.didi.common.map.MapBestViewUtil
import com.didi.common.map.MapVendor
import com.didi.common.map.model.EdgePadding
import com.didi.common.map.model.LatLng
import com.didichuxing.driver.sdk.DriverApplication
import kotlin.math.abs
import kotlin.math.sqrt
import app.navigation.LocationConverter
import proxy.ProxyManager
import app.ui.util.ScreenUtil

fun CommonMap.moveToDriverLocation() {
    val ngLocation = LocationConverter.getLastLocation(DriverApplication.getInstance())
    if (ngLocation != null) {
        val locationLatLng = LatLng(ngLocation.latitude, ngLocation.longitude)
        val defaultZoom = getDefaultZoom()
        MapBestViewUtil.moveCamera(
            this,
            true,
            defaultZoom,
            locationLatLng,
            EdgePadding(0, 0, 0, 0),
            null
        )
    }
}

fun CommonMap.animateTo(point: LatLng) {
    MapBestViewUtil.moveCamera(this, true, -1f, point, null, null)
}

fun CommonMap.pixelDistanceFromCenter(latLng: LatLng?): Double {
    if (latLng == null || getProjection() == null) {
        return -1.0
    }
    val point = getProjection().toScreenLocation(latLng)
    val center = getCenterScreenPoint()
    if (point == null || center == null) {
        return -1.0
    }
    val dx = point.x - center.x
    val dy = point.y - center.y
    // This is the distance in screen pixels; for example, a point 30 px right of and 40 px below
    // the center gives 50.
    return sqrt((dx * dx + dy * dy).toDouble())
}

fun CommonMap.getDefaultZoom(): Float {
    if (getMapVendor() != MapVendor.DIDI
        && !ProxyManager.getInstance().isEnabled(DriverApplication.getInstance())
    ) {
        return 13.3f
    }
    return 15f
}

fun CommonMap.getCameraTarget(): LatLng {
    return getCameraPosition().target
}

fun CommonMap.getCameraZoom(): Double {
    return getCameraPosition()?.zoom?.toDouble() ?: -1.0
}

// 半对角线像素数乘以每像素距离，无法换算时取 5000
fun CommonMap.getSearchRadius(): Int {
    val halfDiag = getHalfDiagonal()
    // The scale is read at the map width: a 1080x1920 map has a half-diagonal of 1101 px, so a
    // scale of 2 per pixel gives a radius of 2202.
    val mapScaleUnit = getProjection()?.metersPerPixel(getWidth()) ?: 0.0
    if (mapScaleUnit > 0) {
        return (halfDiag * mapScaleUnit).toInt()
    }
    return 5000
}

fun CommonMap.getNearDistance(): Float {
    return 20f
}

fun CommonMap.getHalfDiagonal(): Int {
    val width = getWidth()
    val height = getHeight()
    return (sqrt((width * width + height * height).toDouble()) / 2).toInt()
}

fun CommonMap.isZoomAtDefault(): Boolean {
    return abs(getCameraZoom() - getDefaultZoom()) < 0.5
}

fun CommonMap.isNearDriver(): Boolean {
    val isDefaultZoom = isZoomAtDefault()
    if (isDefaultZoom) {
        val ngLocation = LocationConverter.getLastLocation(DriverApplication.getInstance())
        if (ngLocation != null) {
            val driverPoint = LatLng(ngLocation.latitude, ngLocation.longitude)
            return isWithinDistance(driverPoint)
        }
    }
    return false
}

fun CommonMap.isWithinDistance(latLng: LatLng): Boolean {
    val dis = pixelDistanceFromCenter(latLng)
    // A result of -1 (unknown) does not count as within the distance of 20 dp.
    return dis >= 0 && dis < ScreenUtil.dpToPx(getNearDistance())
}
