/*
 * Models a titled key list parsed by Gson and flattens it into comma-joined strings. getKeysString
 * and getKeysStatus each walk keyList in order, writing one field per entry with a comma before
 * every entry after the first.
 */
package com.didi.payment.pix.manager

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyListSection(
    @SerializedName("keyList")
    val keyList: MutableList<KeyList>? = null,
    @SerializedName("title")
    val title: String? = null
):Serializable {
    /**
     * 逗号分割的value
     */
    fun getKeysString(): String {
        var keysValue=""
        // A null keyList returns an empty string, and a null value still takes its slot: values a,
        // null, b give "a,,b".
        keyList?.forEachIndexed { index, keyList ->
            keysValue+=if(index==0) keyList.value?:"" else ",${keyList.value?:""}"
        }
        return keysValue
    }
    /**
     * 逗号分割的status
     */
    fun getKeysStatus(): String {
        var keysStatus=""
        // Int statuses 1 and 2 become "1,2"; a null status leaves an empty slot between its
        // commas.
        keyList?.forEachIndexed { index, keyList ->
            keysStatus+=if(index==0) keyList.status?:"" else ",${keyList.status?:""}"
        }
        return keysStatus
    }
    /**
     * Every field is nullable, so an absent JSON key, including isDefault, stays null rather than
     * false.
     */
    data class KeyList(
        @SerializedName("status")
        val status: Int? = null,
        @SerializedName("desc")
        val desc: String? = null,
        @SerializedName("type")
        val type: Int? = null,
        @SerializedName("showValue")
        val showValue: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("imgUrl")
        val imgUrl: String? = null,
        @SerializedName("isDefault")
        val isDefault: Boolean? = null,
        @SerializedName("defaultDetail")
        val defaultDetail: Detail? = null,
        @SerializedName("linkUrl")
        val linkUrl: String? = null
    ):Serializable
}
