/*
 * Serializable group of Pix limit entries, with a title, description and icon.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixLimitTimeInfo(var title: String?, var desc: String?,var icon: String?,var entryList: List<PixLimitInfo>?) :
    Serializable
