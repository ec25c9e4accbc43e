/*
 * Draws a recommended pickup point on the map as two markers at the same position, a distance
 * label and a destination icon, and reacts to taps on them. show stores the data, adds both
 * markers, fits the camera around the last known location and the point, speaks the distance
 * through TTS and applies visibility; remove and clear take the markers off again. Visibility
 * depends on three flags, suppressed, suspended and enabled, which are combined in isActive and
 * reapplied to existing markers whenever a setter changes one.
 */
package com.didi.map.sdk.homepage.heatmap.driverscheduling

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.CameraUpdateFactory2
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions
import com.didi.map.sdk.homepage.util.BitmapUtil2
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didichuxing.bigdata.dp.locsdk.LocationClient
import com.global.didi.elvish.DistanceStyle
import formatter.DistanceFormatter
import map.guide.GuideLineListener
import app.navigation.NavigationManager
import app.services.ServiceLocator
import app.tts2.Tts
import app.ui.util.ScreenUtil

/**
 * 冷色调接驾点相关绘制
 *
 */
class SchedulingDrawer(
    private val context: Context,
    private val map: CommonMap
) {
    /**
     * Recommendation currently drawn; the click handler, the speech hint and the camera fit all
     * read it, and remove clears it only together with the markers.
     */
    private var schedulingData: DriverSchedulingData? = null

    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    /**
     * A marker is visible only while all three flags allow it: not suppressed, not suspended and
     * enabled.
     */
    private var suppressed = false
    private var suspended = false
    private var enabled = true

    init {
        // Tapped markers are told apart by id: the label marker activates light navigation, and
        // the destination marker shows the guide tip and records the click; returning true marks
        // every tap as handled.
        map.setOnMarkerClickListener {
            if (it?.getId() == startMarker?.getId()) {
                LightNaviManager.instance.setNaviActive(true)
            } else if (it?.getId() == endMarker?.getId()) {
                val driveGuide =
                    ServiceLocator.of(GuideLineListener::class.java).first as GuideLineListener?
                driveGuide?.showTip(
                    schedulingData?.positionLatLng,
                    schedulingData?.name, ""
                )
                DispatchTracker.trackDispatchButtonClick(schedulingData?.recomId)
            }
            true
        }
    }

    /**
     * The label shows eda scaled by 1000, formatted by formatDistance.
     */
    private fun createInfoView(schedulingData: DriverSchedulingData): View {
        return View.inflate(context, R.layout.heatmap_scheduling_info_layout, null).apply {
            findViewById<TextView>(R.id.distance_text_view).text =
                formatDistance(schedulingData.eda * 1000)
        }
    }

    /**
     * Both markers sit on the same point, anchored at the bottom centre of the icon so its lower
     * edge touches the point; the destination icon gets z-index 5 to lie above the label at 4.
     */
    private fun createMarkerOptions(
        schedulingData: DriverSchedulingData,
        bitmap: Bitmap, zIndex: Int
    ): MarkerOptions {
        return MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            anchor(0.5f, 1f)
            zIndex(zIndex)
            position(schedulingData.positionLatLng)
            clickable(true)
            visible(isActive)
        }
    }

    private val isActive: Boolean
        get() = !suppressed && !suspended && enabled

    /**
     * Speaks nothing while the markers are hidden, the data is invalid or eda is missing, so a
     * hidden point is never announced.
     */
    private fun showDistanceHint() {
        if (!isActive) return
        val isValid = schedulingData?.isValid() ?: false
        if (!isValid) return
        val name = schedulingData?.name
        val distance = (schedulingData?.eda ?: return) * 1000
        // 播报时固定保留一位小数
        val distanceText = DistanceFormatter.INSTANCE
            .format(distance, DistanceStyle.AUTO, 1).joinToString(" ")
        val textToSpeak = context.getString(
            R.string.heat_map_dispatch_guide_tts,
            distanceText, name
        )
        Tts.speakManual(textToSpeak)
    }

    /**
     * Above 1000 one decimal is kept, otherwise none: 5300 gives the formatter 1 digit, 800 gives
     * 0; the formatter's parts are joined with spaces.
     */
    private fun formatDistance(distance: Double): String {
        return if (distance > 1000) {
            DistanceFormatter.INSTANCE
                .format(distance, DistanceStyle.AUTO, 1).joinToString(" ")
        } else DistanceFormatter.INSTANCE
            .format(distance, DistanceStyle.AUTO, 0).joinToString(" ")
    }

    private fun updateMarkersVisibility() {
        // Visibility is reapplied only when both markers exist; before show or after remove this
        // does nothing.
        startMarker?.let { start -> endMarker?.let { end ->
            start.setVisible(isActive)
            end.setVisible(isActive)
        } }
    }

    fun fitCameraToBounds() {
        schedulingData?.positionLatLng?.let {
            // 让当前位置和接驾点同时出现在视野内
            val location = LocationClient.getInstance(context).getLastKnownLocation()
            val cameraUpdate = CameraUpdateFactory2.newLatLngBoundsRect(
                mutableListOf(
                    LatLng(location.getLatitude(), location.getLongitude()),
                    it
                ),
                ScreenUtil.dpToPx(50f),
                ScreenUtil.dpToPx(50F),
                ScreenUtil.dpToPx(200F),
                ScreenUtil.dpToPx(200F)
            )

            map?.moveCamera(cameraUpdate)
            // Turning off follow-my-location keeps the bounds just set from being replaced by
            // following the current position.
            NavigationManager.getInstance(context).setFollowMyLocation(false)
        }
    }

    fun remove(schedulingData: DriverSchedulingData) {
        // Only the DriverSchedulingData currently shown (by equals) is removed; any other is ignored.
        if (map == null || schedulingData != this.schedulingData) {
            return
        }
        // State is reset only when both markers exist; if either is null the markers and the data
        // stay as they are.
        startMarker?.let { start -> endMarker?.let { end ->
            map.removeMarker(start)
            map.removeMarker(end)
            startMarker = null
            endMarker = null
            this.schedulingData = null
        } }
    }

    fun show(schedulingData: DriverSchedulingData) {
        this.schedulingData = schedulingData
        // The !! throws if the view cannot be turned into a bitmap, before any marker is added.
        val bitmap = BitmapUtil2.viewToBitmap(createInfoView(schedulingData))!!

        val startMarkerOptions = createMarkerOptions(schedulingData, bitmap, 4)

        val endMarkerBitmap = BitmapUtil2.viewToBitmap(
            View.inflate(
                context,
                R.layout.heatmap_scheduling_destination_layout,
                null
            )
        )!!
        val endMarkerOptions = createMarkerOptions(schedulingData, endMarkerBitmap, 5)

        // Markers must exist before updateMarkersVisibility runs, since it does nothing while
        // either is null.
        startMarker = map.addMarker(startMarkerOptions)
        endMarker = map.addMarker(endMarkerOptions)
        // 调整相机视野
        fitCameraToBounds()
        // 往 TTS 推接驾距离提示
        showDistanceHint()
        // marker 的显隐处理
        updateMarkersVisibility()
        DispatchTracker.trackDispatchColdViewShow(this.schedulingData?.recomId ?: "")
    }

    /** Removes the markers of the recommendation shown, if any. */
    fun clear() {
        schedulingData?.let { remove(it) }
    }

    /**
     * Each setter stores its flag and reapplies visibility at once, so callers can toggle the
     * flags in any order.
     */
    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
        updateMarkersVisibility()
    }

    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
        updateMarkersVisibility()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateMarkersVisibility()
    }
}
