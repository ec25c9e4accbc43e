/*
 * Holds the suspension entries, mapped from the JSON key entryList, which is the same key
 * PopupSection uses for its own list.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.didi.payment.base.finResource.ResourceStateData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuspensionSection(
    @SerializedName("entryList")
    val suspensionList: List<ResourceStateData>? = null
) : Serializable
