/*
 * Holds popup settings that Gson reads from JSON, each property bound to its snake_case key by
 * @SerializedName. Every field is nullable and defaults to null, so callers must handle keys the
 * response leaves out.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * Config and PriceTipsRange are read as nested JSON objects; subTitleType and inputSubTitleType
 * stay raw integers.
 */
data class PopupInfo(
    /**
     * 广播抢单消耗时间
     */
        @SerializedName("ttl")
        var ttl: Int? = null,
    /**
     * 超时提示
     */
        @SerializedName("timeout_toast")
        var timeoutToast: String? = null,
    /**
     * tips信息
     */
        @SerializedName("tips")
        var tips: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("sub_title_type")
    var subTitleType: Int? = null,
    @SerializedName("input_sub_title")
    var inputSubTitle: String? = null,
    @SerializedName("input_sub_title_type")
    var inputSubTitleType: Int? = null,
    @SerializedName("config")
    var config: Config? = null,
    /**
     * 阈值信息
     */
        @SerializedName("threshold_info")
        var thresholdInfo: PriceTipsRange? = null
)
