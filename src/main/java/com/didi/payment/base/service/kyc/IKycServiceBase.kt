package com.didi.payment.base.service.kyc

import android.app.Activity
import android.os.Bundle

/**
 * The KYC center: runs the identity check of a KYC task (the bundle's task and resource ids) and
 * tells the listener how it ended.
 */
interface IKycServiceBase {
    fun goKycCenter(activity: Activity, bundle: Bundle, listener: KycSignListener?)
}
