/*
 * Gson maps the JSON keys onto a rule number, title, body text and button label, and every field
 * has a default for a missing key.
 */
package com.didichuxing.driver.orderflow.common.net.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class FinishOrderJudgeInfo(
    @SerializedName("hit_rule")
    val hitRule: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("ok_button")
    val okButtonText: String = "OK"
){
    /**
     * False when either title or content is null or empty; hitRule and the button label play no
     * part in the check.
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)
}
