/*
 * Tracks whether a driver has arrived at a pass point and later driven away from it, and reports
 * each change to a RoundRoadListener. The class fills the RoadOverlayView role, but its drawing
 * methods do nothing. Each marker update from setMarker runs checkArrival and then checkDriveAway.
 * Arrival depends on the value stored by setWidth, and drive-away depends on the distance from the
 * via point, or from the start point when no via point is set.
 */
package app.sendoff.pass

import app.sharetrack2.ShareTrackApolloConfig
import app.traffic.model2.PassPoint
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.g_2
import com.didi.common.map.util.DLog
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import geo.GeoUtils

class SendOffPassPoint : RoadOverlayView {

    private var mLocation: g_2? = null

    private var mRoundRoadListener: RoundRoadListener? = null

    /**
     * Holds the value passed to setWidth. The default of -1 lies outside the arrival range, so no
     * arrival fires until a value is set.
     */
    private var mStatus = -1

    private var mLastLocation: LatLng? = null

    private var mViaPoint: LatLng? = null

    private var mIsArrived = false

    private var mIsDriveAway = false

    private var mIsPassNavi = false


    override fun setWidth(width: Int) {
        mStatus = width
    }

    /**
     * Only the first pass point is used. A null or empty list clears the via point, so drive-away
     * distance then falls back to the start point.
     */
    override fun setRoutePoints(passPoints: List<PassPoint>?) {
        if (passPoints != null && passPoints.isNotEmpty()) {
            mViaPoint = passPoints[0].position
            DLog.d(TAG, "setViaPoints: cur: $mViaPoint")
        } else {
            mViaPoint = null
            DLog.d(TAG, "setViaPoints: no via points")
        }
    }

    override fun setStartPoint(startPoint: LatLng?) {
        mLastLocation = startPoint
    }

    override fun reset() {}

    override fun setIsPassNavi(isPassNavi: Boolean) {
        mIsPassNavi = isPassNavi
    }

    override fun setColor(color: Int) {}

    override fun setListener(l: RoundRoadListener?) {
        mRoundRoadListener = l
    }

    /**
     * Every marker update re-runs both checks, so setWidth and setRoutePoints must be called
     * before this for their values to count.
     */
    override fun setMarker(geoLocation: g_2?) {
        mLocation = geoLocation
        invalidStatus()
    }

    override fun show() {}

    override fun hide() {}

    override fun setText(text: String?) {}

    override fun setPassPoint(passPoint: LatLng?) {}

    override fun setProgress(progress: Int) {}

    override fun setEndPoint(endPoint: LatLng?) {}

    override fun setOrderInfo(orderInfo: OrderInfo?) {}

    private fun invalidStatus() {
        val location = mLocation ?: return
        val point = LatLng(location.a, location.b)
        // Arrival is checked first, so the update that marks arrival also tests the drive-away
        // distance straight away.
        checkArrival()
        checkDriveAway(point)
    }

    private fun checkArrival() {
        if (mIsArrived) {
            return
        }
        val radius: Int = ShareTrackApolloConfig.arriveEdaThreshold
        // The range is 0 inclusive to radius exclusive. With a radius of 50, a value of 49
        // arrives, but 50 or -1 does not.
        if (mStatus in 0 until radius) {
            handleArrive()
        }
    }

    private fun checkDriveAway(point: LatLng) {
        if (!mIsArrived || mIsDriveAway) {
            return
        }
        val viaPoint: LatLng? = getCurrentPoint()
        // With neither a via point nor a start point, drive-away never fires.
        if (viaPoint != null && GeoUtils.distanceBetween(viaPoint, point) > ShareTrackApolloConfig.driveAwayDistance) {
            handleDriveAway()
        }
    }

    // The via point if one is set, otherwise the start point
    private fun getCurrentPoint(): LatLng? {
        return mViaPoint ?: mLastLocation
    }

    private fun handleArrive() {
        // Setting this stops checkArrival from firing again until a drive-away clears it.
        mIsArrived = true
        mIsDriveAway = false
        mRoundRoadListener?.run { if (mIsPassNavi) setStatus(1) else setStatus(3) }
        mRoundRoadListener?.setDetourVisible(false)
        DLog.d(TAG, "handleArrive, mIsPassNavi: $mIsPassNavi")
    }

    private fun handleDriveAway() {
        // Clearing arrived lets a later update arrive again. From then until the next arrival,
        // checkDriveAway returns early.
        mIsArrived = false
        mIsDriveAway = true
        mRoundRoadListener?.setStatus(0)
        mRoundRoadListener?.refresh()
        DLog.d(TAG, "handleDriveAway, mIsPassNavi: $mIsPassNavi")
    }

    companion object {

        private const val TAG = "SendOffPassPoint"
    }
}
