/*
 * Sends address option list analytics through OmegaSDKAdapter: one event when a list item is
 * clicked and one when the page is entered.
 */
package addresslist

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

object AddressListTracker {

    /**
     * 地址选项列表页点击列表 item 触发埋点
     */
    fun trackListClick(type: String) {
        // The click event's only parameter is the item type, passed on unchanged under the key
        // "type".
        val map = mutableMapOf<String, Any>(
            "type" to type
        )
        OmegaSDKAdapter.trackEvent("ibt_gd_br_address_list_list_ck", map)
    }

    /**
     * 地址选项列表页进入页面触发埋点
     */
    fun trackPageSwitch() {
        OmegaSDKAdapter.trackEvent("ibt_gd_br_address_list_list_page_sw")
    }
}
