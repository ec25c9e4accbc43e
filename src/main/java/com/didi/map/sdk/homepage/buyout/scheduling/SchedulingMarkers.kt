/*
 * Draws a scheduling recommendation as two map markers at the same point, a text bubble at z-index
 * 4 under an icon at z-index 5, and frames the camera on that point and the driver's last known
 * location. showScheduling replaces any earlier pair unless the recommendation id is unchanged,
 * and clearMarkers removes both and forgets the info. Both markers are shown only while isDragging
 * and hidden are false and visible is true; setHidden and setVisible reapply that rule. The click
 * listener installed in init sends a bubble tap to the light-navigation publish and an icon tap to
 * navigation, tracking each.
 */
package com.didi.map.sdk.homepage.buyout.scheduling

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.navigation.NavigationManager
import app.services.ServiceLocator
import app.ui.util.ScreenUtil
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.CameraUpdateFactory2
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didi.map.sdk.homepage.util.toBitmap
import com.didichuxing.bigdata.dp.locsdk.LocationClient
import jump.SchedulingJumpService

class SchedulingMarkers(private val context: Context, private val map: CommonMap) {
    private var iconMarker: Marker? = null
    private var cardMarker: Marker? = null
    private var schedulingInfo: BuyoutSchedulingModel.SchedulingInfo? = null

    private var isDragging: Boolean = false
    private var hidden: Boolean = false
    private var visible: Boolean = true

    init {
        // Replaces the map's marker click listener and returns true for every marker, including
        // ones matching neither id.
        map.setOnMarkerClickListener { marker ->
            when (marker?.getId()) {
                cardMarker?.getId() -> {
                    BuyoutLightNaviManager.getInstance().publish(true)
                    DispatchTracker.trackInstructionClick(schedulingInfo?.recomId)
                }

                iconMarker?.getId() -> {
                    ServiceLocator.getService(SchedulingJumpService::class.java).get()?.let {
                        it.navigateTo(schedulingInfo?.positionLatLng, schedulingInfo?.name, "")
                    }
                    DispatchTracker.trackInstructionNaviClick(schedulingInfo?.recomId)
                }
            }
            true
        }
    }

    private fun createCardView(info: BuyoutSchedulingModel.SchedulingInfo): View {
        val inflate =
            android.view.View.inflate(context, R.layout.layout_scheduling_navi_bubble, null)
        val image = inflate.findViewById<ImageView>(R.id.image)
        val title = inflate.findViewById<TextView>(R.id.title)
        val content = inflate.findViewById<TextView>(R.id.content)

        // The bubble's image is always hidden, leaving only the title and content taken from the
        // info.
        image.visibility = android.view.View.GONE
        title.text = info.markerTitle
        content.text = info.markerContent
        return inflate
    }

    /**
     * Both markers share this anchor and position, so the bubble and icon sit on the same point;
     * the initial visibility follows the same rule refreshMarkersVisibility applies later.
     */
    private fun createMarkerOptions(
        info: BuyoutSchedulingModel.SchedulingInfo,
        bitmap: Bitmap,
        priority: Int
    ) =
        MarkerOptions2().apply {
            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            anchor(0.5f, 1f)
            zIndex(priority) // 值越大，点的等级越高
            position(info.positionLatLng)
            clickable(true)
            visible(canShowMarkers())
        }

    private fun refreshMarkersVisibility() {
        val iMarker = iconMarker
        val cMarker = cardMarker
        // Without both markers there is nothing to update; the flags still keep their new values
        // and reach the next markers through createMarkerOptions.
        if (iMarker == null || cMarker == null) {
            return
        }

        cMarker.setVisible(!isDragging && !hidden && visible)
        iMarker.setVisible(!isDragging && !hidden && visible)
    }

    private fun canShowMarkers(): Boolean {
        return !isDragging && !hidden && visible
    }

    /**
     * Does nothing until showScheduling has stored an info; otherwise frames the point and the
     * driver's last known location with 50 dp on two sides and 200 dp on the other two, then stops
     * following the driver's location.
     */
    fun fitCameraToScheduling() {
        val point = schedulingInfo?.positionLatLng ?: return
        val myLoc = LocationClient.getInstance(context).getLastKnownLocation()

        val cameraUpdate = CameraUpdateFactory2.newLatLngBoundsRect(
            listOf(
                LatLng(myLoc.latitude, myLoc.longitude),
                point
            ),
            ScreenUtil.dpToPx(50f),
            ScreenUtil.dpToPx(50f),
            ScreenUtil.dpToPx(200f),
            ScreenUtil.dpToPx(200f)
        )
        map.animateCamera(cameraUpdate)
        NavigationManager.getInstance(context).setFollowMyLocation(false)
    }

    /**
     * Returns early unless both markers exist, in which case schedulingInfo is kept as well.
     */
    fun clearMarkers() {
        if (iconMarker == null || cardMarker == null) {
            return
        }

        map.remove(cardMarker)
        map.remove(iconMarker)
        cardMarker = null
        iconMarker = null
        schedulingInfo = null
    }

    fun showScheduling(schedulingData: BuyoutSchedulingModel.SchedulingInfo) {
        // A recommendation with the same id as the one shown returns at once, leaving markers and
        // camera untouched; a new id clears the old pair first.
        if (schedulingInfo?.recomId == schedulingData.recomId) {
            return
        }

        clearMarkers()
        schedulingInfo = schedulingData
        // 气泡
        val cardBitmap = createCardView(schedulingData).toBitmap()!!
        val cardMarkerOptions = createMarkerOptions(schedulingData, cardBitmap, 4)
        // icon
        val iconBitmap = View.inflate(context, R.layout.layout_scheduling_navi_icon, null)
            .toBitmap()!!
        val iconMarkerOptions = createMarkerOptions(schedulingData, iconBitmap, 5)

        // With z-index 5 against 4, the icon is drawn above the bubble.
        cardMarker = map.addMarker(cardMarkerOptions)
        iconMarker = map.addMarker(iconMarkerOptions)

        fitCameraToScheduling()
        // Reapplies the visibility rule to the new pair, matching what createMarkerOptions already
        // set from the same flags.
        refreshMarkersVisibility()
        // schedulingInfo was just set to schedulingData, so the tracked id is that data's recomId.
        DispatchTracker.trackInstructionShow(if (schedulingInfo == null) "" else schedulingInfo?.recomId)
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        refreshMarkersVisibility()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        refreshMarkersVisibility()
    }
}
