/*
 * Draws reward dispatch areas on the map: for each cached RewardDispatchInfo, a bubble marker at
 * the center of its first hot area's fence and one polygon per ring of that fence.
 * drawDispatchData is the entry point. It compares the cache with the last drawn list, clears the
 * map through reset, and then rebuilds the markers, polygons, marker click listener and any
 * countdown timers. infoByMarkerId links a tapped marker back to its info. polygonsByFenceId keeps
 * each fence drawn once, and reset must empty both maps before the next draw.
 */
package app.reward

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.driver.proxy.ActivityRouter
import app.ui.util.ScreenUtil
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import com.didi.map.sdk.homepage.util.BitmapUtil2
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didi.map.sdk.homepage.util.MapElementSetUtil
import com.didi.map.sdk.homepage.util.RewardDispatchMapUtil
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.ui.text.GlobalTextView
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import map.listener.MarkerFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ui.DispatchApi
import ui.RewardCacheV2
import java.util.concurrent.TimeUnit

class RewardDispatchOverlay(
    private val context: Context,
    private val map: CommonMap
) : DrawDispatcher(context) {

    companion object

    /**
     * Markers added by addRewardMarkers; onVisibilityChanged shows or hides them and reset clears
     * the list.
     */
    private var markers: ArrayList<Marker?>? = ArrayList()
    /**
     * Filled when each marker is added, so the click listener can find the info behind a tapped
     * marker.
     */
    private var infoByMarkerId: MutableMap<String, RewardDispatchInfo> = HashMap()
    /**
     * Polygons per fence id; a fence id that is already present is not drawn again for later infos
     * that share it.
     */
    private val polygonsByFenceId: MutableMap<String, MutableList<Polygon>> = HashMap()
    /**
     * Snapshot of the last drawn list, compared with the cache so unchanged data is not redrawn.
     */
    private var dispatchInfos: List<RewardDispatchInfo>? = null
    /**
     * Read only by showBubble; it is separate from the map-object visibility handled in
     * onVisibilityChanged.
     */
    private var overlayVisible = false
    private var dispatchTimer: Disposable? = null
    /**
     * Holds every countdown subscription so reset can dispose all of them, not just the latest
     * one.
     */
    private val countdownTimers: MutableList<Disposable> = ArrayList()

    /**
     * Returns true in every case, including markers with no entry in infoByMarkerId. A non-empty
     * jump url is opened first, and then the info is shown.
     */
    private val markerClickListener = MarkerFilter { marker ->
        val info = marker?.id?.let { infoByMarkerId[it] } ?: return@MarkerFilter true
        if (!info.bubbleInfo?.jumpUrl.isNullOrEmpty()) {
            ActivityRouter.getInstance().openUrl(DriverApplication.getInstance(), info.bubbleInfo?.jumpUrl ?: "")
        }
        RewardDispatchMapUtil.showRewardDispatch(info)
        true
    }


    fun getContext(): Context = context

    fun setOverlayVisible(visible: Boolean) {
        overlayVisible = visible
    }

    /**
     * Toggles every marker and every polygon ring drawn by this overlay in one pass.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        markers!!.forEach { it?.setVisible(visible) }
        polygonsByFenceId.values.forEach { polygons ->
            polygons.forEach { it.setVisible(visible) }
        }
    }

    /**
     * Acts only while the overlay is visible and a list has been drawn; the id is used only for
     * tracking.
     */
    private fun showBubble(id: String) {
        if (overlayVisible && dispatchInfos != null) {
            DispatchTracker.trackBubbleSwitch(id)
            RewardDispatchMapUtil.showHotAreas(
                ScreenUtil.dpToPx(370.0f),
                map,
                context,
                true
            )
        }
    }

    /**
     * Clears the map objects, listener, caches and timers so the next addRewardMarkers starts
     * empty and does not register a second click listener.
     */
    override fun reset() {
        val currentMap = map ?: return
        // Polygon tags are rebuilt from fence id plus index, matching how buildFencePolygons named
        // them, so every ring of each drawn hot area has its tag removed, added or not.
        currentMap.remove("reward_marker_v2")
        polygonsByFenceId.forEach { (fenceId, polygons) ->
            polygons.forEachIndexed { index, _ ->
                currentMap.remove(fenceId + "_reward_polygon_v2" + index)
            }
            polygons.clear()
        }
        // This pass reads dispatchInfos, so it must run before dispatchInfos is set to null below.
        dispatchInfos?.forEach { info ->
            val area = info.hotArea?.firstOrNull() ?: return@forEach
            area.mapItem?.indices?.forEach { index ->
                currentMap.remove(area.fenceId + "_reward_polygon_v2" + index)
            }
        }
        currentMap.removeMarkerClickListener(markerClickListener)
        polygonsByFenceId.clear()
        markers?.clear()
        infoByMarkerId.clear()
        dispatchInfos = null
        // Disposing the timers stops pending countdowns from sending an action fetch after the
        // data they belong to is gone.
        dispatchTimer?.dispose()
        countdownTimers.forEach { it.dispose() }
        countdownTimers.clear()
    }

    /**
     * A forced call always redraws; otherwise the map is redrawn only when the cached rewards
     * differ from dispatchInfos.
     */
    override fun drawDispatchData(force: Boolean) {
        val cache = RewardCacheV2
        if (cache.matchesCachedRewards(dispatchInfos) && !force) {
            return
        }

        // reset runs before dispatchInfos is replaced, because it still needs the old list to
        // remove the old polygon tags.
        reset()
        dispatchInfos = cache.getCachedRewards().toList()
        if (dispatchInfos == null) return

        addRewardMarkers(dispatchInfos!!)
        isEnabled = true
    }
    /**
     * Processes each info in order: marker, fence polygons once per fence id, countdown when
     * status is 3, then showBubble. The listener is added once after the loop.
     */
    private fun addRewardMarkers(infos: List<RewardDispatchInfo>) {
        infos.forEach { info ->
            info.hotArea?.takeIf { it.isNotEmpty() }?.let { areas ->
                // A hot area without fence id or center skips only this info
                val primaryArea = areas[0] ?: return@forEach
                val fenceId = primaryArea.fenceId ?: return@forEach
                val center = primaryArea.fenceCenter ?: return@forEach

                // The bubble view is rendered to a bitmap at z-index 4, above the polygons at
                // z-index 1, so the bubble is drawn over the fence fill.
                val markerOptions = buildMarkerOptions(
                    LatLng(center.lat, center.lng),
                    BitmapUtil2.viewToBitmap(createBubbleView(info))!!,
                    4
                )

                map.addMarker("reward_marker_v2", markerOptions).also { marker ->
                    markers?.add(marker)
                    infoByMarkerId[marker.id] = info
                }

                // A fence that is already drawn only skips its polygons for this info
                if (!polygonsByFenceId.containsKey(fenceId)) {
                    buildFencePolygons(primaryArea)?.let { polygonsByFenceId[fenceId] = it }
                }
            }

            // A countdown is scheduled even when the info has no usable hot area, because this
            // check sits outside the hot-area block.
            if (info.dispatchStatus == 3) {
                scheduleCountdown(info.recomId, info.arrHotAreaTs, info.hotAreaCountdown)
            }
            // Called for every info, so tracking fires once per info, and showHotAreas runs once
            // per info while the overlay is visible.
            showBubble(info.recomId)
        }

        map.addMarkerClickListener(markerClickListener)
    }

    /**
     * Builds the bubble layout. Its tint and background depend on night mode, and the label row
     * depends on whether there are icons.
     */
    private fun createBubbleView(info: RewardDispatchInfo): View {
        val root = View.inflate(context, R.layout.cfx_popup_reward_dispatch, null)
        val statusView = root.findViewById<ImageView>(R.id.status)
        val arrowView = root.findViewById<ImageView>(R.id.arrow)
        val curveView = root.findViewById<View>(R.id.bubble_curve)
        val shapeView = root.findViewById<View>(R.id.bubble_shape)
        val circleView = root.findViewById<View>(R.id.circle)
        val shapeBackground = shapeView.background
        val cfxLabel = root.findViewById<LinearLayout>(R.id.cfx_label)

        // Clearing first prevents icon text views from a previous bind from being left in the
        // label row.
        cfxLabel.removeAllViews()
        // With no icons, the label and curve are hidden and the circle margin is 18dp. Otherwise,
        // the margin is 9dp and one text view is added per icon.
        if (info.bubbleInfo?.icons == null || info.bubbleInfo?.icons?.isEmpty() == true) {
            cfxLabel.setVisibility(View.GONE)
            curveView.setVisibility(View.GONE)
            if (circleView.layoutParams is ViewGroup.MarginLayoutParams) {
                (circleView.layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(ScreenUtil.dpToPx(18.0f))
            }
        } else {
            cfxLabel.setVisibility(View.VISIBLE)
            curveView.setVisibility(View.VISIBLE)
            if (circleView.layoutParams is ViewGroup.MarginLayoutParams) {
                (circleView.layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(ScreenUtil.dpToPx(9.0f))
            }
            for (bubbleIcon in info.bubbleInfo.icons) {
                GlobalTextView(context).also { textView ->
                    MapElementSetUtil.bindTextStyle(context, textView, bubbleIcon, NightModeHelper.isNightModeActive(context))
                    cfxLabel.addView(textView)
                }
            }
        }

        if (arrowView != null) {
            arrowView.setColorFilter(Color.parseColor("#999999"))
        }
        // Night mode uses darkColor for both the status tint and the shape background; day mode
        // uses color for both.
        if (NightModeHelper.isNightModeActive(context)) {
            statusView.setColorFilter(ColorUtil.parseColorOrDefault(info.bubbleInfo.darkColor))
            curveView.setBackgroundColor(ColorUtil.parseColorOrDefault("#33FFFFFF"))
            if (shapeBackground is GradientDrawable) {
                AssitHookUtil.setColor(shapeBackground, ColorUtil.parseColorOrDefault(info.bubbleInfo.darkColor))
            }
        } else {
            curveView.setBackgroundColor(ColorUtil.parseColorOrDefault("#14333333"))
            statusView.setColorFilter(ColorUtil.parseColorOrDefault(info.bubbleInfo.color))
            if (shapeBackground is GradientDrawable) {
                AssitHookUtil.setColor(shapeBackground, ColorUtil.parseColorOrDefault(info.bubbleInfo.color))
            }
        }

        // Title and content are styled for the same night-mode state as the rest of the bubble.
        MapElementSetUtil.bindTextStyle(context, root.findViewById<GlobalTextView>(R.id.title)!!, info.bubbleInfo.title, NightModeHelper.isNightModeActive(context))
        MapElementSetUtil.bindTextStyle(context, root.findViewById<GlobalTextView>(R.id.content)!!, info.bubbleInfo.content, NightModeHelper.isNightModeActive(context))
        return root
    }

    private fun buildMarkerOptions(
        position: LatLng,
        icon: Bitmap,
        zIndex: Int
    ): MarkerOptions2 = MarkerOptions2().apply {
        icon(BitmapDescriptorFactory.fromBitmap(icon))
        // The anchor puts the bubble's bottom center on the given position, so the bubble sits
        // above the fence center.
        anchor(0.5f, 1.0f)
        zIndex(zIndex)
        position(position)
        clickable(true)
    }

    /**
     * Returns null when the area has no rings. Otherwise, it returns one polygon per ring that
     * addPolygon returned, tagged with fence id plus index; for fence "f1", ring 0 becomes
     * "f1_reward_polygon_v20".
     */
    private fun buildFencePolygons(area: RewardDispatchInfo.HotArea): MutableList<Polygon>? {
        if (area.mapItem.isNullOrEmpty()) return null

        return mutableListOf<Polygon>().apply {
            area.mapItem.forEachIndexed { index, points ->
                val polygonOptions = PolygonOptions().apply {
                    points(toLatLngList(points))
                    // With fenceStyle, the fill and stroke are set only when their day colors
                    // exist, and the day or night variant is picked by night mode. The stroke
                    // width is 4dp.
                    val style = area.fenceStyle
                    if (style != null) {
                        style.fenceColor?.let {
                            val center = ColorUtil.parseColorWithAlpha(it, style.fenceTrans)
                            val centerDark = ColorUtil.parseColorWithAlpha(style.fenceColorDark, style.fenceTransDark)
                            fillColor(if (NightModeHelper.isNightModeActive(context)) centerDark else center)
                        }

                        style.frameColor?.let {
                            val stroke = ColorUtil.parseColorWithAlpha(it, style.frameTrans)
                            val strokeDark = ColorUtil.parseColorWithAlpha(style.frameColorDark, style.frameTransDark)
                            val strokeFinal = if (NightModeHelper.isNightModeActive(context)) strokeDark else stroke
                            strokeColor(strokeFinal)
                            strokeWidth(ScreenUtil.dpToPx(4.0f))
                        }
                    } else {
                        // Without fenceStyle, the area-level colors are used and there is no night
                        // variant.
                        area.fenceColor?.let { fillColor(ColorUtil.parseColorWithAlpha(it, area.fenceTrans)) }
                        area.frameColor?.let {
                            strokeColor(ColorUtil.parseColorWithAlpha(it, area.frameTrans))
                            strokeWidth(ScreenUtil.dpToPx(4.0f))
                        }
                    }
                    zIndex(1)
                }
                // The tag must match what reset rebuilds, or the ring stays on the map after a
                // redraw.
                map.addPolygon(area.fenceId!! + "_reward_polygon_v2" + index, polygonOptions)
                    ?.let { add(it) }
            }
        }
    }

    /**
     * A null point list yields an empty list rather than failing.
     */
    private fun toLatLngList(points: List<RewardDispatchInfo.HotArea.MapPoint>?): List<LatLng> {
        return mutableListOf<LatLng>().apply {
            points?.forEach { add(LatLng(it.lat, it.lng)) }
        }
    }

    /**
     * Times are in seconds. For example, now 1000, timestamp 940 and countdown 90 give startOffset
     * 60 and remaining 30, so a 30-tick interval runs once per second and completes after the last
     * tick.
     */
    private fun scheduleCountdown(dispatchId: String, hotAreaTimestamp: Long, countdown: Int) {
        val now = System.currentTimeMillis() / 1000L
        val startOffset = now - hotAreaTimestamp
        // A timestamp later than now makes startOffset negative, and then no timer or fetch is set
        // up.
        if (startOffset < 0) return

        val remaining = countdown - startOffset
        // When the countdown has already run out, the action fetch is sent at once instead of
        // starting a timer.
        if (remaining <= 0) {
            DispatchApi.fetchDispatchAction(
                dispatchId,
                2,
                EmptyDispatchCallback()
            )
        } else {
            // Every timer handle is also kept in countdownTimers, so reset disposes all of
            // them. When the countdown completes, the
            // action fetch with type 2 is sent.
            dispatchTimer = Observable
                .intervalRange(0L, remaining, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete({
                    DispatchApi.fetchDispatchAction(
                        dispatchId,
                        2,
                        EmptyDispatchCallback()
                    )
                })
                .subscribe()
                .also { countdownTimers.add(it) }
        }
    }

    /**
     * Both the success and failure results of the fetch are ignored.
     */
    private class EmptyDispatchCallback : ResponseCallback<DispatchInfoModel> {
        override fun onSuccess(message: String?, model: DispatchInfoModel?) = Unit
        override fun onFailure(message: String?, response: NBaseResponse?) = Unit
    }
}
