package com.didi.global.fintech.cashier.core.utils

import java.io.Serializable

/**
 * Serializable holder of BNPL selection state, filled by BnplPayInfoManager; every field defaults
 * to null until set.
 */
data class BnplPayParam (
    /**
     * 是否可选
     */
    var isBnplEnabled: Boolean? = null,
    /**
     * 是否分期
     */
    var isBnplInstallment: Boolean? = null,

    /**
     * 周期类型
     */
    var periodType: String? = null,

    /**
     * 文案
     */
    var periodMessage: String? = null,

    /**
     * 分期详情
     */
    var installmentDetail: String? = null,
) : Serializable
