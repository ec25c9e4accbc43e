/*
 * Groups the ETA and EDA values for an address, either of which may be absent.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class SolteTixV2AddressLocation(
    @SerializedName("eta") val eta: SolteTixV2AddressEtda? = null,
    @SerializedName("eda") val eda: SolteTixV2AddressEtda? = null
)
