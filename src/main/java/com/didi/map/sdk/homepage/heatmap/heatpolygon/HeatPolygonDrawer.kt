/*
 * Draws heat-map fences on a CommonMap, each as a filled polygon plus an optional marker image
 * laid down as a ground overlay, all keyed by fence id. updateHeatData is the entry point: under a
 * class-wide lock it may clear everything, then applies the add, delete and modify lists in that
 * order, then refresh sets visibility. Map elements are addressed by the fence id plus a
 * "_polygon" or "_dp" suffix. The polygons map holds finished entries, while disposables holds
 * each fence's bitmap subscription, so a fence whose marker is still loading is found only through
 * disposables.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import android.util.LruCache
import android.widget.TextView
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.GroundOverlay
import com.didi.common.map.model.GroundOverlayOptions
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.map.sdk.homepage.util.BitmapUtil2
import com.didi.map.sdk.homepage.util.ColorUtil
import disposables.Disposable
import app.ui.util.ScreenUtil
import experiment.ExperimentManager
import driver.support.GeoUtils
import voip2.Observable
import java.text.DecimalFormat

/**
 * 多边形，叫车大头针地图方案
 *
 */
class HeatPolygonDrawer(context: Context, map: CommonMap) : HeatDrawer(context, map) {
    private val hostContext: Context
    private val didiMap: CommonMap
    /**
     * Holds at most 10 text-rendered marker bitmaps, keyed by text, color, alpha and size joined
     * into one string; icon bitmaps are not cached here.
     */
    private val bitmapCache: LruCache<String, Bitmap>
    /**
     * Maps fence id to its entry; it is filled only from the subscription callbacks in
     * addHeatInfoData.
     */
    private val polygons: MutableMap<String, PolygonEntry<Polygon, GroundOverlay>>

    /**
     * polygon is var so modifyHeatData can swap in a re-added polygon; dp stays null when no
     * marker image was produced or the bitmap failed.
     */
    inner class PolygonEntry<P, D>(var polygon // 围栏
                                   : P, val dp // 围栏信息，大头针
                                   : D?)

    /**
     * Holds one subscription per fence id; code that starts a new one for an id first disposes the
     * previous one.
     */
    private val disposables: MutableMap<String, Disposable>
    /**
     * Re-read from an experiment toggle on every updateHeatData; it hides markers only, never
     * polygons.
     */
    private var dpHidden = false

    init {
        hostContext = context
        didiMap = map
        bitmapCache = LruCache<String, Bitmap>(10)
        polygons = HashMap<String, PolygonEntry<Polygon, GroundOverlay>>()
        disposables = HashMap<String, Disposable>()
    }

    private fun removeAreas(delete: List<String>?) {
        if (delete != null && !delete.isEmpty()) {
            for (index in delete.indices) {
                val fenceId = delete[index]
                if (TextUtils.isEmpty(fenceId)) {
                    continue
                }
                // 删除多边形和文案
                if (polygons.containsKey(fenceId) || disposables.containsKey(fenceId)) {
                    polygons.remove(fenceId)
                    didiMap.removeElement(fenceId + "_polygon")
                    didiMap.removeElement(fenceId + "_dp")
                }
                val subscribe = disposables[fenceId]
                subscribe?.dispose()
            }
        }
    }

