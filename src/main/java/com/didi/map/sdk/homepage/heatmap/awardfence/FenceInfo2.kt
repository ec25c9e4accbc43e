/*
 * Holds one award fence as parsed by Gson: an id, award, center, polygon and style, plus points,
 * shown and progress state. Two fences are equal only when they are the same instance, or when
 * areaId, awardInfo and fenceStyle are all non-null and equal. hashCode uses areaId alone, which
 * fits that rule.
 */
package com.didi.map.sdk.homepage.heatmap.awardfence

import android.text.TextUtils
import com.didi.common.map.model.LatLng
import com.google.gson.annotations.SerializedName
import java.util.Arrays

/**
 * 数据格式
 */
data class FenceInfo2(
    @SerializedName("area_id")
    var areaId: String? = null,//该栅栏的唯一标识
    @SerializedName("award_info")
    var awardInfo: AwardInfo? = null,
    @SerializedName("center")
    var center: DoubleArray? = null,  //顺序:经度，纬度
    @SerializedName("polygon")
    var polygon: Array<DoubleArray>? = null, //每个元素的顺序:经度，纬度
    @SerializedName("fence_style")
    var fenceStyle: FenceStyle? = null,
) : Cloneable {
    /**
     * 坐标点
     */
    val points: MutableList<LatLng> = mutableListOf()

    /**
     * 是否展示过
     */
    var shown: Boolean = false

    /**
     * 进度
     */
    var progress: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (other !is FenceInfo2) return false
        if (this === other) return true
        return areaId?.let { it == other.areaId }
            ?.and(awardInfo?.let { it == other.awardInfo } ?: false)
            ?.and(fenceStyle?.let { it == other.fenceStyle } ?: false) ?: false
    }

    override fun hashCode(): Int {
        return areaId?.hashCode() ?: super.hashCode()
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the points list and the arrays with
     * this instance.
     */
    public override fun clone(): Any = super.clone()

    /**
     * The drawer reuses a cached view only for valid fences, and a valid fence needs a non-empty
     * areaId and a polygon.
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(areaId) && polygon != null

    override fun toString(): String {
        return "FenceInfo(areaId=" + areaId + ", awardInfo=" + awardInfo + ", center=" + Arrays.toString(center) +
            ", polygon=" + Arrays.toString(polygon) + ", fenceStyle=" + fenceStyle + ")"
    }
}
