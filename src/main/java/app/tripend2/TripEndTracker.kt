/*
 * Watches the map near the end of a trip and reports when the car marker or the remaining route is
 * not on screen. Once startMonitor passes its gates, checkTask runs performCheck on the main
 * looper again and again, while callers push in car positions, route points, route index, the map
 * view and display flags. Each failure kind has its own counter and is reported once when that
 * counter reaches uploadCount; a fully passing check or a disabled display resets all counters.
 * Nothing is monitored unless the experiment read in init sets shouldMonitor.
 */
package app.tripend2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import app.debug2.DebugLog
import analytics.AnalyticsSender
import com.didi.common.map.CommonMap
import com.didi.common.map.MapVendor
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import session.DriverSession
import map.nav.NavModelChecker
import experiment.ExperimentManager
import app.navconfig.GeoUtils

class TripEndTracker {
    /**
     * The instance is created once, so the experiment values read in init stay fixed for the life
     * of the process.
     */
    private object SingletonHolder {
        val INSTANCE = TripEndTracker()
    }

    companion object {
        val instance: TripEndTracker = SingletonHolder.INSTANCE
    }

    private val TAG = "TripEndTracker";

    /**
     * Consecutive-failure counters, one for each error code from 1 to 4; each is compared for
     * equality with uploadCount, so a run of failures is reported once until reset clears it.
     */
    private var carErrorCount: Int;
    private var routeDataErrorCount: Int;
    private var routeViewErrorCount: Int;
    private var carFarErrorCount: Int;
    /**
     * carLatLng is the position given to updateCarLatLng and carPoint is the GPS location;
     * calcCarDistance compares the two.
     */
    private var carLatLng: LatLng? = null;
    private var carPoint: com.didi.common.map.model.GeoLocation? = null;
    private var routePoints: List<LatLng>? = null;
    /**
     * Index into routePoints of the first remaining point; -1 means unset, which makes
     * performCheck reset instead of testing the route.
     */
    private var routeIndex: Int;
    private var mapView: CommonMap? = null;
    private var mapEnabled: Boolean;
    private var lightEnabled: Boolean;
    private var zoomed: Boolean;
    private var started: Boolean;
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * These defaults apply when the experiment is off or has no params; when params exist, eda
     * falls back to 150 instead.
     */
    private var distanceThreshold = 200;
    private var checkIntervalMs: Long = 1000;
    private var uploadCount = 3;
    private var markerGpsDistance = 100;
    /**
     * Stays -1 until readScreenSize succeeds; with -1 the pixel range in isPointInView is empty,
     * so visibility falls back to containsLatLng.
     */
    private var screenWidth = -1;
    private var screenHeight = -1;
    private var hasViaPoint: Boolean;
    private var shouldMonitor: Boolean = false;

    /**
     * Reschedules itself after every run, even when performCheck throws, so only removeCallbacks
     * in stopMonitor ends the loop.
     */
    private val checkTask: Runnable = object : Runnable {
        override fun run() {
            try {
                performCheck()
            } catch (e: Exception) {
                DebugLog.debug(TAG, "check with exception: $e")
            }
            handler.postDelayed(this, checkIntervalMs)
        }
    }

    init {
        carErrorCount = 0;
        routeDataErrorCount = 0;
        routeViewErrorCount = 0;
        carFarErrorCount = 0;
        routeIndex = -1;
        mapEnabled = true;
        lightEnabled = false;
        zoomed = false;
        started = false;
        hasViaPoint = false;

        val expResult = ExperimentManager.getResult("map_global_driver_end_trip_view_check");
        if (expResult != null && expResult.isEnabled()) {
            val configParams = expResult.getConfigParams()
            if (configParams != null) {
                val enableVal = configParams.getParam("enable", 0)
                // Monitoring needs both an enabled experiment and enable equal to 1.
                shouldMonitor = enableVal == 1
                distanceThreshold = configParams.getParam("eda", 150)
                // sec is a number of seconds held as a string and scaled to milliseconds, e.g.
                // "2.5" gives 2500 ms between checks.
                checkIntervalMs = ((configParams.getParam("sec", "5.0") as String).toFloat() * 1000).toLong()
                uploadCount = configParams.getParam("count_to_upload", 3)
                markerGpsDistance = configParams.getParam("marker_gps_dis", 100)
            }
        }
        DebugLog.debug(TAG, "shouldMonitor: " + shouldMonitor + ", eda: " + distanceThreshold + ", time: " + checkIntervalMs + ", t1: " + uploadCount + ", t2:" +
                markerGpsDistance)
    }

