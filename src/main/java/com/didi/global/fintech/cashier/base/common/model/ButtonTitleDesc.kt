/*
 * Gson-mapped, serializable pair of optional texts: a confirm button title and a privacy brand
 * name.
 */
package com.didi.global.fintech.cashier.base.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonTitleDesc(
    @SerializedName("confirm_btn_title")
    var confirmBtnTitle: String? = null,
    @SerializedName("privacy_brand_name")
    var privacyBrandName: String? = null
): Serializable
