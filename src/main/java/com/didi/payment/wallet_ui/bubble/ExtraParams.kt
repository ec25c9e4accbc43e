/*
 * Gson-mapped, Serializable holder of optional bubble parameters; every field defaults to null, so
 * a key missing from the JSON leaves its field null.
 */
package com.didi.payment.wallet_ui.bubble

import com.didi.payment.marketing.model.CounterData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ExtraParams(
    @SerializedName("newResLocation")
    val newResLocation: Boolean? = null,
    @SerializedName("counterIds")
    val counterIds: List<CounterData>? = null,
    @SerializedName("otherKey")
    val otherKey: String? = null,

    // 资源位id
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("planId")
    val planId: String? = null,
    @SerializedName("activityId")
    val activityId: String? = null
) :
    Serializable {

}
