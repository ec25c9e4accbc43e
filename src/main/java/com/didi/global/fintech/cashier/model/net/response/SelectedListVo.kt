package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One refund choice of the refund-to-balance window, and whether it is picked. */
data class SelectedListVo(
    @SerializedName("selected_type")
    var selectedType: String? = null,
    @SerializedName("selected")
    var selected: Boolean? = null,
) : Serializable
