/*
 * Null-safe validity check for a response template: null counts as invalid, otherwise the
 * template's own isValid flag decides.
 */
package com.didi.payment.commonsdk.utils

import com.didi.payment.commonsdk.net.WBaseRespTemplate

class NWHttpUtil {

    companion object {
        fun isRespValid(template: WBaseRespTemplate<*>?): Boolean {
            if (template == null) {
                return false
            } else {
                return template.isValid
            }
        }
    }
}
