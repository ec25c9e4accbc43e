/*
 * Sends the channel page's two tracking events: an exposure event listing every channel id, and a
 * click event for one channel; both send the resource id, or "" when it is null.
 */
package com.didi.payment.creditcard.registersign

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.creditcard.registersign.model.RegisterSignListResp

object RegisterSignUT {

    fun pageSW(list: ArrayList<RegisterSignListResp.ItemData>?, resourceId: String?) {
        //channel_id以","分割
        var channelStr = ""
        // Ids 3 and 150 give "3,150"; a null or empty list sends "".
        if (list != null) {
            for (item in list) {
                if (channelStr.isEmpty()) {
                    channelStr = item.channelId.toString()
                } else {
                    channelStr += "," + item.channelId
                }
            }
        }

        val map = mutableMapOf<String, Any>()
        map["type"] = channelStr
        map["resource_id"] = resourceId ?: ""
        FinOmegaSDK.trackEvent("ibt_gp_sup_payment_sw", map)
    }

    fun trackChannelCk(itemData: RegisterSignListResp.ItemData, resourceId: String?) {
        val map = mutableMapOf<String, Any>()
        // Sent as an Int, while pageSW sends a String.
        map["type"] = itemData.channelId
        map["resource_id"] = resourceId ?: ""
        FinOmegaSDK.trackEvent("ibt_gp_sup_payment_ck", map)
    }
}
