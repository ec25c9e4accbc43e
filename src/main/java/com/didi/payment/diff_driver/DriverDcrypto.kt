/*
 * Supplies an EventParamsFactory whose init takes no action with the callback.
 */
package com.didi.payment.diff_driver

import diffwallet.CameraHelper
import diffwallet.EventParamsFactory

class DriverDcrypto : EventParamsFactory {
    override fun init(callback: CameraHelper) {

    }
}
