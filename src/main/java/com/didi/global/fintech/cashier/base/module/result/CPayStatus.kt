/*
 * Payment states carry integer values 1 to 4. get maps lowercase strings, with "failed" mapping to
 * FAIL; any other string, or null, returns null.
 */
package com.didi.global.fintech.cashier.base.module.result

/**
 * 支付结果
 */
enum class CPayStatus(val value: Int) {

    SUCCESS(1),
    PENDING(2),
    FAIL(3),
    CANCEL(4);

    companion object {

        fun get(type: String?): CPayStatus? {
            when (type) {
                "success" -> return SUCCESS
                "pending" -> return PENDING
                "failed" -> return FAIL
                "cancel" -> return CANCEL
            }
            return null
        }
    }
}