    /**
     * Clearing started lets a later startMonitor post the task again, and clearing hasViaPoint
     * removes that gate for the next trip.
     */
    fun stopMonitor() {
        if (!shouldMonitor) {
            return
        }
        DebugLog.debug(TAG, "stopMonitor")
        handler.removeCallbacks(checkTask)
        reset()
        routePoints = null
        started = false
        hasViaPoint = false
    }

    fun updateCarLatLng(newPoint: LatLng?) {
        if (!shouldMonitor) {
            return
        }
        // A position is stored only while the order status is 4; in any other status the previous
        // value is kept.
        val curOrderStatus = DriverSession.getInstance().getOrderStatus();
        if (curOrderStatus != 4) {
            return
        }
        carLatLng = newPoint
    }

    fun updateCarPoint(newPoint: com.didi.common.map.model.GeoLocation?) {
        if (!shouldMonitor) {
            return
        }
        val curOrderStatus = DriverSession.getInstance().getOrderStatus();
        if (curOrderStatus != 4) {
            return
        }
        carPoint = newPoint
    }

    /**
     * Not gated by shouldMonitor; a null list leaves the current route as it was.
     */
    fun updateRoutePoints(points: List<LatLng>?, multi: Boolean) {
        if (points == null) return
        DebugLog.debug(TAG, "updateRoutePoints, size:" + points.size + ", multi: " + multi)
        routePoints = points
    }

    /**
     * After arrival, each check that gets past the car step resets at the route-index step instead
     * of testing the route.
     */
    fun onArrived() {
        DebugLog.debug(TAG, "is arrived")
        routeIndex = -1
        routePoints = null
    }

    /**
     * Sends the same event as reportBadCase with error_code 5, plus the caller's group value.
     */
    fun reportGroupError(group: Int) {
        if (!shouldMonitor) {
            return
        }
        val params = HashMap<String, Any>()
        params["device"] = Build.MODEL
        params["error_code"] = 5

        // Map and navigation types become 0/0, 1/1 or 1/0 for the three recognized combinations
        // and -1 otherwise, and they are added only when a map view is set.
        if (mapView != null) {
            var mapType = -1;
            var naviType = -1;
            if (NavModelChecker.isGMapGNav()) {
                mapType = 0;
                naviType = 0;
            } else if (NavModelChecker.isDMapDNav()) {
                mapType = 1;
                naviType = 1;
            } else if (NavModelChecker.isDMapGNav()) {
                mapType = 1;
                naviType = 0;
            }
            params["map_type"] = mapType
            params["navi_type"] = naviType
        }
        params["orderid"] = DriverSession.getInstance().getOrderId();
        val ts = System.currentTimeMillis() / 1000;
        params["timestamp"] = ts;
        params["userid"] = DriverSession.getInstance().getUserId();

        params["group"] = group;
        AnalyticsSender.trackEvent("map_end_trip_view_bad_case_bt", params, false, true);
    }

    /**
     * Not gated by shouldMonitor; while this flag is true, startMonitor refuses to start.
     */
    fun setHasViaPoint(hasPoint: Boolean) {
        DebugLog.debug(TAG, "has via point? " + hasPoint);
        hasViaPoint = hasPoint;
    }

    fun startMonitor(distance: Int) {
        if (!shouldMonitor) {
            return
        }

        if (hasViaPoint) {
            return
        }

        if (mapView?.getMapVendor() == MapVendor.HUAWEI) {
            return
        }

        val curOrderStatus = DriverSession.getInstance().getOrderStatus();
        if (curOrderStatus != 4) {
            return
        }

        // Starts only when distance is within [0, distanceThreshold]; with threshold 150, a
        // distance of 120 starts monitoring but 180 or -1 does not.
        if (distance < 0 || distance > distanceThreshold) {
            return
        }
        // Prevents posting checkTask twice, which would run two check loops at once.
        if (started) {
            return
        }
        DebugLog.debug(TAG, "startMonitor at: $distance")
        // The screen size is read once per start because isPointInView compares pixels against it.
        readScreenSize()
        started = true
        handler.post(checkTask)
    }

    fun isMonitorEnabled(): Boolean {
        return shouldMonitor;
    }

    fun setRouteIndex(newIndex: Int) {
        routeIndex = newIndex
    }

    fun setMapView(newView: CommonMap?) {
        mapView = newView
    }

    fun setMapEnabled(enabled: Boolean) {
        mapEnabled = enabled
    }

    fun setLightEnabled(enabled: Boolean) {
        lightEnabled = enabled
    }

    fun setZoomed(isZoomed: Boolean) {
        zoomed = isZoomed
    }

