/*
 * Describes a prompt's content: left icon, title texts, button, push and date-picker data, and
 * task and activity identifiers; every field is optional.
 */
package com.didi.payment.kycservice.platform.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the JSON key highlightColour into highlightColor; title, subTitle and taskId default
 * to empty text, the rest to null, and only kycStatus is read-only.
 */
data class ResultEntryFormat(
    /**
     * 提示框左侧图标
     */
    var richIcon: RichIcon? = null,
    /**
     * 提示弹窗标题
     */
    var title: String? = "",
    /**
     * 提示弹窗副标题
     */
    var subTitle: String? = "",

    var taskId: String? = "",
    /**
     * 按钮数据
     */
    var buttonDetail: List<ButtonDetail>? = null,

    var pushDetail: List<PushDetail>? = null,

    var type: Int? = null,

    /**
     * 审核进度说明
     */
    val kycStatus: String? = null,

    /**
     * 授权日期选择框数据
     */
    var timeSelectDetail: TimeSelectDetail? = null,

    /**
     * 高亮色
     */
    @SerializedName("highlightColour")
    var highlightColor: String? = null,

    var activityType: String? = null,

    var activityId: String? = null

) : Serializable
