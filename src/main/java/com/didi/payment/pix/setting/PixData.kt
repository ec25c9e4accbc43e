/*
 * Serializable limits-page model: a title, quota entries and notice text lines.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixData(
    var title: String?,
    var quotaList: List<PixLimitTimeInfo>?,
    var noticeList: List<String>?
) : Serializable
