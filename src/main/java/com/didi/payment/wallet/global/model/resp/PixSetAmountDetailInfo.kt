/*
 * Serializable response payload whose nullable fields are plain Java fields holding texts, a
 * current value, min and max values, and notices.
 */
package com.didi.payment.wallet.global.model.resp

import java.io.Serializable

data class PixSetAmountDetailInfo(
    @JvmField var title: String?,
    @JvmField var desc: String?,
    @JvmField var curVal: Long?,
    @JvmField var minVal: Long?,
    @JvmField var maxVal: Long?,
    @JvmField var rangeLabel: String?,
    @JvmField var buttonLabel: String?,
    @JvmField var noticeList: MutableList<String?>?,
    @JvmField var pendingNotice: PixPendingNotice?

) : Serializable
