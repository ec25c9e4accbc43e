/*
 * Holds one bank entry that Gson maps from snake_case JSON keys; being Serializable, it can go
 * through Java serialization.
 */
package com.didi.global.fintech.cashier.model.net.response.pix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any missing key stays null.
 */
data class PixBankItem(
    @SerializedName("group")
    var group: String? = null,
    @SerializedName("org_id")
    var orgId: String? = null,
    @SerializedName("org_name")
    var orgName: String? = null,
    @SerializedName("org_logo")
    var orgLogo: String? = null
) : Serializable
