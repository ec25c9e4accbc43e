/*
 * Sends Pix key analytics events through FinOmegaSDK, and the two helpers build each event's
 * parameters before passing them to trace.
 */
package com.didi.payment.pix.common

import com.didi.payment.base.tracker.FinOmegaSDK
import java.util.HashMap
import java.util.LinkedHashMap

class WalletPixOmegaUtil {

    companion object {
        // button click   fin_pixkey_status_page_ck
        // button_name 按钮对应的type
        fun traceClickBottomBtn(pageId: String?, click_type: Int?, button_name: Int?) {
            // Null arguments become "" or 0, so every key is always present in the event.
            trace("fin_pixkey_status_page_ck", HashMap<String,Any>().apply {
                this["page_type"] = pageId ?: ""
                this["key_type"] = click_type ?: 0
                this["button_name"] = button_name ?: 0
            })
        }

        fun traceCallbackSuccess(toastType: Int) {
            trace("fin_pixkey_management_toast_sw", LinkedHashMap<String, Any>().apply {
                this["toast_type"] = toastType
            })
        }

        /**
         * Sends eventId with params unchanged; both helpers above send their events through this
         * method.
         */
        fun trace(eventId: String, params:  Map<String, Any?>? = null) {
            FinOmegaSDK.trackEvent(eventId, params)
        }
    }
}
