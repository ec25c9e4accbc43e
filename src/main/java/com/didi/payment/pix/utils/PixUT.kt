/*
 * Sends tracking events through FinOmegaSDK.trackEvent, building each parameter map first;
 * trackKeyManageCk instead hands two event ids to TrackUtils.trackEvent. The two trust-list
 * confirm events share one mapping from pageType to page_scene. The generic helpers either wrap
 * one button value, copy a caller's map, or send KycOmega common parameters.
 */
package com.didi.payment.pix.utils

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.utils.KycOmega

object PixUT {

    fun fin_pix_add_trust_list_double_confirm_ck(pageType: Int?, button: String) {
        val params = mutableMapOf<String, Any>().apply {
            put(
                    "page_scene", when (pageType) {
                // Example: pageType 1 gives add, 4 gives update, and null or 2 gives an empty
                // page_scene.
                1 -> {
                    "add"
                }
                4 -> {
                    "update"
                }
                else -> {
                    ""
                }
            }
            )
            put("button", button)
        }
        FinOmegaSDK.trackEvent("fin_pix_add_trust_list_double_confirm_ck", params)
    }

    fun fin_pix_add_trust_list_double_confirm_sw(pageType: Int?) {
        val params = mutableMapOf<String, Any>().apply {
            put(
                    "page_scene", when (pageType) {
                1 -> {
                    "add"
                }
                4 -> {
                    "update"
                }
                else -> {
                    ""
                }
            }
            )
        }
        FinOmegaSDK.trackEvent("fin_pix_add_trust_list_double_confirm_sw", params)
    }

    /**
     * 通用埋点：按钮点击埋点
     */
    fun trackButtonEvent(eventId: String, type: String) {
        val params = mutableMapOf<String, Any>().apply {
            put("button", type)
        }
        FinOmegaSDK.trackEvent(eventId, params)
    }

    /**
     * 通用埋点2：传参上报
     */
    fun trackEvent(eventId: String, params: Map<String, Any>) {
        // The SDK receives a new mutable map built from the entries, not the caller's map itself.
        val param = mutableMapOf<String, Any>().apply {
            params.forEach { (k, v) ->
                put(k, v)
            }
        }
        FinOmegaSDK.trackEvent(eventId, param)
    }

    fun trackEvent(eventId: String) {
        // No extra parameters: the event carries only what KycOmega.getCommonParams returns.
        FinOmegaSDK.trackEvent(eventId, KycOmega.getCommonParams())
    }

    fun trackKeyManageCk() {
        TrackUtils.trackEvent("ibt_drv_wallet_mypix_manage_key_ck",
                "ibt_didipay_mypix_manage_key_ck")
    }
}
