package com.didi.gsui.orderflow.tripendv2.entity

/**
 * 确认数据是否已完成变更
 */
fun CashBackConfirmResponse.ConfirmData?.isConfirmed() =
    true == this?.changeComplete
