/*
 * Static entry points that look up router-registered services and forward KYC center navigation
 * and event tracking to them. When a service's application is null, the call does nothing. The
 * constants name keys for KYC bundle data.
 */
package com.didi.payment.base.service.kyc

import android.app.Activity
import android.os.Bundle
import app.router.RouterFacade

object KycServiceBase {
    const val KYC_EXTRA_DATA = "kyc_extra_data"
    const val KYC_RESOURCE_ID_VALUE = "kyc_resource_id"
    const val KYC_TASK_ID_VALUE = "task_id"
    const val KYC_CAF_CHOOSE_TYPE = "caf_choose_type"
    const val KYC_CALLBACK_ERROR_CODE = "kyc_callback_errno"

    @JvmStatic
    fun goKycCenter(activity: Activity, bundle: Bundle, listener: KycSignListener?=null){
        val service = RouterFacade.getService(IKycServiceBase::class.java).application
        service?.goKycCenter(activity,bundle, listener)
    }

    @JvmStatic
    fun trackEvent(url: String, status: String) {
        // If the router lookup yields a null application, the event is dropped without error.
        RouterFacade.getService(IKycOmegaService::class.java).application?.kycOmega(url, status)
    }
}
