/*
 * Draws fence polygons on the map and tracks them by fence id, so each fence is drawn at most
 * once. showFence turns each fence's points and colours into polygon options and adds the polygon
 * under the element name "<id>_polygon". It skips entries with a null or empty id, no points, or
 * an id already shown. clearOldFence removes every tracked polygon by that same name and empties
 * the table, after which the same ids can be drawn again. show stores a visibility flag that is
 * applied to existing polygons and to options built later.
 */
package com.didi.map.sdk.homepage.teltevex

import android.content.Context
import android.text.TextUtils
import com.didi.common.map.CommonMap
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.map.sdk.homepage.util.ColorUtil
import app.ui.util.ScreenUtil

class TelteVexFenceLayer(
    private val context: Context,
    private val map: CommonMap
) {

    companion object

    private val polygons = HashMap<String, Polygon>()
    private var visible = true

    private fun avoidCrashMapItem(mapItem: List<FenceInfo.LatLng>): List<LatLng> {
        val converted = ArrayList<LatLng>()
        for (item in mapItem) {
            converted.add(LatLng(item.lat, item.lng))
        }
        return converted
    }

    private fun buildOption(fenceInfo: FenceInfo): PolygonOptions? {
        val points = fenceInfo.mapItem
        if (points == null || points.isEmpty()) {
            return null
        }
        val option = PolygonOptions()
        option.setPoints(avoidCrashMapItem(points))
        val fenceColor = fenceInfo.fenceColor
        if (fenceColor != null) {
            option.setFillColor(ColorUtil.parseColorWithAlpha(fenceColor, fenceInfo.fenceTrans))
        }
        val frameColor = fenceInfo.frameColor
        if (frameColor != null) {
            option.setStrokeColor(ColorUtil.parseColorWithAlpha(frameColor, fenceInfo.frameTrans))
            option.setStrokeWidth(ScreenUtil.dpToPx(1.5f))
        }
        // Fill and stroke are each set only when their colour is non-null, while every option gets
        // z index 2 and the current flag, so fences drawn while hidden start hidden.
        option.setZIndex(2)
        option.setVisible(isVisible())
        return option
    }

    private fun refreshShowStatus() {
        for ((_, polygon) in polygons) {
            polygon.setVisible(visible)
        }
    }

    fun clearOldFence() {
        for ((fenceId, _) in polygons) {
            map.removeElement("${fenceId}_polygon")
        }
        polygons.clear()
    }

    fun showFence(fenceList: List<FenceInfo>?) {
        if (fenceList.isNullOrEmpty()) {
            return
        }
        for (fenceInfo in fenceList) {
            val fenceId = fenceInfo.fenceId ?: continue
            if (TextUtils.isEmpty(fenceId)) {
                continue
            }
            // 遇到已显示的围栏时跳过该围栏，继续处理列表剩余部分
            if (polygons.containsKey(fenceId)) {
                continue
            }
            val option = buildOption(fenceInfo) ?: continue
            val polygon = map.addPolygon("${fenceId}_polygon", option)
            // When addPolygon returns null the id stays untracked, so a later showFence call tries
            // that fence again.
            polygon?.let { polygons[fenceId] = it }
        }
    }

    private fun isVisible(): Boolean = visible

    fun show(visible: Boolean) {
        this.visible = visible
        refreshShowStatus()
    }
}
