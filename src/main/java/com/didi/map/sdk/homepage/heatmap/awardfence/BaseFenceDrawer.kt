/*
 * Draws reward fences on a map as polygons, each with an optional clickable marker whose bitmap a
 * subclass supplies through createFenceIcon. setFenceData swaps in the new fence list, removes
 * overlays for ids no longer present, and draws only the fences not seen before. The enabled,
 * paused, hidden and inRange flags decide visibility: areas need the first three, and markers also
 * need inRange unless the fence is selected. Selecting a fence starts a 500 ms loop that swaps its
 * marker icon between two frames. Fence ids key several maps, and map overlays use the id plus an
 * "_AREA" or "_MARKER" suffix.
 */
package com.didi.map.sdk.homepage.heatmap.awardfence

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.LruCache
import android.util.Pair
import android.view.View
import app.driver.proxy.ActivityRouter
import app.driver.proxy.LocationFacade
import app.navigation.NavigationManager
import app.tts2.Tts
import app.ui.util.ScreenUtil
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.CameraUpdateFactory2
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.ResourceUtils
import com.didi.sdk.util.StringUtils2
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.driver.sdk.DriverApplication
import map.listener.MarkerFilter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class BaseFenceDrawer(private val context: Context, private val map: CommonMap) {
    /**
     * Area ids from the last draw. Between draws it tells removeDeletedFences which ids have
     * disappeared.
     */
    private val fenceIds: MutableList<String> = ArrayList()
    private val fences: MutableList<FenceInfo2> = ArrayList()
    private val markers: MutableMap<String, Marker> = HashMap()
    /**
     * Last status pair from AwardFenceHelper.getStatusPair for each fence id, filled when a marker
     * is created. updateAwardState compares against it.
     */
    val awardStates: MutableMap<String, Pair<Int, Long>> = HashMap()
    private val areas: MutableMap<String, Polygon> = HashMap()
    /**
     * Keyed by the map marker's own id, not the fence id, so the click listener can find the fence
     * from a tapped marker.
     */
    private val markerFences: MutableMap<String, FenceInfo2> = HashMap()
    /**
     * One icon subscription per fence id. Each new icon request disposes the previous one, so a
     * late bitmap cannot overwrite a newer one.
     */
    private val disposables: MutableMap<String, Disposable> = HashMap()
    /**
     * Holds at most five views, keyed by fence id. An entry is evicted when its fence is removed.
     */
    val viewCache = LruCache<String, View>(5)
    private val fillColor = ResourceUtils.getColor(context, 2131099700)
    private val strokeColor = ResourceUtils.getColor(context, 2131099701)
    private var enabled = false
    private var inRange = false
    private var paused = false
    private var hidden = false
    private var selectedId: String? = null
    /**
     * Animation frame for the selected marker, flipping between 0 and 1.
     */
    private var frameIndex = 0
    var isReady = false
    val isActive: Boolean
        get() = enabled && !paused && !hidden

    /**
     * Same rule as updateMarkerVisibility, for one fence. The selected fence ignores inRange, so
     * it stays visible when the other markers are hidden. An empty id is never shown.
     */
    private fun shouldShow(fenceId: String): Boolean {
        if (TextUtils.isEmpty(fenceId)) return false
        return if (fenceId == selectedId) {
            enabled && !paused && !hidden
        } else {
            enabled && inRange && !paused && !hidden
        }
    }

    /**
     * Finds the fence through markerFences by marker id, opens its jump URL and records the click.
     * The label-click event is sent only when the activity status string is non-empty. Taps on
     * markers that are not fence markers do nothing here.
     */
    private val mapClickListener = MarkerFilter { marker ->
        val fence = if (marker != null) markerFences[marker.id] else null
        if (fence != null) {
            ActivityRouter.getInstance().openUrl(DriverApplication.getInstance(), AwardFenceHelper.buildJumpUrl(fence))
            DispatchTracker.trackIncentivePageClick(2)
            val status = AwardFenceHelper.getActivityStatus(fence.awardInfo)
            if (!TextUtils.isEmpty(status)) {
                val activityId = if (fence.awardInfo != null) fence.awardInfo!!.activityId.toString() else null
                DispatchTracker.trackRewardFenceLabelClick(activityId, status)
            }
        }
        true
    }

    /**
     * Reposts itself every 500 ms until cancelRefresh removes it. setSelectedId starts and stops
     * it.
     */
    private val refreshTask: Runnable = object : Runnable {
        override fun run() {
            playActiveFenceAnimation()
            HandlerUtils.postDelayed(this, 500)
        }
    }

    /**
     * Requests the icon for the current frame and advances the frame once the bitmap arrives. For
     * example, frame 0 is drawn and frameIndex becomes 1, and the next tick draws frame 1 and
     * wraps back to 0. Nothing happens without a selected fence that has a marker, award info and
     * bubble info.
     */
    private fun playActiveFenceAnimation() {
        if (TextUtils.isEmpty(selectedId)) return
        val fence = findFence(selectedId) ?: return
        val marker = markers[selectedId] ?: return

        if (fence.awardInfo != null && fence.fenceStyle?.bubbleInfo != null) {
            disposables[fence.areaId!!]?.dispose()
            disposables[fence.areaId!!] = createFenceIcon(fence, frameIndex)
                .subscribe({ bitmap ->
                    frameIndex = (frameIndex + 1) % 2
                    marker.setIcon(context, BitmapDescriptorFactory.fromBitmap(bitmap))
                }, { it.printStackTrace() })
        }
    }

    /**
     * Status 1 speaks one message and statuses 2 and 3 speak another. Any other status stays
     * silent.
     */
    private fun showAwardToast(type: Int) {
        when (type) {
            1 -> Tts.speakManual(context.getString(2131822925))
            2, 3 -> Tts.speakManual(context.getString(2131822924))
        }
    }

    private fun showActiveToast() {
        Tts.speakRaw(2131755009)
    }

    /**
     * Removes both map overlays and all per-id state for every id left in fenceIds, then empties
     * the list so drawFences can rebuild it.
     */
    private fun clearRemovedFences() {
        for (id in fenceIds) {
            map.remove("${id}_AREA")
            map.remove("${id}_MARKER")
            areas.remove(id)
            markers.remove(id)
            awardStates.remove(id)
            disposables[id]?.dispose()
            disposables.remove(id)
            viewCache.remove(id)
        }
        fenceIds.clear()
    }

    abstract fun createFenceIcon(fence: FenceInfo2, status: Int): Observable<Bitmap>

    /**
     * The visibility check is skipped only for markers that already match and are not selected.
     * The selected marker is always recomputed, because it uses a rule without inRange.
     */
    private fun updateMarkerVisibility() {
        val visible = enabled && inRange && !paused && !hidden
        for ((key, value) in markers) {
            if (value.isVisible == visible && key != selectedId) continue
            if (!StringUtils2.isEmpty(key) && key == selectedId) {
                value.setVisible(enabled && !paused && !hidden)
            } else {
                value.setVisible(visible)
            }
        }
    }

    /**
     * Areas ignore inRange. The marker pass runs afterwards because every flag that areas depend
     * on also affects markers.
     */
    private fun updateAreaVisibility() {
        val visible = enabled && !paused && !hidden
        for ((_, value) in areas) {
            if (value.isVisible == visible) continue
            value.setVisible(visible)
        }
        updateMarkerVisibility()
    }

    private fun scheduleRefresh() {
        HandlerUtils.removeCallbacks(refreshTask)
        HandlerUtils.postDelayed(refreshTask, 500)
    }

    private fun cancelRefresh() {
        HandlerUtils.removeCallbacks(refreshTask)
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        updateAreaVisibility()
    }

    fun setInRange(inRange: Boolean) {
        this.inRange = inRange
        updateMarkerVisibility()
    }

    /**
     * Unlike the other setters, a repeated value returns early without touching the overlays.
     */
    fun setPaused(paused: Boolean) {
        if (this.paused == paused) return
        this.paused = paused
        updateAreaVisibility()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateAreaVisibility()
    }

    fun setFenceData(data: List<FenceInfo2>) {
        setFences(data)
        drawFences()
    }

    /**
     * The check against the old list must run before fences is cleared, because findFence searches
     * the current list.
     */
    private fun setFences(data: List<FenceInfo2>) {
        // Fences that are already known keep their drawn overlays
        if (fences.isNotEmpty() && data.isNotEmpty()) {
            for (fence in data) {
                if (TextUtils.isEmpty(fence.areaId) || findFence(fence.areaId) == null) continue
                fence.shown = true
            }
        }
        fences.clear()
        fences.addAll(data)
    }

    /**
     * Runs after setFences, so fences already holds the new data. Ids still present are taken out
     * of fenceIds, and whatever remains belonged to fences that were dropped. For example, old ids
     * [a, b] and new data [b, c] leave [a] to be cleared.
     */
    private fun removeDeletedFences() {
        for (fence in fences) {
            if (TextUtils.isEmpty(fence.areaId)) continue
            val index = fenceIds.indexOf(fence.areaId)
            if (index > -1) {
                fenceIds.removeAt(index)
            }
        }
        clearRemovedFences()
    }

    private fun findFence(id: String?): FenceInfo2? {
        if (TextUtils.isEmpty(id) || fences.isEmpty()) return null
        for (fence in fences) {
            if (id == fence.areaId) return fence
        }
        return null
    }

    /**
     * Every current id is re-added to fenceIds, including fences marked shown, so the next update
     * can detect removals. Only new fences get a polygon and a marker. Fences without a style fall
     * back to the resource colours and an 8px stroke.
     */
    private fun drawFences() {
        removeDeletedFences()
        for (fence in fences) {
            if (TextUtils.isEmpty(fence.areaId)) continue
            fenceIds.add(fence.areaId!!)
            if (fence.shown) continue
            val options = PolygonOptions()
            options.addAll(fence.points)
            if (fence.fenceStyle == null) {
                options.fillColor(fillColor)
                options.strokeColor(strokeColor)
                options.strokeWidth(8.0f)
            } else {
                val style = fence.fenceStyle
                options.fillColor(ColorUtil.parseColorOrDefault(style!!.fillColor))
                options.strokeColor(ColorUtil.parseColorOrDefault(style.frameColor))
                options.strokeWidth(style.frameWeight)
            }
            options.zIndex(1)
            // New polygons start with the current visibility, so a fence added while paused or
            // hidden stays invisible.
            options.visible(isActive)
            val polygon = map.addPolygon(fence.areaId + "_AREA", options)
            areas[fence.areaId!!] = polygon!!
            drawFenceMarker(fence)
        }
    }

    /**
     * Needs an id, award info, a non-empty center and bubble info. The marker is added only when
     * the first icon bitmap arrives, so markers, markerFences and awardStates are filled
     * asynchronously and are absent if icon creation fails.
     */
    private fun drawFenceMarker(fence: FenceInfo2) {
        if (TextUtils.isEmpty(fence.areaId) || fence.awardInfo == null || fence.center == null || fence.center!!.isEmpty()) return
        if (fence.fenceStyle?.bubbleInfo == null) return
        val status = AwardFenceHelper.getStatusPair(fence.awardInfo!!)
        disposables[fence.areaId!!]?.dispose()
        disposables[fence.areaId!!] = createFenceIcon(fence, 0)
            .subscribe({ bitmap ->
                val markerOptions = MarkerOptions2()
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                markerOptions.anchor(0.5f, 0.5f)
                markerOptions.zIndex(10)
                // center holds longitude first, latitude second
                markerOptions.position(LatLng(fence.center!![1], fence.center!![0]))
                markerOptions.clickable(true)
                markerOptions.visible(shouldShow(fence.areaId!!))

                val marker = map.addMarker("${fence.areaId}_MARKER", markerOptions)
                markerFences[marker.id] = fence
                markers[fence.areaId!!] = marker!!
                awardStates[fence.areaId!!] = status
            }, { it.printStackTrace() })
    }

    private fun onSelectionChanged() {
        // no-op
    }

    /**
     * Redraws frame 0 for every fence that already has a marker. Fences without markers are
     * skipped and not created here.
     */
    fun updateFenceMarkers() {
        if (fences.isEmpty() || markers.isEmpty()) return
        for (fence in fences) {
            if (TextUtils.isEmpty(fence.areaId) || markers[fence.areaId] == null || fence.awardInfo == null || fence.fenceStyle?.bubbleInfo == null) continue
            disposables[fence.areaId!!]?.dispose()
            disposables[fence.areaId!!] = createFenceIcon(fence, 0)
                .subscribe({ bitmap ->
                    markers[fence.areaId!!]?.setIcon(context, BitmapDescriptorFactory.fromBitmap(bitmap))
                }, { it.printStackTrace() })
        }
    }

    /**
     * Returns true and stores the new pair when the status differs or none was stored yet. Returns
     * false when both parts match. A fence without award info cannot be passed.
     */
    fun updateAwardState(fence: FenceInfo2): Boolean {
        val oldStatus = awardStates[fence.areaId]
        val newStatus = AwardFenceHelper.getStatusPair(fence.awardInfo!!)
        if (oldStatus != null && oldStatus.first == newStatus.first && oldStatus.second == newStatus.second) {
            return false
        }
        awardStates[fence.areaId!!] = newStatus
        return true
    }

    /**
     * Fits the camera around the fence outline plus the driver's position, with 50, 50, 200 and
     * 200 dp padding. It falls back to the last known location and gives up if neither is
     * available. It also turns off follow-my-location on the navigation manager.
     */
    fun focusFence(fence: FenceInfo2?, location: DIDILocation?) {
        if (!isActive) return
        if (fence == null || fence.points == null || fence.points!!.isEmpty()) return
        var currentLocation = location
        if (currentLocation == null) currentLocation = LocationFacade.getInstance().getLastKnownLocation()
        if (currentLocation == null) return
        val locationPoint = LatLng(currentLocation.latitude, currentLocation.longitude)
        val points = ArrayList(fence.points)
        points.add(locationPoint)
        val update = CameraUpdateFactory2.newLatLngBoundsRect(points, ScreenUtil.dpToPx(50f), ScreenUtil.dpToPx(50f), ScreenUtil.dpToPx(200f), ScreenUtil.dpToPx(200f))
        map.animateCamera(update)
        NavigationManager.getInstance(context).setFollowMyLocation(false)
        val info = fence.awardInfo
        val status = AwardFenceHelper.getActivityStatus(info)
        if (!TextUtils.isEmpty(status)) {
            DispatchTracker.trackRewardFenceGuideShow(if (info != null) info.activityId.toString() else null, status)
        }
    }

    /**
     * Only an id found in the current fences is kept. Anything else clears the selection and stops
     * the animation loop. The same id again does nothing.
     */
    fun setSelectedId(id: String?) {
        if (TextUtils.equals(selectedId, id)) return
        if (findFence(id) != null) {
            selectedId = id
            scheduleRefresh()
        } else {
            selectedId = null
            cancelRefresh()
        }
        onSelectionChanged()
    }

    /**
     * Inside a fence it plays the raw sound. Outside it speaks the message chosen by the first
     * value of the status pair. Nothing plays while the drawer is not active.
     */
    fun onFenceActivated(activeInfo: FenceActiveManager.FenceActiveInfo?) {
        if (activeInfo?.fenceInfo?.awardInfo == null || !isActive) return
        val status = AwardFenceHelper.getStatusPair(activeInfo.fenceInfo!!.awardInfo!!)
        if (!activeInfo.inside) {
            showAwardToast(status.first)
        } else {
            showActiveToast()
        }
    }

    fun clearMarkerFences() {
        markerFences.clear()
    }

    companion object {
    }

    /**
     * The click listener is registered once at construction, for the whole lifetime of the drawer.
     */
    init {
        map.addMarkerClickListener(mapClickListener)
    }
}
