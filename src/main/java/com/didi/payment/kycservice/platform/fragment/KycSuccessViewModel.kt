/*
 * Adds nothing to KycResultViewModel; the success screen uses its state unchanged.
 */
package com.didi.payment.kycservice.platform.fragment

import android.app.Application

class KycSuccessViewModel(application: Application) : KycResultViewModel(application) {

}
