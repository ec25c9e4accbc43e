package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * loading_info_area的数据结构
 */
data class LoadingInfoArea(
        @SerializedName("load_error_top_title_color") private val loadErrorTopTitleColor: String? = null
)
