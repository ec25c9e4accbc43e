/*
 * Holds the popup entries of a response, mapped from the JSON key entryList; the list stays null
 * when absent.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.didi.payment.base.finResource.ResourceStateData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PopupSection(
    @SerializedName("entryList")
    val popupList: List<ResourceStateData>? = null
) : Serializable
