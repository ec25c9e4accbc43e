/*
 * Sends Boleto tracking events through FinOmegaSDK, each with a resource_id parameter. The
 * request-result event reads the id stored in BoletoUT, while the homepage events take the id from
 * their caller. The history-button events also carry the number of unpaid bills.
 */
package com.didi.payment.utilities

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.ut.BoletoUT

object CsBoletoUT {

    /**
     * CS Boleto 网络请求结果埋点
     */
    @JvmStatic
    fun fin_tech_wallet_http_req_lite_en(errorNo: Int, msg: String, path: String) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["errorno"] = errorNo
        params["errormsg"] = msg
        params["url"] = path
        // Uses whatever id was last set on BoletoUT, for example by
        // CsBoletoCommonBiz.initSkuResourceId.
        params["resource_id"] = BoletoUT.getResourceId()
        FinOmegaSDK.trackEvent("fin_tech_wallet_http_req_lite_en", params)
    }

    /**
     * Click on the scan entry of the Boleto home page.
     */
    @JvmStatic
    fun trackHomepageScanCK(skuResourceId: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["resource_id"] = skuResourceId
        FinOmegaSDK.trackEvent("ibt_didipay_pay_boleto_scan_ck", params)
    }

    @JvmStatic
    fun trackHomePageManualInputCK(skuResourceId: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["resource_id"] = skuResourceId
        FinOmegaSDK.trackEvent("ibt_didipay_pay_boleto_manual_input_ck", params)
    }

    @JvmStatic
    fun trackHomePageSW(skuResourceId: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["resource_id"] = skuResourceId
        FinOmegaSDK.trackEvent("ibt_didipay_pay_boleto_method_sw", params)
    }

    /**
     * Reports that the history button was shown, together with the current number of unpaid bills.
     */
    @JvmStatic
    fun trackHomePageHistoryBtnSW(skuResourceId: String, unpaidBillNumber: Int) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["unpaid_bill_number"] = unpaidBillNumber
        params["resource_id"] = skuResourceId
        FinOmegaSDK.trackEvent("ibt_didipay_pay_boleto_history_button_sw", params)
    }

    /**
     * Click counterpart of the history-button show event above, sending the same two parameters.
     */
    @JvmStatic
    fun trackHomePageHistoryBtnCK(skuResourceId: String, unpaidBillNumber: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["unpaid_bill_number"] = unpaidBillNumber
        params["resource_id"] = skuResourceId
        FinOmegaSDK.trackEvent("ibt_didipay_pay_boleto_history__button_ck", params)
    }
}
