/*
 * Shows a bottom popup card for a recommended pickup point outside the hot areas, together with
 * one map marker on that point. bind fills the title, tags, arrival time and distance, stores the
 * data and measures maskView; show needs that stored data, so bind must come first, or show does
 * nothing. show creates the marker on first use and afterwards only moves it, makes it visible,
 * fits the camera above the popup and opens it; dismiss hides the marker but keeps it for the next
 * show. Tapping the card shows the guide tip for the point and records the click.
 */
package com.didi.map.sdk.homepage.heatmap.driverscheduling

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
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
import app.popup3.BottomPopup
import app.services.ServiceLocator
import app.ui.util.ScreenUtil
import java.util.Date

/**
 * 热区以外的「接驾」浮窗
 *
 */
class SchedulingPopupWindow(
    context: Context,
    private val map: CommonMap
) :
    BottomPopup(context) {
    /**
     * All views come from one inflated layout that becomes the popup content in init.
     */
    private val contentView: View = View.inflate(context, R.layout.heatmap_recommend_order_item, null)
    private val titleView: TextView = contentView.findViewById(R.id.title)
    private val tagsContainer: LinearLayout = contentView.findViewById(R.id.tags_container)
    private val timeView: TextView = contentView.findViewById(R.id.title_time)
    private val distanceView: TextView = contentView.findViewById(R.id.title_distance)
    private val unitView: TextView = contentView.findViewById(R.id.title_unit)
    private val container: FrameLayout = contentView.findViewById(R.id.recommend_order_layout)

    init {
        setContentView(contentView)
    }

    /**
     * Created once by show and reused; dismiss only hides it, and nothing here removes it from the
     * map.
     */
    private var marker: Marker? = null
    private var schedulingData: DriverSchedulingData? = null

    /**
     * Fits the camera to the last known location and the point; the bottom padding adds maskView's
     * measured height, taken in bind, to 100 dp so the point stays clear of the popup.
     */
    private fun focusOn(latLng: LatLng) {
        val location = LocationClient.getInstance(context).getLastKnownLocation()
        val cameraUpdate = CameraUpdateFactory2.newLatLngBoundsRect(
            mutableListOf(
                LatLng(location.getLatitude(), location.getLongitude()),
                latLng
            ),
            ScreenUtil.dpToPx(50f),
            ScreenUtil.dpToPx(50F),
            ScreenUtil.dpToPx(100F),
            maskView.measuredHeight + ScreenUtil.dpToPx(100F)
        )
        map.moveCamera(cameraUpdate)
        NavigationManager.getInstance(context).setFollowMyLocation(false)
    }

    private fun createTagView(text: CharSequence): TextView {
        val tagView = TextView(context)
        tagView.setTextColor(Color.parseColor("#FFFC9153"))
        tagView.setBackgroundResource(R.drawable.heatmap_scheduling_popup_tag_bg)
        tagView.setPadding(
            ScreenUtil.dpToPx(12f),
            ScreenUtil.dpToPx(4f),
            ScreenUtil.dpToPx(12f),
            ScreenUtil.dpToPx(4f)
        )
        tagView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tagView.includeFontPadding = false
        tagView.text = text
        return tagView
    }

    override fun show() {
        schedulingData?.let {
            // Does nothing for invalid data or while the popup is already showing, so a repeated
            // call neither moves the marker nor refits the camera.
            if (!it.isValid() || isPopupShowing) return
            if (marker == null) {
                //绘制接驾点 Marker
                val bitmap = BitmapUtil2.viewToBitmap(
                    View.inflate(
                        context,
                        R.layout.heatmap_scheduling_popup_destination_layout,
                        null
                    )
                )
                val markerOption = MarkerOptions()
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                markerOption.anchor(0.5f, 1f)
                markerOption.zIndex(10)
                markerOption.position(it.positionLatLng)
                // The marker takes no taps; taps are handled on the card.
                markerOption.clickable(false)
                marker = map.addMarker(markerOption)
            } else {
                marker!!.setPosition(it.positionLatLng)
            }
            marker!!.setVisible(true)
            focusOn(it.positionLatLng)
            super.show()
        }
    }

    private fun onCardClick(data: DriverSchedulingData, view: View) {
        val driveGuide =
            ServiceLocator.of(GuideLineListener::class.java).first as GuideLineListener?
        driveGuide?.showTip(data.positionLatLng, data.name, "")
        DispatchTracker.trackDispatchViewClick(data.recomId)
    }

    /**
     * Rebinding replaces the texts, the tags and the click listener, so each card click reports
     * the data of the latest bind.
     */
    fun bind(data: DriverSchedulingData) {
        titleView.text = data.name
        bindTags(data.labels)
        bindTime(data.recommendArriveTimeStamp)
        bindDistance(data.eda * 1000)

        container.setOnClickListener {
            onCardClick(data,it)
        }

        schedulingData = data
        // Measuring with UNSPECIFIED gives maskView a measured height before the popup is laid
        // out, which focusOn needs.
        maskView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    private fun bindTags(tags: List<Int>) {
        // Old tags are cleared first so a rebind does not append to them.
        tagsContainer.removeAllViews()
        if (tags.isEmpty()) {
            tagsContainer.visibility = View.GONE
            return
        }
        // Tags whose text is empty are skipped, so the container can still end up empty: with two
        // tags of which one has no text, one view is added and the row is shown.
        for (tag in tags) {
            val tagStr = DriverSchedulingData.getRecomTypeText(tag)
            if (TextUtils.isEmpty(tagStr)) continue
            val tagView = createTagView(tagStr)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = ScreenUtil.dpToPx(7f)
            tagsContainer.addView(tagView, layoutParams)
        }
        if (tagsContainer.childCount > 0) {
            tagsContainer.visibility = View.VISIBLE
        } else {
            tagsContainer.visibility = View.GONE
        }
    }

    /**
     * 预计 11:26 可接单
     */
    private fun bindTime(time: Long) {
        val date = Date(time)
        // %tR formats the time as 24-hour hours:minutes, for example 11:26, in the default time
        // zone.
        val timeStr = String.format("%tR", date)
        val timeSpanStr = "<b><font color='#333333'>${timeStr}</font></b>"
        val result = context.getString(R.string.heat_map_dispatch_time, timeSpanStr)
        // The bold coloured span is HTML and only becomes styled text through Html.fromHtml.
        timeView.text = Html.fromHtml(result)
    }

    /**
     * 5.3 公里
     */
    fun bindDistance(distance: Double) {
        // One decimal above 1000, none otherwise: 5300 keeps one, 800 keeps none.
        val distanceList = DistanceFormatter.INSTANCE
            .format(distance, DistanceStyle.AUTO, if (distance > 1000) 1 else 0)
        // The first part goes to the number view and the second to the unit view; a missing part
        // leaves that view with no text.
        val numStr = distanceList?.getOrNull(0)
        val unitStr = distanceList?.getOrNull(1)
        distanceView.text = numStr
        unitView.text = unitStr
    }

    override fun dismiss() {
        // Hides the marker instead of removing it, so the next show only moves it.
        marker?.let {
            if (it.isVisible()) {
                it.setVisible(false)
            }
        }
        super.dismiss()
    }
}
