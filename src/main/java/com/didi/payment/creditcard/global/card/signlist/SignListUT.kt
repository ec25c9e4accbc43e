/*
 * Sends analytics events through FinOmegaSDK. One event fires when the list of payment channels is
 * shown. Two click events share one event name and are told apart by their button_name.
 */
package com.didi.payment.creditcard.global.card.signlist

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.creditcard.global.card.signlist.model.SignItemModel
import org.json.JSONArray
import org.json.JSONObject

object SignListUT {
    fun pageSW(fromList: ArrayList<SignItemModel>?, sourceFrom: String) {
        // A null fromList still sends the event, with pay_list as the string "[]".
        val jsonArray = JSONArray()
        fromList?.let {
            for (data in it) {
                val jsonObj = JSONObject()
                jsonObj.put("channel_id", data.channelId)
                // A null title leaves channel_name out of this object, because JSONObject.put with
                // null removes the key.
                jsonObj.put("channel_name", data.title)
                jsonArray.put(jsonObj)
            }
        }

        val map = mutableMapOf<String, Any>().apply {
            put("source_id", sourceFrom)
            // The array is sent as a JSON string, not as a nested object.
            put("pay_list", jsonArray.toString())
        }
        FinOmegaSDK.trackEvent("fin_pmmethod_pay_method_sw", map)
    }

    fun trackBackCk(sourceFrom: String) {
        val map = mutableMapOf<String, Any>().apply {
            put("source_id", sourceFrom)
            put("button_name", "back")
        }
        FinOmegaSDK.trackEvent("fin_pmmethod_pay_method_ck", map)
    }

    fun trackChannelCk(itemData: SignItemModel, sourceFrom: String) {
        val map = mutableMapOf<String, Any>().apply {
            put("source_id", sourceFrom)
        }
        // Only ids 150 and 229 get a button_name, so any other channel is sent without one.
        when (itemData.channelId) {
            150 -> map["button_name"] = "credit_debit_card"//信用卡/借记卡
            229 -> map["button_name"] = "nubank"//巴西卡
        }
        map["channel_id"] = itemData.channelId
        // A null title is sent as an empty string here, unlike in pageSW.
        map["channel_name"] = itemData.title ?: ""
        FinOmegaSDK.trackEvent("fin_pmmethod_pay_method_ck", map)

    }
}
