/*
 * One order's rating entry, serialized by Gson under the keys orderId, score, content and tags for
 * the batch comment request.
 */
package com.didi.gsui.orderflow.tripendv2.service

import com.google.gson.annotations.SerializedName

data class CommentBatchData(
        @SerializedName("orderId")
        val oid: String,
        @SerializedName("score")
        val score: Int,
        @SerializedName("content")
        val content: String,
        @SerializedName("tags")
        val tags: String
)
