package com.didi.payment.pix.transfer.flow

import com.didi.payment.wallet.global.enums.PaymentType

/**
 * 限额需要的额外入参
 */
data class LimitLocalVo(
    var isSameCpf: Boolean =false,
    var inputValue: Long =0,
    var paymentType: PaymentType?=null,
    var dayAndNightLimit: Long =0,
    var timeRange: Boolean?=true,
    var typeId: String ="",
    var canEdit:Boolean =true,
    var hasTrust:Boolean = false,
    var isMerchant:Boolean = false

)