    /**
     * Returns options without an image when the point is invalid or anything throws (for example
     * Color.parseColor on a bad textColor), and addHeatInfoData then adds no marker. The overlay
     * spans five times the bitmap's pixel size, e.g. a 40x20 bitmap gives width 200 and height
     * 100.
     */
    private fun genGroundOption(area: Area?): Observable<GroundOverlayOptions> {
        if (!area!!.isPointValid) {
            return Observable.just(GroundOverlayOptions())
        }
        try {
            val options = GroundOverlayOptions()
            val text = genText(area)
            return genBitmap(area, text, Color.parseColor(area.textColor), area.textTrans).map { input ->
                options.image(BitmapDescriptorFactory.fromBitmap(input))
                    .position(area.centerLatLng, input.getWidth() * 5, input.getHeight() * 5)
                    .anchorX(0.5f)
                    .anchorY(0.5f)
                    .align(1)
                    .visible(canShowDp())
                    .clickable(false)
                options
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Observable.just(GroundOverlayOptions())
    }

    /**
     * displayType 2 uses area.text; 3 formats heatVal to one decimal plus a localized suffix, e.g.
     * 3.46 becomes "3.5" followed by the suffix; any other type gives "", which makes genBitmap
     * fall back to the icon.
     */
    private fun genText(area: Area?): String? {
        var text: String? = ""
        when (area!!.displayType) {
            2 -> text = area.text!!
            3 -> text = DecimalFormat("0.0").format(area.heatVal) + didiMap.getContext().getString(R.string.global_homepage_sft_t)
        }
        return text
    }

    /**
     * @return 大头针图片
     */
    private fun genBitmap(
        area: Area,
        text: String?,
        color: Int,
        alpha: Double
    ): Observable<Bitmap> {
        // The icon path is taken when there is no text, the parsed color is 0 (fully transparent
        // black) or alpha is not positive.
        if (TextUtils.isEmpty(text) || color == 0 || alpha <= 0) {
            return BitmapUtil2.loadBitmap(hostContext, area.icon)
                .map { input: Bitmap ->
                    val size = ScreenUtil.dpToPx(
                        if ((area.displaysize == null)) "36".toFloat() else area
                            .displaysize!!.toFloat()
                    )
                    val matrix = Matrix()
                    matrix.postScale(size / input.getWidth(), size / input.getHeight())
                    Bitmap.createBitmap(
                        input,
                        0,
                        0,
                        input.getWidth(),
                        input.getHeight(),
                        matrix,
                        true
                    )
                }
        } else {
            // Text size in sp: displaysize for type 2, falling back to 12 when it cannot be
            // parsed; every other type uses 12.
            val sp = if ((area.displayType == 2)) {
                try {
                    ((if (area.displaysize == null) "12" else (area.displaysize))!!).toFloat()
                } catch (e: Throwable) {
                    12.0f
                }
            } else {
                12.0f
            }
            // Any change in text, color, alpha or size yields a different key and a fresh
            // rendering.
            val key = text + color + alpha + sp
            var bitmap = bitmapCache[key]
            if (bitmap == null) {
                val textView = TextView(didiMap.getContext())
                textView.text = text
                textView.textSize = sp.toFloat()
                textView.setTextColor(ColorUtil.withAlpha(color, alpha))
                // The text bitmap is built synchronously, so this branch emits at once, unlike the
                // asynchronous icon load.
                bitmap = BitmapUtil2.fromView(textView)
                bitmapCache.put(key, bitmap)
            }
            return Observable.just(bitmap)
        }
    }

    /**
     * Returns null for an empty hexagon so the caller skips the fence; fill is set only when
     * fenceColor is present, and initial visibility follows isShowing.
     */
    private fun genPolygonOptions(area: Area): PolygonOptions? {
        if (area.hexagon.isEmpty()) {
            return null
        }
        val options: PolygonOptions? = PolygonOptions()
        options!!.points(area.hexagon)
        if (area.fenceColor != null) {
            options.fillColor(
                ColorUtil.parseColorWithAlpha(
                    area.fenceColor,
                    area.fenceTrans
                )
            )
        }
        options.level(0)
        options.visible(isShowing())
        return options
    }

    /**
     * fenceColor is 0 when no color is given or fenceTrans is not positive, which means keep the
     * old fill. New points yield a new options object that keeps the old visibility; otherwise the
     * passed-in object is returned, possibly with a new fill.
     */
    private fun updatePolygonOptions(options: PolygonOptions, area: Area): PolygonOptions {
        var newOptions = options
        val fenceColor: Int =
            if ((area.fenceColor != null && area.fenceTrans > 0)) ColorUtil.parseColorWithAlpha(
                area.fenceColor,
                area.fenceTrans
            ) else 0
        // 围栏经纬度发生变化
        if (!area.hexagon.isEmpty()) {
            newOptions = PolygonOptions()
            newOptions.points(area.hexagon)
            newOptions.visible(options.isVisible())
            if (fenceColor == 0) {
                newOptions.fillColor(options.getFillColor())
            } else {
                newOptions.fillColor(fenceColor)
            }
            return newOptions
        }
        // 围栏颜色发生变化
        if (fenceColor != 0) {
            // Changes the existing options object in place rather than copying it.
            newOptions.fillColor(fenceColor)
        }
        return newOptions
    }

    /**
     * Disposes the fence's previous subscription first so a late bitmap from an earlier update
     * cannot overwrite this one. The overlay keeps its old width and height and moves only when
     * the new center is a valid coordinate.
     */
    private fun modifyDpGroundOverlay(groundOverlay: GroundOverlay?, area: Area?) {
        if ((groundOverlay == null) || (area == null)) {
            return
        }
        val text = genText(area)
        try {
            disposables[area.fenceId!!]?.dispose()
            val subscribe =
                genBitmap(area, text, Color.parseColor(area.textColor), area.textTrans)
                    .subscribe({ bitmap ->
                        if (bitmap == null) {
                            return@subscribe
                        }
                        val options = groundOverlay.getOptions() as GroundOverlayOptions
                        options.image(BitmapDescriptorFactory.fromBitmap(bitmap))
                        val centerLatLng = area.centerLatLng
                        if (centerLatLng != null && GeoUtils.isValidCoordinate(
                                centerLatLng.latitude,
                                centerLatLng.longitude
                            )
                        ) {
                            options.position(area.centerLatLng, options.getWidth(), options.getHeight())
                        }
                        groundOverlay.setOptions(options)
                    }, { throwable: Throwable? -> throwable!!.printStackTrace() })
            disposables.put(area.fenceId!!, subscribe)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Only fences already in polygons are changed; ids still waiting for their marker, or never
     * added, are skipped.
     */
    private fun modifyHeatData(modify: List<Area>?) {
        if (modify != null && !modify.isEmpty()) {
            for (index in modify.indices) {
                val area = modify[index]
                if (TextUtils.isEmpty(area.fenceId)) {
                    continue
                }
                var entry: PolygonEntry<Polygon, GroundOverlay>? = null
                if (polygons.containsKey(area.fenceId)) {
                    entry = polygons[area.fenceId]
                }
                if (entry == null) {
                    continue
                }
                val polygon = entry.polygon
                val preOptions = polygon.getOptions()
                if (preOptions == null) {
                    continue
                }
                val options = updatePolygonOptions(preOptions, area)
                // When the options differ the polygon is removed and re-added under the same id;
                // if addPolygon returns null the entry keeps the old polygon object. Otherwise
                // only the fill color is applied.
                if (preOptions != options) {
                    didiMap.removeElement(area.fenceId + "_polygon")
                    // 经纬度发生了变化
                    val polygon1 = didiMap.addPolygon(area.fenceId + "_polygon", options)
                    if (polygon1 != null) {
                        entry.polygon = polygon1
                    }
                } else {
                    polygon.setFillColor(options.getFillColor())
                }
                // The marker is regenerated on every modify, even when only the fence color
                // changed.
                modifyDpGroundOverlay(entry.dp, area)
            }
        }
    }

    /**
     * Skips blank ids and ids already stored; the polygon is added at once, while the marker and
     * the entry follow when the subscription emits.
     */
    private fun addHeatInfoData(add: List<Area>?) {
        if (add != null && !add.isEmpty()) {
            for (index in add.indices) {
                val area = add[index]
                if (TextUtils.isEmpty(area.fenceId)) {
                    continue
                }
                if ((polygons.containsKey(area.fenceId))) {
                    continue
                }

                val options = genPolygonOptions(area)
                if (options == null) {
                    continue
                }
                val polygon = didiMap.addPolygon(area.fenceId + "_polygon", options)

                disposables[area.fenceId!!]?.dispose()
                val subscribe = genGroundOption(area)
                    .subscribe({ options1 ->
                        var groundOverlay: GroundOverlay? = null
                        // Options without an image mean no marker overlay, leaving the entry's dp
                        // null.
                        if (options1.getImage() != null) {
                            groundOverlay = didiMap.addGroundOverlay(area.fenceId + "_dp", options1)
                        }
                        // 围栏 & 大头针信息
                        if (polygon != null) {
                            val entry = PolygonEntry<Polygon, GroundOverlay>(polygon, groundOverlay)
                            // The entry is stored only inside the subscribe callbacks and only when
                            // addPolygon returned a polygon. Until then modifyHeatData does not see
                            // this fence (removeAreas and clear find it through disposables), and a
                            // null polygon lets the same id be added again later.
                            polygons.put(area.fenceId!!, entry)
                        }
                    }, { throwable: Throwable? ->
                        throwable!!.printStackTrace()
                        // On error the polygon is still tracked, without a marker.
                        if (polygon != null) {
                            polygons.put(area.fenceId!!, PolygonEntry<Polygon, GroundOverlay>(polygon, null))
                        }
                    })
                disposables.put(area.fenceId!!, subscribe)
            }
        }
    }

    /**
     * Walks both maps so fences whose entry was never stored, because their subscription is
     * pending or failed, also lose their map elements.
     */
    override fun clear() {
        for (fenceId in polygons.keys) {
            didiMap.removeElement(fenceId + "_polygon")
            didiMap.removeElement(fenceId + "_dp")
        }
        for (fenceId in disposables.keys) {
            val subscribe = disposables[fenceId]
            subscribe?.dispose()
            didiMap.removeElement(fenceId + "_polygon")
            didiMap.removeElement(fenceId + "_dp")
        }
        disposables.clear()
        polygons.clear()
        bitmapCache.evictAll()
    }

    override fun updateHeatData(heatData: HeatData) {
        // Locks on the class object, so updates are serialized across every instance, not only
        // this one.
        synchronized(HeatPolygonDrawer::class.java) {
            heatData.dispCenter?.let { setCenter(it.pointLatLng) }
            dpHidden = ExperimentManager.getToggle("heatmap_dp_hide_").isEnabled()
            // A reset clears before the add list is applied, so the add list then rebuilds the map
            // from empty.
            if (heatData.isReset()) {
                clear()
            }
            addHeatInfoData(heatData.add)
            removeAreas(heatData.delete)
            modifyHeatData(heatData.modify)
            refresh()
        }
    }

    /**
     * Polygons ignore isEnabled and dpHidden; markers need all the flags, matching canShowDp.
     */
    override fun refresh() {
        for (entry in polygons.values) {
            entry.polygon.setVisible(isVisible && !isPaused && !isHidden)
            entry.dp?.setVisible(isVisible && isEnabled && !isPaused && !isHidden && !dpHidden)
        }
    }

    /**
     * Gives the visibility for new marker overlays; refresh applies the same condition to existing
     * ones.
     */
    private fun canShowDp(): Boolean {
        return isVisible && isEnabled && !isPaused && !isHidden && !dpHidden
    }

    /**
     * Gives the initial visibility for new polygons and matches the polygon condition in refresh.
     */
    override fun isShowing(): Boolean {
        return isVisible && !isPaused && !isHidden
    }

    companion object
}
