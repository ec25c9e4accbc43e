/*
 * Describes one header menu entry, with text, icon, link and nested sub-entries. updateBtnName
 * fills buttonName from the logData map.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HeadMenu(
    val text: String? = null,
    val iconUrl: String? = null,
    val linkUrl: String? = null,
    @SerializedName(value = "subEntryList")
    val subMenuList: List<HeadMenu>? = null,
    val logData: Map<String, Any>? = null,
) : Serializable {
    /**
     * Stays empty until updateBtnName runs; as a body property it is left out of equals, hashCode
     * and copy.
     */
    var buttonName = ""

    fun updateBtnName() {
        logData?.let {
            for ((key, value) in it) {
                if (key == BTN_NAME_KEY) {
                    // A non-string value under button_name gives an empty string.
                    buttonName = value as? String ?: ""
                }
            }
        }
    }

    companion object {
        const val BTN_NAME_KEY = "button_name"
        const val BTN_NAME_VALUE = "setting"
    }
}
