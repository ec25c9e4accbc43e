/*
 * Models one heat-map fence read by Gson, keeping the vertexes and center strings as sent beside
 * hexagon and centerLatLng, which have no serialized name and hold coordinates. displayType picks
 * how the fence is labelled. The visibility and validity checks read hexagon and centerLatLng, not
 * the raw strings, so those two must be set before the checks give useful answers.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import com.didi.common.map.model.LatLng
import com.didi.map.sdk.homepage.util.ColorUtil
import com.google.gson.annotations.SerializedName
import driver.support.GeoUtils

data class Area(

        @SerializedName("fenceId")
        val fenceId:String? = null,
        @SerializedName("vertexes")
        val vertexes:String ? = null,
        @SerializedName("fenceColor")
        val fenceColor:String ? = null,
        @SerializedName("fenceTrans")
        val fenceTrans:Double = 0.0,
        @SerializedName("center")
        val center:String ? = null,
        @SerializedName("heatVal")
        val heatVal:Double = 0.0,
        @SerializedName("textColor")
        val textColor:String ? = null,
        @SerializedName("textTrans")
        val textTrans:Double = 0.0,
        @SerializedName("labelColor")
        val labelColor:String ? = null,
        @SerializedName("labelTrans")
        val labelTrans:Double = 0.0,
        @SerializedName("frameColor")
        val frameColor:String ? = null,
        @SerializedName("frameTrans")
        val frameTrans:Double = 0.0,
        @SerializedName("icon")
        val icon:String ? = null,
        @SerializedName("text")
        val text:String ? = null,
        @SerializedName("displaysize")
        val displaysize:String ? = null,
        val hexagon: List<LatLng> = ArrayList(),
        var centerLatLng: LatLng? = null

){
    companion object

    /**
     * A blank displaysize returns 3 before icon or text are read; otherwise a blank icon with text
     * "x" gives 2, icon "a" with blank text gives 1, and both non-blank give 4.
     */
    fun displayType(): Int {
        // 1 icon  2 text  3 point  4 icon and text
        if (displaysize.isNullOrBlank()) return 3
        if (icon.isNullOrBlank()) {
            if (text.isNullOrBlank()) {
                return 3
            } else {
                return 2
            }
        }
        if (icon.isNullOrBlank().not()) {
            if (text.isNullOrBlank()) {
                return 1
            }
        }
        if (icon.isNullOrBlank().not()){
            if (text.isNullOrBlank().not()){
                return 4
            }
        }
        return 3
    }

    fun isFenceVisible(): Boolean {
        // The default fenceTrans of 0.0 or an empty hexagon hides the fence even when fenceColor
        // is valid.
        return hexagon.isNotEmpty() && ColorUtil.isColorValid(fenceColor) && fenceTrans > 0
    }

    fun isFrameVisible(): Boolean {
        return hexagon.isNotEmpty() && ColorUtil.isColorValid(frameColor) && frameTrans > 0
    }

    // Only the point display type is checked; every other type counts as valid
    fun isTextLabelValid(): Boolean {
          // For type 3 this needs valid text and label colors, positive transparencies and
          // heatVal, and a non-null centerLatLng with a valid coordinate; the 0.0 fallbacks run
          // only after the null check has passed.
          return displayType() != 3 || (ColorUtil.isColorValid(textColor) && textTrans > 0 && ColorUtil.isColorValid(labelColor) && labelTrans > 0 && heatVal > 0
                  && centerLatLng != null && GeoUtils.isValidCoordinate(centerLatLng?.latitude ?: 0.0, centerLatLng?.longitude ?: 0.0))
    }

    fun isPointValid(): Boolean {
        // Looser than isTextLabelValid: textColor only has to be non-null, and labelColor is not
        // checked.
        return displayType() != 3 || (textColor != null && heatVal > 0 && textTrans > 0 && centerLatLng != null && GeoUtils.isValidCoordinate(centerLatLng!!.latitude, centerLatLng!!.longitude))
    }

}
