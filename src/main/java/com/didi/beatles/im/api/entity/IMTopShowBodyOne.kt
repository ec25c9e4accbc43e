package com.didi.beatles.im.api.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 顶部栏样式1，展示 时间 + 起点 ---> 终点的数据
 */
@Keep
data class IMTopShowBodyOne(
    @SerializedName("time")
    var time: String? = null,
    @SerializedName("start_point")
    var startPoint: String? = null,
    @SerializedName("end_point")
    var endPoint: String? = null,
    @SerializedName("info")
    var info: String? = null,
    @SerializedName("link_native")
    var linkNative: String? = null,
    @SerializedName("link_webapp")
    var linkWebapp: String? = null
) : IMTopShowBaseBody()
