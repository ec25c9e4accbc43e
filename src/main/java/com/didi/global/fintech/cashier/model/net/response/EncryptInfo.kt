/*
 * Holds a key string and an iv string that Gson reads from a response, both null when absent.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EncryptInfo(
    @SerializedName("key") var key: String? = null,
    @SerializedName("iv") var iv: String? = null
) : Serializable
