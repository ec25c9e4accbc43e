package com.didi.gsui.orderflow.tripendv2.entity

/**
 * 该笔款项是否来自客服补偿
 */
fun CashBackCompDetailResponse.DetailData?.isCompensation() =
    "COMPENSATION" == this?.type


/**
 * 该笔款项是否来自改单退款
 */
fun CashBackCompDetailResponse.DetailData?.isOnlineChange() =
    "ONLINE_CHANGE" == this?.type
