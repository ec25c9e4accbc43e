/*
 * Holds the nullable repeat settings: an enable flag plus lists of allowed cycle and end types.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class PixRepeatInfoData(var enable: Boolean? = null,
                             var cycleTypeList: List<PixRepeatInfoCycleType>? = null,
                             var endTypeList: List<PixRepeatInfoEndType>? = null
) : Serializable
