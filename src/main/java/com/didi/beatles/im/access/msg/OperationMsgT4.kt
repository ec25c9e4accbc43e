package com.didi.beatles.im.access.msg

import com.google.gson.annotations.SerializedName

/**
 * 运营消息T4模板
 * @param title 消息标题
 * @param content 文字内容
 * @param image 运营配的图片原图URL
 * @param imageDecorate 运营配的图片加装饰图URL

 */
data class OperationMsgT4(
    val title: String? = null,
    val content: String? = null,
    val image: String? = null,
    @SerializedName("image_decorate") val imageDecorate: String? = null,
    // 图片尺寸
    var imageHeight: Int = 0,
    var imageWidth: Int = 0
)
