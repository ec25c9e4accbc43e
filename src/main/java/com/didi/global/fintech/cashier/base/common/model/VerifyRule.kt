/*
 * Carries regex patterns as plain strings for checking a name and an 18- or 15-digit ID number.
 * Nothing here compiles or applies them.
 */
package com.didi.global.fintech.cashier.base.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null field means the JSON had that key set to null or did not have it at all.
 */
data class VerifyRule(
    //用于校验姓名的正则
    @SerializedName("nameRegular")
    var nameRegular: String? = null,
    //用于校验18位身份证号的正则
    @SerializedName("certIdFor18Regular")
    var certIdFor18Regular: String? = null,
    //用于校验15位身份证号的正则
    @SerializedName("certIdFor15Regular")
    var certIdFor15Regular: String? = null
):Serializable
