/*
 * One serializable authorization-list entry with all fields nullable. typeFinAuth() is true only
 * when type equals "71"; a null type gives false.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class AuthListSetting(
    val type: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val linkUrl: String? = null,
    val extra: AuthListSettingExtra? = null
) : Serializable {
    /**是否有 免密的状态.*/
    fun typeFinAuth() = type == "71"
}
