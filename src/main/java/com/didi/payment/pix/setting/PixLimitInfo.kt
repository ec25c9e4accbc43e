/*
 * Serializable entry for one Pix limit, with its type, text, current value and edit flags.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixLimitInfo(
    var typeId: String?,
    var title: String?,
    var desc: String?,
    var curVal: Long?,
    var canEdit: Boolean?,
    var isDefault: Boolean?
) :
    Serializable
