/*
 * Serializable titled group of PixSettingInfo entries; the list may be null.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixSettingInfos(var title: String?, var link: String?, var channelList: MutableList<PixSettingInfo>?) : Serializable