    private fun performCheck() {
        DebugLog.debug(TAG, "check: map:$mapEnabled,light:$lightEnabled,zoom:$zoomed,car:$carErrorCount,r1:$routeDataErrorCount,r2:$routeViewErrorCount,car_far:$carFarErrorCount,idx:$routeIndex,r:${getRoutePointCount()}")
        // When the map flag is off, the light flag is off or the zoomed flag is on, the check is
        // skipped and all counters and car positions are cleared.
        if (!mapEnabled) {
            reset()
            return
        }
        if (!lightEnabled) {
            reset()
            return
        }
        if (zoomed) {
            reset()
            return
        }

        mapView?.getProjection()?.getVisibleRegion()?.let {
            region -> DebugLog.debug(TAG, "v region:${region.farLeft}##${region.nearLeft}##${region.farRight}##${region.nearRight}");
        }

        // Checks run in a fixed order and stop at the first failure, so only one counter grows per
        // tick while the others keep their values.
        if (!isCarVisible()) {
            carErrorCount++
            tryReportCarError()
            return
        }

        if (isRouteIndexUnset()) {
            reset()
            return
        }
        if (!hasMoreRoutePoints()) {
            routeDataErrorCount++
            tryReportRouteDataError()
            return
        }
        if (!isRouteVisible()) {
            routeViewErrorCount++
            tryReportRouteViewError()
            return
        }

        // calcCarDistance returns -1 when either position is missing, which never exceeds a
        // non-negative markerGpsDistance.
        if (calcCarDistance() > markerGpsDistance) {
            carFarErrorCount++
            tryReportCarFarError()
            return
        }

        // A fully passing check also clears carLatLng and carPoint, so the car checks treat the
        // car as visible and near until new positions arrive.
        reset()
    }

    private fun tryReportCarError() {
        // Equality rather than >= gives one report per run: with uploadCount 3, the third
        // consecutive failure reports and the fourth and later ones do not.
        if (carErrorCount == uploadCount) {
            DebugLog.debug(TAG, "tryReportCarErr: $carErrorCount")
            reportBadCase(1)
        }
    }

    private fun tryReportRouteDataError() {
        if (routeDataErrorCount == uploadCount) {
            DebugLog.debug(TAG, "tryReportRouteDataErr: $routeDataErrorCount")
            reportBadCase(2)
        }
    }

    private fun tryReportRouteViewError() {
        if (routeViewErrorCount == uploadCount) {
            DebugLog.debug(TAG, "tryReportRouteViewErr: $routeViewErrorCount")
            reportBadCase(3)
        }
    }

    private fun tryReportCarFarError() {
        if (carFarErrorCount == uploadCount) {
            DebugLog.debug(TAG, "tryReportCarFarErr: $carFarErrorCount")
            reportBadCase(4)
        }
    }

    /**
     * Route points and route index are kept; only the counters and car positions are cleared.
     */
    private fun reset() {
        carErrorCount = 0
        routeDataErrorCount = 0
        routeViewErrorCount = 0
        carFarErrorCount = 0
        carLatLng = null
        carPoint = null
    }

    private fun calcCarDistance(): Double {
        val curCar = carLatLng
        val gpsCar = carPoint

        if (curCar != null && gpsCar != null) {
            // The GPS point is converted to LatLng so GeoUtils.distance can compare it with the
            // map car position.
            val gpsCarLatLng = LatLng(gpsCar.latitude, gpsCar.longitude);
            return GeoUtils.distance(curCar, gpsCarLatLng).toDouble()
        }

        return -1.0
    }

    /**
     * Returns numPoints evenly spaced points strictly between start and end, or an empty list if
     * either is null; e.g. 5 points from latitude 0 to 6 give latitudes 1, 2, 3, 4 and 5.
     */
    private fun interpolatePoints(
        start: LatLng?, end: LatLng?, numPoints: Int
    ): List<LatLng> {
        val points: MutableList<LatLng> = ArrayList<LatLng>()
        if (start == null || end == null) {
            return points
        }

        val interPointsLog = StringBuilder()
        for (i in 1..numPoints) {
            val fraction = i.toDouble() / (numPoints + 1)
            val lat = start.latitude + (end.latitude - start.latitude) * fraction
            val lon = start.longitude + (end.longitude - start.longitude) * fraction
            points.add(LatLng(lat, lon))
            interPointsLog.append(lon).append(',').append(lat).append(';')
        }
        DebugLog.debug(TAG, "inter points: " + interPointsLog)
        return points
    }

    private fun getRoutePointCount(): Int {
        return routePoints?.size ?: -1
    }

