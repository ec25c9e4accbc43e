/*
 * Draws heat-map fences on a CommonMap as a filled polygon, an outline and a bitmap label per
 * fence id, and keeps them in step with incremental HeatData batches. updateHeatData applies each
 * batch under a class-wide lock in a fixed order: optional clear, add, delete, modify, then a
 * visibility refresh. Map elements are addressed by the fence id plus a "_polygon_mix",
 * "_line_mix" or "_label_mix" suffix, so removal needs only the id. areaHolders records what was
 * drawn for each fence, and labelSubscriptions tracks the asynchronous label bitmap work; a fence
 * enters areaHolders only after its label work emits or fails.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.LruCache
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.LineOptions
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.common.map.model.Polyline
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.MapElementSetUtil
import driver.support.GeoUtils
import app.ui.util.ScreenUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class HeatMixDrawerNew(private val context: Context, private val map: CommonMap) : HeatDrawer(context, map) {
    private var labelEnabled = true
    private var centerLatLng: LatLng? = null
    /**
     * Shared with MapElementSetUtil when rendering label bitmaps; with LruCache's default sizeOf
     * each entry counts as one, so at most 10 bitmaps are kept, and clear() evicts them all.
     */
    private val bitmapCache= LruCache<String, Bitmap>(10)
    /**
     * Fence id to the elements drawn for it; membership decides whether add skips a fence, modify
     * applies to it and remove cleans it up.
     */
    private val areaHolders=HashMap<String, AreaElements>()
    /**
     * Fence id to its latest label bitmap subscription; an older one is disposed before a new one
     * is stored, so only the newest callback runs.
     */
    private val labelSubscriptions=HashMap<String, Disposable>()

    /**
     * Returns null when the frame is hidden, so no outline is added. Without frameColor the line
     * keeps the LineOptions default color; width is 2.2dp in pixels and initial visibility follows
     * isShowing.
     */
    private fun genLineOption(area: Area): LineOptions? {
        if (!area.isFrameVisible()) {
            return null
        }
        val lineOptions = LineOptions()
        lineOptions.points(area.hexagon)
        if (area.frameColor != null) {
            lineOptions.color(
                ColorUtil.parseColorWithAlpha(area.frameColor, area.frameTrans)
            )
        }
        lineOptions.zIndex(0)
        lineOptions.width(ScreenUtil.dpToPx(2.2f))
        lineOptions.visible(isShowing)
        return lineOptions
    }

    /**
     * Always returns an observable: an empty MarkerOptions2 when the label is invalid or building
     * the bitmap stream throws, otherwise options centred on the area with the rendered bitmap,
     * zIndex 1 so the label draws above the polygon and line at 0. The caller tells the two apart
     * by whether an icon is set.
     */
    private fun genMarkerOption(area: Area): Observable<MarkerOptions2> {
        if (!area.isTextLabelValid()) {
            return Observable.just(MarkerOptions2())
        }
        val markerOptions: MarkerOptions2
        try {
            markerOptions = MarkerOptions2()
            return MapElementSetUtil.genBaseMapIconViewBitmap(area, context, bitmapCache).map<MarkerOptions2> { bitmap ->
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(area.centerLatLng)
                    .anchor(0.5f, 0.5f)
                    .zIndex(1)
                    .visible(displayable)
                    .clickable(false)
                markerOptions
            }
        }catch (exp:Exception){
            exp.printStackTrace()
        }
        return Observable.just(MarkerOptions2());
    }

    private fun genPolygonOption(area: Area): PolygonOptions? {
        if (!area.isFenceVisible()) {
            return null
        }
        val polygonOptions = PolygonOptions()
        polygonOptions.points(area.hexagon)
        if (area.fenceColor != null) {
            polygonOptions.fillColor(
                ColorUtil.parseColorWithAlpha(area.fenceColor, area.fenceTrans)
            )
        }
        polygonOptions.zIndex(0)
        polygonOptions.visible(isShowing)
        return polygonOptions
    }

    /**
     * A color of 0 means no new color: it stays 0 when frameColor is invalid or frameTrans is 0 or
     * less, so frameTrans = 0 keeps the current line color. A non-empty hexagon yields a new
     * LineOptions carrying the old visibility; an empty one recolors and returns the given
     * options, which the caller treats as no geometry change.
     */
    private fun updateLineOption(lineOptions: LineOptions, area: Area): LineOptions {
        var lineColor = 0
        if (ColorUtil.isColorValid(area.frameColor) && area.frameTrans > 0) {
            lineColor = ColorUtil.parseColorWithAlpha(area.frameColor, area.frameTrans)
        }
        if (area.hexagon.isNotEmpty()) {
            val result = LineOptions()
            result.points(area.hexagon)
            if (lineColor != 0) {
                result.color(lineColor)
            } else {
                result.color(lineOptions.getColor())
            }
            result.zIndex(0)
            result.width(ScreenUtil.dpToPx(2.2f))
            result.visible(lineOptions.isVisible())
            return result
        } else {
            if (lineColor != 0) {
                lineOptions.color(lineColor)
            }
        }
        return lineOptions
    }

    /**
     * Same rule as updateLineOption for the fill, except the color is only checked for null rather
     * than validated; an empty hexagon returns the given options so the caller only updates the
     * fill color.
     */
    private fun updatePolygonOption(
        polygonOptions: PolygonOptions,
        area: Area
    ): PolygonOptions {
        var fillColor = 0
        if (area.fenceColor != null && area.fenceTrans > 0) {
            fillColor = ColorUtil.parseColorWithAlpha(area.fenceColor, area.fenceTrans)
        }
        if (area.hexagon.isNotEmpty()) {
            val result = PolygonOptions()
            result.points(area.hexagon)
            if (fillColor != 0) {
                result.fillColor(fillColor)
            } else {
                result.fillColor(polygonOptions.getFillColor())
            }
            result.zIndex(0)
            result.visible(polygonOptions.isVisible())
            return result
        } else {
            if (fillColor != 0) {
                polygonOptions.fillColor(fillColor)
            }
        }
        return polygonOptions
    }

    /**
     * 刷新area
     */
    private fun updateHeatElements(areas: List<Area>?) {
        if (areas.isNullOrEmpty()) {
            return
        }
        for (area in areas) {
            val fenceId = area.fenceId
            // Only recorded fences are modified; a fence whose label work has not finished is not
            // yet in areaHolders and is skipped.
            if (TextUtils.isEmpty(fenceId) || !areaHolders.containsKey(fenceId)) {
                continue
            }
            val areaElements = areaHolders[fenceId] ?:continue

            // 更新polygon
            if (areaElements.polygon != null && areaElements.polygon!!.getOptions() != null) {
                val polygonOptions1 = areaElements.polygon!!.getOptions()!!
                val updatePolygonOption = updatePolygonOption(polygonOptions1, area)
                // A different options object means new geometry, so the polygon is removed and
                // re-added under the same id; otherwise only the fill color is set in place.
                if (polygonOptions1 != updatePolygonOption) {
                    map.remove(
                        fenceId!! + "_polygon_mix"
                    )
                    val polygon = map.addPolygon(
                        fenceId + "_polygon_mix",
                        updatePolygonOption
                    )
                    if (polygon != null) {
                        areaElements.polygon = polygon
                    }
                } else {
                    areaElements.polygon!!.setFillColor(updatePolygonOption.getFillColor())
                }
            }


            // 更新line
            if (areaElements.line != null && areaElements.line!!.getOptions() is LineOptions) {
                val lineOptions: LineOptions = areaElements.line?.getOptions() as LineOptions
                val option = updateLineOption(lineOptions, area)
                // Same replace-or-recolor choice as for the polygon, keyed by the line id.
                if (lineOptions != option) {
                    map.remove(
                        fenceId!! + "_line_mix"
                    )
                    val line = map.addLine(
                        fenceId + "_line_mix",
                        option
                    )
                    if (line != null) {
                        areaElements.line = line
                    }
                } else {
                    areaElements.line!!.setColor(option.getColor())
                }
            }


            // 更新label
            modifyLabelMarker(areaElements.label, area)
        }
    }

    /**
     * Only updates a label that already exists; fences recorded without a label never get one
     * here. When the bitmap arrives the icon is swapped, the position moves to the area's center
     * only if that coordinate is valid, and the options are written back with setOptions.
     */
    private fun modifyLabelMarker(marker: Marker?, area: Area?) {
        if (marker == null || marker.getOptions() == null) {
            return
        }
        try {
            if (area != null && area.isTextLabelValid()) {
                // Disposing the previous subscription stops an earlier, slower bitmap from
                // overwriting a newer one.
                val oldSubs=labelSubscriptions[area.fenceId!!]
                oldSubs?.dispose()
                val subscription= MapElementSetUtil.genBaseMapIconViewBitmap(
                    area,
                    context,bitmapCache
                ).subscribe({ bitmap: Bitmap? ->
                    if (bitmap == null) {
                        // A null bitmap leaves the marker unchanged.
                        return@subscribe
                    }
                    val markerOptions = marker.getOptions()
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    // 重置label position
                    if (area.centerLatLng != null && GeoUtils.isValidCoordinate(
                            area.centerLatLng!!.latitude, area.centerLatLng!!.longitude)) {
                        markerOptions.position(area.centerLatLng)
                    }
                    marker.setOptions(markerOptions)
                }, { throwable -> throwable.printStackTrace() })
                labelSubscriptions[area.fenceId!!]=subscription
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * 添加区域
     */
    private fun addHeatInfoData(areas: List<Area>?) {
        if (areas.isNullOrEmpty()) {
            return
        }

        for (area in areas) {
            val fenceId = area.fenceId
            // Fences already recorded are not redrawn; changes to them go through the modify list.
            if (TextUtils.isEmpty(fenceId) || areaHolders.containsKey(fenceId)) {
                continue
            }
            // A fence with neither fill nor outline is not drawn at all, even if it has a valid
            // label.
            if (!area.isFenceVisible() && !area.isFrameVisible()) {
                continue
            }

            // 生成围栏
            var polygon: Polygon? = null
            // Polygon and line are added to the map right away, before the label is ready.
            val polygonOption = genPolygonOption(area)
            if (polygonOption != null) {
                polygon = map.addPolygon(
                    "${fenceId!!}"+"_polygon_mix", polygonOption
                )
            }

            // 生成边线
            var line: Polyline? = null
            val lineOption = genLineOption(area)
            if (lineOption != null) {
                line = map.addLine(
                    "${fenceId!!}"+"_line_mix", lineOption
                )
            }
            // Cancels any label work still pending for this fence id before the new subscription
            // replaces it.
            labelSubscriptions[fenceId!!]?.dispose();
            labelSubscriptions[fenceId] = genMarkerOption(area).subscribe({ option ->
                // 生成label
                var label: Marker? = null
                // The empty MarkerOptions2 from genMarkerOption carries no icon, so no label is
                // added.
                if (option.getIcon()!=null){
                    label= map.addMarker("$fenceId"+"_label_mix", option)
                }

                // The area is recorded only when the label observable emits or fails, so until
                // then later modify entries for this fence are skipped.
                areaHolders[fenceId] = AreaElements(polygon, line, label)
            }, { throwable ->
                throwable.printStackTrace()
                // On failure the fence is still recorded with its polygon and line, so later
                // removes and modifies reach it.
                areaHolders[fenceId] = AreaElements(polygon, line, null)
            })
        }
    }

    /**
     * 移除区域
     */
    private fun removeHeatInfoData(areas: List<String?>?) {
        if (areas.isNullOrEmpty()) {
            return
        }

        for (fenceId in areas) {
            if (TextUtils.isEmpty(fenceId)) {
                continue
            }
            // Dropping the holder and removing all three suffixed ids takes the fence's elements
            // off the map.
            if (areaHolders.containsKey(fenceId)) {
                areaHolders.remove(fenceId)
                map.remove(
                    "$fenceId"+"_polygon_mix"
                )
                map.remove(
                    "$fenceId"+"_line_mix"
                )
                map.remove(
                    "$fenceId"+"_label_mix"
                )
            }
            // A live subscription with no holder covers a fence whose label has not arrived yet;
            // its polygon and line are already on the map, so they are removed by id, and
            // disposing the subscription keeps the callback from recording the fence.
            val pending = labelSubscriptions[fenceId]
            if (pending != null && !pending.isDisposed && !areaHolders.containsKey(fenceId)) {
                map.remove("$fenceId"+"_polygon_mix")
                map.remove("$fenceId"+"_line_mix")
            }
            labelSubscriptions[fenceId]?.dispose()
        }


    }

    /**
     * The holder check in the second loop runs before areaHolders is cleared, so polygons and
     * lines of fences still waiting for their label are also removed.
     */
    override fun clear() {
        for (subEntry in areaHolders) {
            val key = subEntry.key
            map.remove(
                "$key"+"_polygon_mix"
            )
            map.remove(
                "$key"+"_line_mix"
            )
            map.remove(
                "$key"+"_label_mix"
            )
        }
        for (subEntry in labelSubscriptions) {
            val key = subEntry.key
            if (!subEntry.value.isDisposed && !areaHolders.containsKey(key)) {
                map.remove("$key"+"_polygon_mix")
                map.remove("$key"+"_line_mix")
            }
            labelSubscriptions[key]?.dispose()
        }
        labelSubscriptions.clear()
        areaHolders.clear()
        bitmapCache.evictAll();
    }
    override fun updateHeatData(heatData: HeatData) {
        // Locks on the class object, so batches from any instance apply one at a time. Deletes run
        // after adds, so an id in both lists is drawn and then removed; modifies run last and
        // reach only recorded fences.
        synchronized(HeatMixDrawerNew::class.java) {
            if (heatData.dispCenter != null) {
                centerLatLng = heatData.dispCenter!!.pointLatLng
            }
            // reset empties everything before this batch's adds are applied.
            if (heatData.reset) {
                clear()
            }
            addHeatInfoData(heatData.add)
            removeHeatInfoData(heatData.delete)
            updateHeatElements(heatData.modify)
            refresh()
        }
    }

    /**
     * Polygon and outline follow visibility and hidden state; labels also need labelEnabled. Only
     * recorded fences are touched, so elements whose label work is pending keep their
     * creation-time visibility.
     */
    override fun refresh() {
        for (set in areaHolders) {
            val value = set.value
            val show = isVisible && !isHidden
            value.polygon?.setVisible(show)
            value.line?.setVisible(show)
            value.label?.setVisible(isVisible && labelEnabled && !isHidden)
        }
    }

    /**
     * Same rule as isShowing; sets the initial visibility of new labels.
     */
    private val displayable: Boolean
        get() = isVisible && !isHidden
    override val isShowing: Boolean
        get() {
            return isVisible && !isHidden
        }

    /**
     * Polygon and line are replaced when a modify changes geometry; the label marker is only
     * updated in place.
     */
    inner class AreaElements constructor(
        var polygon: Polygon?,
        var line: Polyline?,
        val label: Marker?
    )
}
