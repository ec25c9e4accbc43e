/*
 * Describes a payee by cpf, showCpf, icon, name and a KeyInfo list.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName pins each JSON key, so renaming a property won't change parsing.
 */
data class Payee(
    @SerializedName("cpf") var cpf: String? = null,
    @SerializedName("showCpf") var showCpf: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("keyList") var keyList: List<KeyInfo>? = null
): Serializable
