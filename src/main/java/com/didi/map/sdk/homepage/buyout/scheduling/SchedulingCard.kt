/*
 * Shows a map card for one scheduling recommendation and marks its point on the map. bind fills
 * the card's text from a SchedulingInfo, stores it and measures the card. onShow then places or
 * moves a single reusable position marker at the stored point and frames the camera around it and
 * the driver's last known location. bind must run before onShow, since onShow does nothing while
 * no info is stored and the camera padding reads the height measured in bind. Tapping the card
 * container starts navigation to the point; closing hides the marker and records a tracking event.
 */
package com.didi.map.sdk.homepage.buyout.scheduling

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import card.BaseMapCard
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

class SchedulingCard(context: Context, private val map: CommonMap) : BaseMapCard(context) {

    private val contentView = View.inflate(context, R.layout.layout_navi_scheduling_card, null)
    private val title: TextView = contentView.findViewById(R.id.title)
    private val cardContent: LinearLayout = contentView.findViewById(R.id.card_content)
    private val content1: TextView = contentView.findViewById(R.id.content1)
    private val divider: View = contentView.findViewById(R.id.divider)
    private val content2: TextView = contentView.findViewById(R.id.content2)
    private val nextStop: TextView = contentView.findViewById(R.id.next_stop)
    private val container: FrameLayout = contentView.findViewById(R.id.container)

    /**
     * Set only by bind; while it is null, onShow neither shows the card nor adds a marker.
     */
    private var schedulingInfo: BuyoutSchedulingModel.SchedulingInfo? = null
    /**
     * Created on the first onShow that passes its checks, then reused by moving it and toggling
     * its visibility rather than adding a new one.
     */
    private var positionMarker: Marker? = null

    init {
        setCardView(contentView)
    }

    /**
     * Frames both the driver's last known location and the target; the last padding argument is
     * 100 dp plus the card's measured height, leaving room for the card. Following the driver's
     * location is switched off afterwards so the camera keeps this framing.
     */
    private fun moveCameraTo(lng: LatLng) {
        val myLoc = LocationClient.getInstance(context).getLastKnownLocation()
        val cameraUpdate = CameraUpdateFactory2.newLatLngBoundsRect(
            listOf(
                LatLng(myLoc.latitude, myLoc.longitude),
                lng
            ),
            ScreenUtil.dpToPx(50f),
            ScreenUtil.dpToPx(50f),
            ScreenUtil.dpToPx(100f),
            cardView.measuredHeight + ScreenUtil.dpToPx(100f)
        )
        map.animateCamera(cameraUpdate)
        NavigationManager.getInstance(context).setFollowMyLocation(false)
    }

    /**
     * If no SchedulingJumpService is registered, navigation is skipped but the click is still
     * tracked.
     */
    private fun onCardClick(data: BuyoutSchedulingModel.SchedulingInfo, v: View) {
        ServiceLocator.getService(SchedulingJumpService::class.java).get()?.let {
            it.navigateTo(data.positionLatLng, data.name, "")
        }
        DispatchTracker.trackInNaviNaviClick(data.recomId)
    }

    /**
     * Hides the marker rather than removing it, so the next onShow can reuse it.
     */
    override fun onClose() {
        positionMarker?.let {
            if (it.isVisible()) {
                it.setVisible(false)
            }
        }
        super.onClose()
        DispatchTracker.trackInNaviCloseClick(schedulingInfo?.recomId)
    }

    override fun onShow() {
        schedulingInfo?.let {
            // An invalid recommendation or an active navigation returns before super.onShow, so
            // neither the card nor the marker is shown.
            if (!it.isRecomValid() || isNavigating()) {
                return
            }

            if (positionMarker == null) {
                val bitmap =
                    android.view.View.inflate(context, 2131493983, null)
                        .toBitmap()
                val markerOptions = MarkerOptions2().apply {
                    icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    anchor(0.5f, 1f)
                    zIndex(10) // 值越大，点的等级越高
                    position(it.positionLatLng)
                    clickable(false)
                }
                positionMarker = map.addMarker(markerOptions)
            } else {
                positionMarker!!.setPosition(it.positionLatLng)
            }
            positionMarker!!.setVisible(true)
            moveCameraTo(it.positionLatLng)
            super.onShow()
        }
    }

    fun bind(data: BuyoutSchedulingModel.SchedulingInfo) {
        title.text = data.name
        content1.text = data.cardContent1
        divider.visibility = View.GONE
        content2.text = data.cardContent2
        nextStop.visibility = View.GONE
        // The listener captures this call's data, so a later bind replaces it together with the
        // stored info.
        container.setOnClickListener { v -> onCardClick(data, v) }
        schedulingInfo = data
        // Unspecified measure specs give the card its natural height, which moveCameraTo later
        // adds to the camera padding.
        cardView.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
    }
}
