/*
 * Groups registration options under a title and subtitle. Gson fills keyRegisterLists from the
 * JSON key keyRegisterList, and absent keys stay null.
 */
package com.didi.payment.pix.manager

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyRegisterSection(
    @SerializedName("keyRegisterList")
    val keyRegisterLists: List<KeyRegisterList>? = null,
    // 标题
    @SerializedName("title") val title: String? = null,
    // 副标题
    @SerializedName("subTitle") val subTitle: String? = null
) : Serializable