    private fun readScreenSize() {
        try {
            val context = mapView?.getContext()
            val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wm != null) {
                val metrics = DisplayMetrics()
                wm.defaultDisplay?.getMetrics(metrics)
                screenWidth = metrics.widthPixels
                screenHeight = metrics.heightPixels
                DebugLog.debug(TAG, "got width: $screenWidth, height: $screenHeight")
            }
        } catch (e: Exception) {
            // On failure the previous screen size, which may still be -1, stays in use.
            DebugLog.debug(TAG, "getScreenWH ex: $e")
        }
    }

    /**
     * A missing car position, map view or projection counts as visible, so no error is counted
     * without data. A point off the pixel screen still passes if the projection says the map
     * contains it.
     */
    private fun isCarVisible(): Boolean {
        val curCar = carLatLng ?: return true
        val myMapView = mapView ?: return true
        val myProjection = myMapView.getProjection() ?: return true

        if (!isPointInView(curCar, "car")) {
            return myProjection.containsLatLng(curCar)
        }

        return true
    }

    private fun isRouteIndexUnset(): Boolean {
        return routeIndex < 0
    }

    /**
     * Fails only when routeIndex has run past the last point, e.g. index 10 on a 10-point route;
     * missing data passes.
     */
    private fun hasMoreRoutePoints(): Boolean {
        val curRoutePoints = routePoints ?: return true
        if (routeIndex < 0) return true
        return routeIndex < curRoutePoints.size
    }

    private fun isRouteVisible(): Boolean {
        val myMapView = mapView ?: return true
        val myProjection = myMapView.getProjection() ?: return true
        val curRoutePoints = routePoints ?: return true
        if (routeIndex < 0) return true

        // Any remaining point from routeIndex onward that is on screen or inside the projection
        // makes the route visible.
        for (i in routeIndex until curRoutePoints.size) {
            if (isPointInView(curRoutePoints[i], "route")) {
                return true
            }

            if (myProjection.containsLatLng(curRoutePoints[i])) {
                return true
            }
        }

        // 检查当前路段两端点之间的插值点
        try {
            // When no remaining point is visible, the segment from routeIndex to the next point
            // may still cross the view, so five points along it are tested.
            if (routeIndex + 1 < curRoutePoints.size) {
                val interPoints = interpolatePoints(
                    curRoutePoints[routeIndex], curRoutePoints[routeIndex + 1], 5
                )
                for (i in interPoints.indices) {
                    DebugLog.debug(TAG, "check inter: " + interPoints[i])
                    if (isPointInView(interPoints[i], "inter")) {
                        return true
                    }
                    if (myProjection.containsLatLng(interPoints[i])) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            DebugLog.debug(TAG, "inter exception: $e")
        }

        // Also reached when interpolation throws, so an exception counts as the route not being
        // visible.
        return false
    }

    private fun isPointInView(point: LatLng, label: String): Boolean {
        val myMapView = mapView ?: return true
        val myProjection = myMapView.getProjection() ?: return true
        val pixel = myProjection.toScreenLocation(point) ?: return true

        DebugLog.debug(TAG, "$label, latlng: $point, p: $pixel, w: $screenWidth, h:$screenHeight")
        // Both bounds are inclusive, so a pixel exactly at screenWidth or screenHeight counts as
        // on screen.
        return pixel.x in 0.0f..screenWidth.toFloat() && pixel.y in 0.0f..screenHeight.toFloat()
    }

    /**
     * Called by the tryReport methods with error codes 1 for car not visible, 2 for route index
     * past the end, 3 for route not visible and 4 for car too far from the GPS point.
     */
    private fun reportBadCase(errorCode: Int) {

        val params = HashMap<String, Any>()
        params["device"] = Build.MODEL
        params["error_code"] = errorCode

        if (mapView != null) {
            var mapType = -1;
            var naviType = -1;
            if (NavModelChecker.isGMapGNav()) {
                mapType = 0;
                naviType = 0;
            } else if (NavModelChecker.isDMapDNav()) {
                mapType = 1;
                naviType = 1;
            } else if (NavModelChecker.isDMapGNav()) {
                mapType = 1;
                naviType = 0;
            }
            params["map_type"] = mapType
            params["navi_type"] = naviType
        }
        params["orderid"] = DriverSession.getInstance().getOrderId();
        val ts = System.currentTimeMillis() / 1000;
        params["timestamp"] = ts;
        params["userid"] = DriverSession.getInstance().getUserId();
        AnalyticsSender.trackEvent("map_end_trip_view_bad_case_bt", params, false, true);
    }
}
