/*
 * Serializable holder for one settings entry; every field is nullable and mutable.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixSettingInfo(
    var title: String?,
    var icon: String?,
    var desc: String?,
    var linkUrl: String?,
    var menuId: String?,
    var hasSize: Boolean?
) : Serializable
