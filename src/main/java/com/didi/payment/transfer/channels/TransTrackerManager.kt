/*
 * Builds analytics parameter maps for the transfer pages and sends each one through
 * FinOmegaSDK.trackEvent. The two channel methods map a channel's productLine to an event name and
 * a kyc_resource_id, and they skip unknown product lines. The page, click and guide methods fill
 * shared pub_* keys and take pub_source from the home service's sourceFromHome, with an empty
 * string as the fallback. The methods hold no state and live in the companion object; all except
 * trackGuidePixBank are @JvmStatic.
 */
package com.didi.payment.transfer.channels

import app.router.RouterFacade
import com.didi.payment.base.service.IHomeService
import com.didi.payment.base.tracker.FinOmegaSDK

/**
 *  转账渠道管理页的埋点管理类
 */
class TransTrackerManager {
    companion object {
        /**
         *  转账渠道
         */
        @JvmStatic
        fun trackItemCK(
            bean: TransChannelResp.ChannelBean?,
            kycstatus: Int
        ) {
            // A null channel sends no event.
            if (bean == null) return
            val map: MutableMap<String, Any> = mutableMapOf()
            // For example, productLine 99996 selects the pix click event with kyc_resource_id 48.
            // Any productLine other than 651, 99996 or 99998 returns before anything is tracked.
            val eventName = when (bean.productLine) {
                651 -> {
                    map["kyc_resource_id"] = "55"
                    "fin_wallet_transfer_method_msg_bank_ck"
                }
                99996 -> {
                    map["kyc_resource_id"] = "48"
                    "fin_wallet_transfer_method_msg_pix_ck"
                }
                99998 -> {
                    map["kyc_resource_id"] = "54"
                    "fin_wallet_transfer_method_msg_99pay_ck"
                }
                else -> return
            }
            map["pub_page"] = "wallet_transfer_method"
            map["pub_from_page"] = ""
            // kyc_status is sent as the caller's integer, unlike trackGuidePixBank, which takes
            // the status as a string.
            map["kyc_status"] = kycstatus
            FinOmegaSDK.trackEvent(eventName, map)
        }

        /**
         *  其他转账方式
         */
        @JvmStatic
        fun trackItemSW(
            bean: TransChannelResp.ChannelBean?,
            kycstatus: Int
        ) {
            if (bean == null) return
            val map: MutableMap<String, Any> = mutableMapOf()
            // This uses the same product-line to resource-id table as trackItemCK and differs only
            // in the _sw event names.
            val eventName = when (bean.productLine) {
                651 -> {
                    map["kyc_resource_id"] = "55"
                    "fin_wallet_transfer_method_msg_bank_sw"
                }
                99996 -> {
                    map["kyc_resource_id"] = "48"
                    "fin_wallet_transfer_method_msg_pix_sw"
                }
                99998 -> {
                    map["kyc_resource_id"] = "54"
                    "fin_wallet_transfer_method_msg_99pay_sw"
                }
                else -> return
            }
            map["pub_page"] = "wallet_transfer_method"
            map["pub_from_page"] = ""
            map["kyc_status"] = kycstatus
            FinOmegaSDK.trackEvent(eventName, map)
        }

        /**
         *  转账首页
         */
        @JvmStatic
        fun trackTransferPageSW(param: MutableMap<String, Any>?) {
            // When the caller passes a map, that same map is filled and sent. The caller's map
            // therefore gains the pub_* keys, and any pub_page, pub_source or pub_biz entries it
            // already held are overwritten.
            val map = param ?: mutableMapOf()
            map["pub_page"] = "transfer"
            // If either the service lookup or sourceFromHome is null, the source falls back to an
            // empty string.
            map["pub_source"] = RouterFacade.getService(IHomeService::class.java).get()?.sourceFromHome?: ""
            map["pub_biz"] = "fintech"
            FinOmegaSDK.trackEvent("ibt_wallet_transfer_sw", map)
        }
        /**
         *  转账按钮点击事件
         */
        @JvmStatic
        fun trackTransferClick(buttonName : String?, resourceId : String?, combinationType : String?,param: Map<String, Any>?) {
            // Values may be null here, unlike in the other methods, because button_name comes
            // straight from the nullable argument.
            val map: MutableMap<String, Any?> = mutableMapOf()
            map["pub_page"] = "transfer"
            map["pub_source"] = RouterFacade.getService(IHomeService::class.java).get()?.sourceFromHome?: ""
            map["pub_biz"] = "fintech"
            map["button_name"] = buttonName
            // resource_id is recorded only when combinationType is "99996" and resourceId is not
            // null.
            if ( resourceId != null && combinationType == "99996"){
                map["resource_id"] = resourceId
            }
            // Caller entries are added last, so they override any of the keys set above.
            if (param != null) {
                map.putAll(param)
            }
            FinOmegaSDK.trackEvent("ibt_wallet_transfer_ck", map)
        }

        /**
         *  引导pixbank埋点
         */
        fun trackGuidePixBank(key: String,kycStatus: String,kycResourceId:String,button:String? = null) {
            // pub_page and pub_from_page are sent empty. The button key is added only when a
            // button is given, which lets one method serve both show and click events.
            val map: MutableMap<String, Any> = mutableMapOf()
            map["pub_page"] = ""
            map["pub_from_page"] = ""
            map["pub_source"] = RouterFacade.getService(IHomeService::class.java).get()?.sourceFromHome?: ""
            map["user_kyc_status"] = kycStatus
            map["kyc_resource_id"] = kycResourceId
            button?.let {
                map["button"] = it
            }
            FinOmegaSDK.trackEvent(key, map)
        }
    }
}
