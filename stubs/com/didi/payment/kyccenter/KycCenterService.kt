/*
 * Stand-in for the KYC center (the identity check module that runs a KYC task: document capture and
 * a face check; not served by any registry reachable here). Its pages need the device's camera and
 * are not rebuilt: the stand-in ends each check at once as not passed (kyc_callback_errno -1), so a
 * task never passes through it. Found by the wallet as the router's IKycServiceBase service.
 */
package com.didi.payment.kyccenter

import android.app.Activity
import android.os.Bundle
import com.didi.drouter.annotation.Service
import com.didi.payment.base.service.kyc.IKycServiceBase
import com.didi.payment.base.service.kyc.KycServiceBase
import com.didi.payment.base.service.kyc.KycSignListener

@Service(function = [IKycServiceBase::class])
class KycCenterService : IKycServiceBase {

    override fun goKycCenter(activity: Activity, bundle: Bundle, listener: KycSignListener?) {
        val result = Bundle()
        result.putString(KycServiceBase.KYC_TASK_ID_VALUE, bundle.getString(KycServiceBase.KYC_TASK_ID_VALUE))
        result.putInt(KycServiceBase.KYC_CALLBACK_ERROR_CODE, NOT_PASSED)
        listener?.finish(result)
    }

    companion object {
        /** The code of a check that did not pass. */
        const val NOT_PASSED = -1
    }
}
