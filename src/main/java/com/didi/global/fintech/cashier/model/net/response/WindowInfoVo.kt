/*
 * Carries a window's title, button text and selected items from JSON keys; any key left out keeps
 * its field null.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WindowInfoVo(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("button_text")
    var buttonText: String? = null,

    @SerializedName("selected_list")
    var selectedList: List<SelectedListVo>? = null

) : Serializable
