/*
 * Draws each heat area as up to three map elements, a filled polygon, an outline line and a label
 * marker, each tagged with the area's fenceId plus a fixed suffix. updateHeatData drives the flow
 * under a class-wide lock: an optional reset through clear, then adds, deletes, modifications and
 * a visibility refresh. areaLayers holds the elements already recorded per id, while labelTasks
 * holds the subscription that builds each label icon, so both maps must be cleared together. A
 * label bitmap is either a scaled image icon or a rendered rounded text badge, and only the badges
 * are kept in iconCache.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.LruCache
import android.widget.TextView
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.LineOptions
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.common.map.model.Polyline
import com.didi.map.sdk.homepage.util.BitmapUtil2
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import display.dpToPx
import driver.support.GeoUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat

class HeatMixDrawer(private val context: Context, private val map: CommonMap) : HeatDrawer(context, map) {

    /**
     * LruCache counts entries here because sizeOf is not overridden, so at most 10 text badges are
     * kept, keyed by text, colors and size.
     */
    private val iconCache: LruCache<String, Bitmap> = LruCache(10)

    /**
     * An entry appears only after the label subscription in addHeatInfoData has delivered or
     * failed.
     */
    private val areaLayers: MutableMap<String, AreaLayers> = hashMapOf()
    /**
     * removeLayers disposes entries without removing them, so only clear empties this map.
     */
    private val labelTasks: MutableMap<String, Disposable> = hashMapOf()
    /**
     * Only label visibility in refresh reads this flag; polygons and lines ignore it.
     */
    private var enabled = true

    private var center2: LatLng? = null

    /**
     * A recorded id loses all three elements. An id with only a pending label task already has its
     * polygon and line drawn, so those two are removed.
     */
    private fun removeLayers(ids: List<String?>?) {
        // A null or empty list does nothing, and empty ids are skipped.
        ids?.takeIf { it.isNotEmpty() }?.forEach { id ->
            if (TextUtils.isEmpty(id)) {
                return@forEach
            }
            if (areaLayers.containsKey(id)) {
                areaLayers.remove(id)
                map.removeElement(id + POLYGON_SUFFIX)
                map.removeElement(id + LINE_SUFFIX)
                map.removeElement(id + LABEL_SUFFIX)
            } else if (labelTasks.containsKey(id)) {
                map.removeElement(id + POLYGON_SUFFIX)
                map.removeElement(id + LINE_SUFFIX)
            }
            // Disposing keeps a pending label callback from adding a marker and re-recording the
            // area after its shapes were removed.
            labelTasks[id]?.dispose()
        }
    }

    /**
     * Type 2 gives the area's own text, and type 3 gives heatVal with one decimal plus the
     * localized heat suffix, so 1.26 gives "1.3". Any other type gives an empty string, which
     * genIcon draws as an image icon.
     */
    private fun getLabelText(area: Area): String {
        return when (area.displayType()) {
            // A text-type area with null text throws here. The try blocks in genMarkerOption and
            // modifyLabelMarker catch it, so no label is built.
            LABEL_TYPE_TEXT -> area.text!!
            LABEL_TYPE_VALUE -> {
                DecimalFormat("0.0").format(area.heatVal) + map.getContext().getString(
                    R.string.map_polygon_heat_value
                )
            }
            else -> ""
        }
    }

    // A blank text means the label shows the area's icon instead of a text badge
    private fun genIcon(area: Area, text: String, textColor: Int, bgColor: Int): Observable<Bitmap> {
        return if (text.isBlank()) {
            BitmapUtil2.loadBitmap(context, area.icon).map { bitmap ->
                val sizeMarker = area.displaysize ?: "36"

                // displaysize is read as dp and defaults to 36. A non-numeric value throws inside
                // map and reaches the subscriber's error callback.
                val size = sizeMarker.toFloat().dpToPx.toFloat()

                val matrix = Matrix()
                // The image is scaled to a square whatever its aspect ratio. At density 2, 36dp is
                // 72px, so a 72x48 bitmap gets factors 1.0 and 1.5.
                matrix.postScale(size / bitmap.width, size / bitmap.height)
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } else {
            // Badge text defaults to 12sp. Only text-type labels read displaysize, and a
            // non-numeric value keeps 12.
            var textSize = 12f
            if (area.displayType() == LABEL_TYPE_TEXT) {
                kotlin.runCatching {
                    textSize = (area.displaysize ?: "12").toFloat()
                }
            }

            // The key combines every input that changes the rendered badge, so a changed color or
            // size draws a new bitmap.
            val key = text + textColor + bgColor + textSize
            var bitmap = iconCache[key]
            if (bitmap == null) {
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.RECTANGLE
                // A radius far larger than half the badge height gives the badge fully rounded
                // ends.
                shape.cornerRadius = 999f
                AssitHookUtil.setColor(shape, bgColor)

                val label = TextView(map.getContext())
                label.text = text
                label.textSize = textSize
                label.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                label.setPadding(6f.dpToPx, 1f.dpToPx, 6f.dpToPx, 1f.dpToPx)
                label.setTextColor(textColor)

                label.setBackgroundDrawable(shape)

                bitmap = BitmapUtil2.viewToBitmap(label)
                iconCache.put(key, bitmap)
            }

            // Both cached and newly rendered badges are emitted with just, without loading
            // anything.
            Observable.just(bitmap)
        }
    }

    /**
     * A null result means addHeatInfoData draws no line. Without frameColor the LineOptions
     * default color stays, and visibility is only the state at creation until refresh runs.
     */
    private fun createLineOption(area: Area): LineOptions? {
        if (!area.isFrameVisible) {
            return null
        }
        return LineOptions().apply {
            points(area.hexagon)
            area.frameColor?.let { color(ColorUtil.parseColorWithAlpha(area.frameColor, area.frameTrans)) }
            zIndex(0)
            width(1.5f.dpToPx.toFloat())
            visible(isShowing())
        }
    }

    /**
     * An invalid label yields options without an icon, which addHeatInfoData reads as "no marker".
     * The try only catches errors thrown while the Observable is built, not errors raised inside
     * the image branch's map.
     */
    private fun genMarkerOption(area: Area): Observable<MarkerOptions2> {
        if (!area.isTextLabelValid) {
            return Observable.just(MarkerOptions2())
        }

        return try {
            val options = MarkerOptions2()
            val text = getLabelText(area)
            val textColor = ColorUtil.parseColorWithAlpha(area.textColor, area.textTrans)
            val labelColor = ColorUtil.parseColorWithAlpha(area.labelColor, area.labelTrans)

            genIcon(area, text, textColor, labelColor)
                    .map { bitmap ->
                        options
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .position(area.centerLatLng)
                                .anchor(0.5f, 0.5f)
                                .zIndex(1)
                                .visible(isVisibleNow)
                                .clickable(false)
                        options
                    }
        } catch (e: Exception) {
            e.printStackTrace()
            Observable.just(MarkerOptions2())
        }
    }

    /**
     * A null result means no polygon is drawn. The fill color is set only when fenceColor is
     * present.
     */
    private fun createPolygonOption(area: Area): PolygonOptions? {
        if (!area.isFenceVisible) {
            return null
        }
        return PolygonOptions().apply {
            points(area.hexagon)
            area.fenceColor?.let { fillColor(ColorUtil.parseColorWithAlpha(area.fenceColor, area.fenceTrans)) }
            zIndex(0)
            visible(isShowing())
        }
    }

    /**
     * With a new hexagon this returns fresh options with the new points, the old visibility, and
     * the new color or else the old one. Without points it recolors the old options in place and
     * returns that same object. A merged color of 0 means "keep the old color".
     */
    private fun mergeLineOption(lineOptions: LineOptions, area: Area): LineOptions {
        val mixInnerColor = if (ColorUtil.isColorValid(area.frameColor) && area.frameTrans > 0) {
            ColorUtil.parseColorWithAlpha(area.frameColor, area.frameTrans)
        } else {
            0
        }

        return if (!area.hexagon.isEmpty()) {
            LineOptions().apply {
                points(area.hexagon)
                if (mixInnerColor != 0) {
                    color(mixInnerColor)
                } else {
                    color(lineOptions.getColor())
                }
                zIndex(0)
                width(1.5f.dpToPx.toFloat())
                visible(lineOptions.isVisible())
            }
        } else {
            if (mixInnerColor != 0)
                lineOptions.color(mixInnerColor)
            lineOptions
        }
    }

    /**
     * Works like mergeLineOption, but for the fence fill color and fenceTrans.
     */
    private fun mergePolygonOption(polygonOptions: PolygonOptions, area: Area): PolygonOptions {
        var mixInnerColor = if (area.fenceColor != null && area.fenceTrans > 0) {
            ColorUtil.parseColorWithAlpha(area.fenceColor, area.fenceTrans)
        } else {
            0
        }
        return if (!area.hexagon.isEmpty()) {
            PolygonOptions().apply {
                points(area.hexagon)
                if (mixInnerColor != 0) {
                    fillColor(mixInnerColor)
                } else {
                    fillColor(polygonOptions.getFillColor())
                }
                zIndex(0)
                visible(polygonOptions.isVisible())
            }
        } else {
            if (mixInnerColor != 0)
                polygonOptions.fillColor(mixInnerColor)
            polygonOptions
        }
    }

    /**
     * Only areas already in areaLayers are touched, so a modification for an add whose label
     * callback has not run yet is dropped.
     */
    private fun updateAreas(modify: MutableList<Area>?) {
        modify?.takeIf { it.isNotEmpty() }?.forEach { area ->
            if (TextUtils.isEmpty(area.fenceId) || !areaLayers.containsKey(area.fenceId)) {
                return@forEach
            }

            val layers = areaLayers[area.fenceId]
            if (layers == null) {
                return@forEach
            }

            val polygon = layers.polygon
            if (polygon != null && polygon.getOptions() != null) {
                val oldPolygonOption = polygon.getOptions()!!
                val polygonOptions = mergePolygonOption(oldPolygonOption, area)
                // Options that differ from the old ones carry new points, so the element is
                // removed and redrawn under the same tag. Otherwise only the live element's color
                // is set.
                if (oldPolygonOption != polygonOptions) {
                    map.removeElement(area.fenceId!! + POLYGON_SUFFIX)
                    map.addPolygon(area.fenceId!! + POLYGON_SUFFIX, polygonOptions)?.let { polygon ->
                        layers.polygon = polygon
                    }
                } else {
                    polygon.setFillColor(polygonOptions.getFillColor())
                }
            }
            val line = layers.line
            // The type check also rules out null options.
            if (line != null && line.getOptions() is LineOptions) {
                val oldLineOption = line.getOptions() as LineOptions
                val lineOptions = mergeLineOption(oldLineOption, area)
                if (oldLineOption != lineOptions) {
                    map.removeElement(area.fenceId!! + LINE_SUFFIX)
                    map.addLine(area.fenceId!! + LINE_SUFFIX, lineOptions)?.let { polyline ->
                        layers.line = polyline
                    }
                } else {
                    line.setColor(lineOptions.getColor())
                }
            }
            // The label is updated even when the area has no polygon or line.
            modifyLabelMarker(layers.label, area)
        }
    }

    /**
     * Only an existing marker is changed, so an area added without a label never gets one here. An
     * invalid new label leaves the old icon untouched.
     */
    private fun modifyLabelMarker(label: Marker?, area: Area?) {
        if (label?.getOptions() == null || area == null || !area.isTextLabelValid) {
            return
        }

        try {
            val text = getLabelText(area)
            val textColor = ColorUtil.parseColorWithAlpha(area.textColor, area.textTrans)
            val markerInnerColor = ColorUtil.parseColorWithAlpha(area.labelColor, area.labelTrans)

            var disposable = labelTasks[area.fenceId!!]
            // Cancelling the earlier task keeps an older icon result from landing after a newer
            // one.
            disposable?.dispose()

            disposable = genIcon(area, text, textColor, markerInnerColor)
                    .subscribe({ bitmap ->
                        if (bitmap == null) return@subscribe

                        val options = label.getOptions()
                        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))

                        // The marker moves only when the new center is present and a valid
                        // coordinate; otherwise it keeps its old position.
                        if (area.centerLatLng != null && GeoUtils.isValidCoordinate(
                                area.centerLatLng!!.latitude, area.centerLatLng!!.longitude)) {
                            options.position(area.centerLatLng)
                        }

                        label.setOptions(options)
                    }, { throwable -> throwable.printStackTrace() })
            // fenceId is non-empty here because updateAreas checked it before calling.
            labelTasks[area.fenceId!!] = disposable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skips empty ids, ids already recorded, and areas showing neither fence nor frame, so a
     * label-only area is never drawn. The polygon and line are added at once, while the marker and
     * the record come from the subscription.
     */
    private fun addHeatInfoData(data: MutableList<Area>?) {
        data?.takeIf { it.isNotEmpty() }?.forEach { area ->
            if (TextUtils.isEmpty(area.fenceId) || areaLayers.containsKey(area.fenceId)
            ) {
                return@forEach
            }

            if (!area.isFenceVisible && !area.isFrameVisible) return@forEach

            var polygon: Polygon? = null
            val polygonOption = createPolygonOption(area)
            polygonOption?.let {
                polygon = map.addPolygon(area.fenceId!! + POLYGON_SUFFIX, polygonOption)
            }
            var line: Polyline? = null
            val polylineOption = createLineOption(area)
            polylineOption?.let {
                line = map.addLine(area.fenceId!! + LINE_SUFFIX, polylineOption)
            }

            // A second add for the same id, made before the first callback ran, cancels the first
            // so only the latest add records the area.
            labelTasks[area.fenceId!!]?.dispose()

            val disposable = genMarkerOption(area)
                    .subscribe({ markerOption ->
                        val label = if (markerOption.getIcon() != null) {
                            map.addMarker(area.fenceId!! + LABEL_SUFFIX, markerOption)
                        } else {
                            null
                        }
                        // An area is recorded in areaLayers only when this callback or the error
                        // callback runs. Until then, removeLayers and updateAreas do not see it,
                        // and a repeated add for the same id is not skipped.
                        areaLayers[area.fenceId!!] = AreaLayers(polygon, line, label)
                    }) { throwable ->
                        throwable.printStackTrace()
                        // On failure the polygon and line stay and the area is recorded without a
                        // label, so modifyLabelMarker later skips it.
                        areaLayers[area.fenceId!!] = AreaLayers(polygon, line, null)
                    }


            labelTasks[area.fenceId!!] = disposable
        }
    }

    /**
     * Removes every recorded area's three elements, then the shapes of pending adds. It disposes
     * all tasks, empties both maps and drops every cached badge.
     */
    override fun clear() {
        areaLayers.forEach { (id, _) ->
            map.removeElement(id + POLYGON_SUFFIX)
            map.removeElement(id + LINE_SUFFIX)
            map.removeElement(id + LABEL_SUFFIX)
        }

        labelTasks.forEach { entry ->
            // An add whose marker callback has not run yet already has its polygon and line drawn.
            if (!areaLayers.containsKey(entry.key)) {
                map.removeElement(entry.key + POLYGON_SUFFIX)
                map.removeElement(entry.key + LINE_SUFFIX)
            }
            val task = labelTasks[entry.key]
            task?.dispose()
        }
        labelTasks.clear()
        areaLayers.clear()
        iconCache.evictAll()
    }

    override fun updateHeatData(heatData: HeatData) {
        // The lock is on the class object, so updates from every instance run one at a time. A
        // reset clears before the adds so the batch starts empty.
        synchronized(HeatMixDrawer::class.java) {
            if (heatData.dispCenter != null) {
                center2 = heatData.dispCenter!!.pointLatLng
            }
            if (heatData.isReset) {
                clear()
            }
            addHeatInfoData(heatData.add)
            // Deletes run after adds, so an id added and deleted in one batch is removed through
            // whichever branch of removeLayers matches its label state.
            removeLayers(heatData.delete)
            updateAreas(heatData.modify)
            // Visibility is applied last, to every area recorded so far.
            refresh()
        }
    }

    /**
     * Polygons and lines show when the drawer is visible and not hidden, and labels also need
     * enabled. Areas still waiting for their label callback keep the visibility set at creation.
     */
    override fun refresh() {
        areaLayers.forEach {
            val layer = it.value
            layer.polygon?.setVisible(isVisible && !isHidden)
            layer.line?.setVisible(isVisible && !isHidden)
            layer.label?.setVisible(isVisible && enabled && !isHidden)
        }
    }

    override fun isShowing(): Boolean {
        return isVisible && !isHidden
    }

    /**
     * polygon and line are vars because updateAreas swaps in redrawn elements. The label marker is
     * changed in place by modifyLabelMarker.
     */
    inner class AreaLayers(var polygon: Polygon?, var line: Polyline?, val label: Marker?)

    private val isVisibleNow: Boolean
        get() = isVisible && !isHidden

    companion object {
        // Tag suffixes of the map elements drawn for one area
        private const val POLYGON_SUFFIX = "_polygon_mix"
        private const val LINE_SUFFIX = "_line_mix"
        private const val LABEL_SUFFIX = "_label_mix"

        /**
         * displayType codes for text labels and heat-value labels; other types show an image icon.
         */
        private const val LABEL_TYPE_TEXT = 2
        private const val LABEL_TYPE_VALUE = 3
    }

}
