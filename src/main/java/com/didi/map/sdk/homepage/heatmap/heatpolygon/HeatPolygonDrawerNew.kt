/*
 * Draws heat areas as filled polygons, each with an optional icon marker, keyed by fence id on a
 * CommonMap, and applies incremental HeatData updates to them. updateHeatData runs under a
 * class-wide lock. It stores the display centre, rereads the marker-hiding toggle, clears
 * everything on reset, then applies additions, deletions and modifications in that order, and
 * finally calls refresh. Map elements are named "<fenceId>_polygon" and "<fenceId>_dp".
 * heatInfoMap holds the finished polygon and marker pairs, and disposables holds each fence's
 * latest bitmap subscription. Visibility always comes from the drawer flags, recomputed in
 * refresh.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.LruCache
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.MapElementSetUtil
import experiment.ExperimentManager
import driver.support.GeoUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class HeatPolygonDrawerNew(context: Context, map: CommonMap) : HeatDrawer(context, map) {
    /**
     * These flags are this class's own copies, read and written by the overridden getters and
     * setters below.
     */
    private var visible = true
    private var enabled = true
    /**
     * Reread from an experiment toggle on each update. While true, markers stay hidden whatever
     * the other flags say.
     */
    private var dpHidden = false
    private val context: Context = context
    private val map: CommonMap = map
    /**
     * Holds at most 10 generated marker bitmaps, which MapElementSetUtil reuses. clear evicts all
     * of them.
     */
    private val bitmapCache = LruCache<String, Bitmap>(10)
    /**
     * A fence gets an entry only once its marker step in addHeatInfoData finishes, whether it
     * succeeds or fails.
     */
    private val heatInfoMap = HashMap<String, HeatInfo<Polygon, Marker>>()
    /**
     * Latest bitmap subscription per fence id. Disposed entries stay in the map until clear.
     */
    private val disposables = HashMap<String, Disposable?>()
    override val isVisible: Boolean
        get() = this.visible
    override val isEnabled: Boolean
        get() = this.enabled

    override fun updateHeatData(heatData: HeatData) {
        // The lock is the class object, so every instance shares it. Additions run before
        // deletions, so a fence listed in both ends up removed.
        synchronized(HeatPolygonDrawerNew::class.java) {
            if (heatData.dispCenter != null) {
                setCenter(heatData.dispCenter!!.pointLatLng)
            }
            dpHidden = ExperimentManager.getToggle("heatmap_dp_hide_").isAllowed()
            if (heatData.reset) {
                clear()
            }
            addHeatInfoData(heatData.add)
            removeHeatInfoData(heatData.delete)
            updatePolygons(heatData.modify)
            refresh()
        }
    }

    private fun updatePolygons(list: List<Area>?) {
        // Only fences already in heatInfoMap are modified. Unknown ids are ignored rather than
        // added.
        if (list != null && !list.isEmpty()) {
            for (area in list) {
                val fenceId = area.fenceId
                if (!TextUtils.isEmpty(fenceId) && heatInfoMap.containsKey(fenceId)) {
                    val info = heatInfoMap[fenceId]
                    info?.let {
                        val polygon = it.polygon
                        val options = polygon.options
                        if (options != null) {
                            val po = updatePolygonOptions(options, area)
                            // New geometry needs the polygon re-added; otherwise only the fill colour changes
                            if (options != po) {
                                // Removing by key first frees the name for the replacement
                                // polygon.
                                map.removeElement("${area.fenceId}_polygon")
                                map.addPolygon(
                                    "${area.fenceId}_polygon",
                                    po
                                )?.let { newPolygon -> it.polygon = newPolygon }
                            } else polygon.setFillColor(po.fillColor)
                            updateMarker(it.marker, area)
                        }
                    }
                }
            }
        }
    }

    private fun updateMarker(marker: Marker?, area: Area?) {
        if (marker != null && area != null) {
            try {
                // Disposing the earlier subscription keeps a late bitmap from overwriting a newer
                // one for the same fence.
                disposables[area.fenceId]?.dispose()
                val bitmapObservable = MapElementSetUtil.genBaseMapIconViewBitmap(area, context, bitmapCache)
                // A null bitmap leaves the marker as it is. The position changes only when the
                // area centre is a valid coordinate.
                val onBitmap: (t: Bitmap?) -> Unit = lambda@{ bitmp: Bitmap? ->
                    if (null == bitmp) return@lambda
                    val o: MarkerOptions2 = marker.options
                    o.icon(BitmapDescriptorFactory.fromBitmap(bitmp))
                    area.centerLatLng?.also { center: LatLng ->
                        if (GeoUtils.isValidCoordinate(center.latitude, center.longitude)) o.position(center)
                    }
                    marker.setOptions(o)
                }
                val consumer = Consumer<Bitmap?> { onBitmap.invoke(it) }
                val onError: (t: Throwable) -> Unit = { t -> t.printStackTrace() }
                val disposable: Disposable = bitmapObservable.subscribe(consumer, Consumer { onError.invoke(it) })
                disposables[area.fenceId!!] = disposable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updatePolygonOptions(options: PolygonOptions, area: Area?): PolygonOptions {
        // Zero means keep the current fill. For example, a fenceColor with fenceTrans 0 gives 0,
        // so the old colour stays.
        val fenceColorFrom = if (area!!.fenceColor != null && area.fenceTrans > 0) ColorUtil.parseColorWithAlpha(
            area.fenceColor,
            area.fenceTrans
        )
        else 0
        // With hexagon points this builds new options that keep the old visibility. Without them
        // it changes and returns the same options object.
        return if (area.hexagon.isNotEmpty()) {
            val newPolygon = PolygonOptions()
            newPolygon.addAll(area.hexagon)
            newPolygon.strokeWidth(0)
            newPolygon.visible(options.isVisible)
            if (0 != fenceColorFrom) newPolygon.fillColor(fenceColorFrom)
            else newPolygon.fillColor(options.fillColor)
            newPolygon
        } else {
            if (0 != fenceColorFrom) options.fillColor(fenceColorFrom)
            options
        }
    }

    private fun addHeatInfoData(list: List<Area>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        for (area in list) {
            val fenceId = area.fenceId
            if (!TextUtils.isEmpty(fenceId) && !heatInfoMap.containsKey(fenceId)) {
                // An area with no hexagon points gets no polygon, no marker and no entry.
                val pOptions = createPolygonOptions(area) ?: continue
                val polygon: Polygon? =
                    this@HeatPolygonDrawerNew.map.addPolygon("${area.fenceId}_polygon", pOptions)
                disposables[area.fenceId]?.dispose()
                createMarkerOptions(area).subscribe(Consumer<MarkerOptions2> {
                    // Options without an icon still produce an entry, but with no marker.
                    val marker = if (it.icon != null) map.addMarker(
                        "${area.fenceId}_dp",
                        it
                    ) else null
                    // The entry is stored only when the marker options arrive. Until then the
                    // polygon is on the map but not in heatInfoMap, so refresh skips it.
                    polygon?.let { p -> HeatInfo(p, marker) }
                        ?.also { info -> heatInfoMap[area.fenceId!!] = info }
                }, Consumer { t: Throwable? ->
                    t?.printStackTrace()
                    // On error the polygon is still stored without a marker, so refresh keeps
                    // controlling its visibility.
                    polygon?.let { p -> heatInfoMap[area.fenceId!!] = HeatInfo<Polygon, Marker>(p, null) }
                }).also {
                    disposables[area.fenceId!!] = it
                }
            }
        }
    }

    private fun createMarkerOptions(area: Area): Observable<MarkerOptions2> {
        // An invalid point skips bitmap generation and returns empty options.
        if (!area.isPointValid()) return Observable.just(MarkerOptions2())
        try {
            val options = MarkerOptions2()
            val bitmapObservable = MapElementSetUtil.genBaseMapIconViewBitmap(area, context, bitmapCache)
            // Initial visibility follows the same flags as refresh, isEnabled included.
            val buildOptions: (t: Bitmap) -> MarkerOptions2 = {
                options.icon(BitmapDescriptorFactory.fromBitmap(it))
                    .position(area.centerLatLng)
                    .anchor(0.5f, 0.5f)
                    .zIndex(1)
                    .visible(shouldShowDp())
                    .draggable(false)
                    .let { options }
            }
            // Each emitted bitmap configures and returns the same options object.
            return bitmapObservable.map { buildOptions.invoke(it!!) }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only failures while building the observable land here. Errors during emission go to
            // the subscriber's error handler.
            return Observable.just(MarkerOptions2())
        }
    }

    private fun createPolygonOptions(area: Area?): PolygonOptions? {
        val hexagons = area!!.hexagon
        if (hexagons.isEmpty()) return null
        val pOptions = PolygonOptions()
        pOptions.addAll(hexagons)
        val color = area.fenceColor
        // Without a fenceColor the default fill stays. Unlike updatePolygonOptions, a fenceTrans
        // of 0 is not treated specially here.
        if (null != color) pOptions.fillColor(ColorUtil.parseColorWithAlpha(color, area.fenceTrans))
        pOptions.strokeWidth(0)
        // Using isShowing makes a new polygon's visibility match what refresh would set.
        pOptions.visible(isShowing)
        return pOptions
    }

    private fun removeHeatInfoData(list: List<String?>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        for (fenceId in list) {
            if (TextUtils.isEmpty(fenceId)) {
                continue
            }
            // A fence whose bitmap is still pending already has its polygon on the map but has no
            // entry. For example, a fence added and deleted before its bitmap arrives is removed
            // here, and disposing the subscription stops the entry from ever being stored.
            if (heatInfoMap.containsKey(fenceId) || disposables[fenceId]?.isDisposed == false) {
                heatInfoMap.remove(fenceId)
                map.removeElement("${fenceId}_polygon")
                map.removeElement("${fenceId}_dp")
            }
            disposables[fenceId]?.dispose()
        }
    }

    override fun refresh() {
        for (entry in heatInfoMap.values) {
            // Polygons ignore isEnabled and dpHidden, while markers need every flag to allow them.
            entry.polygon.setVisible(this.isVisible && !this.isPaused && !this.isHidden)
            entry.marker?.setVisible(
                this.isVisible && this.isEnabled
                        && !this.isPaused && !this.isHidden
                        && !dpHidden
            )
        }
    }

    /**
     * Uses the same condition as the marker visibility in refresh.
     */
    private fun shouldShowDp(): Boolean {
        return this.isVisible && this.isEnabled && !this.isPaused && !this.isHidden && !dpHidden
    }

    override fun clear() {
        for (key in heatInfoMap.keys) {
            map.removeElement("${key}_polygon")
            map.removeElement("${key}_dp")
        }
        // Fences with a pending subscription have a polygon on the map but no entry, and their
        // marker has not been added yet.
        for (key in disposables.keys) {
            if (!heatInfoMap.containsKey(key) && disposables[key]?.isDisposed == false) {
                map.removeElement("${key}_polygon")
            }
            disposables[key]?.dispose()
        }
        disposables.clear()
        heatInfoMap.clear()
        bitmapCache.evictAll()
    }
    /**
     * isEnabled is left out, so disabling the drawer hides only the markers and recenter can still
     * act.
     */
    override val isShowing: Boolean
        get() = this.isVisible && !this.isPaused && !this.isHidden

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        refresh()
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        refresh()
    }

    /**
     * polygon is a var so that updatePolygons can swap in a re-added polygon, and marker may be
     * null.
     */
    inner class HeatInfo<F, S>(var polygon: F, val marker: S?)

}
