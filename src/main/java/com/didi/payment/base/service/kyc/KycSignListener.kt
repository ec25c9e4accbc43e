package com.didi.payment.base.service.kyc

import android.os.Bundle

/**
 * Told when the KYC center's flow ends; the result's code is under
 * [KycServiceBase.KYC_CALLBACK_ERROR_CODE] (0 when the driver passed).
 */
interface KycSignListener {
    fun finish(params: Bundle)
}
