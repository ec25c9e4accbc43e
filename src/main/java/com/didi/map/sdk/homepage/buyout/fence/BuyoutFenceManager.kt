/*
 * Draws buyout fences as polygons on the CommonMap and keeps them keyed by fence id so they can be
 * replaced, shown or hidden. updateFences clears every drawn polygon and then builds new ones from
 * the list. Each ring of a fence becomes one polygon whose map id is the fence id plus "_polygon"
 * and its index, and clearPolygons rebuilds those same ids to remove them. Visibility is the AND
 * of three flags and is pushed to every polygon whenever a flag changes.
 */
package com.didi.map.sdk.homepage.buyout.fence

import android.content.Context
import android.text.TextUtils
import app.ui.util.ScreenUtil
import com.didi.common.map.CommonMap
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.map.sdk.homepage.util.ColorUtil

class BuyoutFenceManager(private val context: Context, private val map: CommonMap) {
    companion object {
    }

    private val polygonsHashMap: MutableMap<String, MutableList<Polygon>> = HashMap()
    private var visible = true
    private var fenceHidden = false
    private var naviBusy = false

    /**
     * A null list gives an empty result; every entry must be non-null because of the !!.
     */
    private fun getLatLngList(points: List<BuyoutFenceModel.FencePoint?>?): ArrayList<LatLng?>? {
        val latLngList = ArrayList<LatLng?>()
        points?.let { p ->
            for (point in p) {
                val latLng = LatLng(point!!.lat, point.lng)
                latLngList.add(latLng)
            }
        }
        return latLngList
    }

    /**
     * Returns null when the fence has no rings, so addFences stores nothing for it; fill and
     * stroke are set only when their colour is present, and the 1.5 dp stroke width is set only
     * together with a frame colour.
     */
    private fun getPolygon(fenceItem: BuyoutFenceModel.FenceItem): MutableList<Polygon>? {
        if (fenceItem.mapItem == null || fenceItem.mapItem!!.isEmpty()) {
            return null
        }
        val polygons = ArrayList<Polygon>()
        fenceItem.mapItem?.forEachIndexed { index, items ->
            val polygonOptions = PolygonOptions()
            polygonOptions.addAll(getLatLngList(items))
            if (fenceItem.fenceColor != null) {
                val fillColor = ColorUtil.parseColorWithAlpha(
                    fenceItem.fenceColor,
                    fenceItem.fenceTrans)
                polygonOptions.fillColor(fillColor)
            }
            if (fenceItem.frameColor != null) {
                val strokeColor = ColorUtil.parseColorWithAlpha(
                    fenceItem.frameColor,
                    fenceItem.frameTrans)
                polygonOptions.strokeColor(strokeColor)
                polygonOptions.strokeWidth(ScreenUtil.dpToPx(1.5f))
            }
            polygonOptions.zIndex(0)
            polygonOptions.visible(isVisible())
            val polygon = map.addPolygon(
                fenceItem.fenceId!! + "_polygon" + index, polygonOptions)
            if (polygon != null) polygons.add(polygon)
        }
        return polygons
    }

    private fun addFences(fences: List<BuyoutFenceModel.FenceItem>?) {
        if (fences.isNullOrEmpty()) return
        fences.forEach {
            val fenceId = it.fenceId
            if (TextUtils.isEmpty(fenceId)) {
                return@forEach
            }
            if (polygonsHashMap.containsKey(fenceId)) {
                // This skips only this item: a repeated id does not stop later fences in the
                // list from being added.
                return@forEach
            }
            val polygons = getPolygon(it)
            if (polygons != null) polygonsHashMap[fenceId!!] = polygons
        }
    }

    /**
     * Example: visible true and naviBusy true gives false, so a busy navigation state hides the
     * fences even while the layer is switched on.
     */
    private fun isVisible(): Boolean {
        return visible && !fenceHidden && !naviBusy
    }

    private fun applyFenceVisible() {
        polygonsHashMap.forEach {
            it.value.forEach { polygon ->
                polygon.setVisible(isVisible())
            }
        }
    }

    /**
     * Example: fence "A" with two polygons removes "A_polygon0" and "A_polygon1" from the map.
     */
    fun clearPolygons() {
        polygonsHashMap.forEach {
            it.value.forEachIndexed { index, _ ->
                val id = it.key + "_polygon" + index
                map.removeElement(id)
            }
            it.value.clear()
        }
        polygonsHashMap.clear()
    }

    fun setBusy(busy: Boolean) {
        this.naviBusy = busy
        applyFenceVisible()
    }

    fun updateFences(fences: List<BuyoutFenceModel.FenceItem>?) {
        if (fences == null) return
        // The lock is the class object, so updates from any instance of this manager run one at a
        // time.
        synchronized(BuyoutFenceManager::class.java) {
            clearPolygons()
            addFences(fences)
            applyFenceVisible()
        }
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        applyFenceVisible()
    }
}
