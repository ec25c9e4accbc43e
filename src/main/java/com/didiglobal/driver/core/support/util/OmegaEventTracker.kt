/*
 * Sends click and view events to the Omega SDK, each as a hash map of parameters under a fixed
 * event name. The pickup-card events share a companion-level tag: trackPickupCardSwitch sets it to
 * 1 when the card is opened or 2 when it is closed. The address, learning-switch and connect
 * events then report the current value, and resetTag returns it to 0. Other events carry only the
 * order id, plus a status and an element or tab value for the trip-detail events.
 */
package com.didiglobal.driver.core.support.util

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

class OmegaEventTracker {

    companion object tracker {

        /**
         * Process-wide state that starts at 0. It keeps its last value across orders until
         * resetTag or a switch event changes it.
         */
        private var tag = 0

        /**
         * Reports the tag as of the last switch call, so calling this before any switch sends 0.
         */
        fun trackPickupCardAddress(orderId: String) {
            val params = HashMap<String, Any>()
            params["tag"] = getTag()
            params["order_id"] = orderId
            OmegaSDKAdapter.trackEvent("ibt_gd_pickup_card_address_ck", params)
        }

        fun trackPickupCardLearningSwitch() {
            val params = HashMap<String, Any>()
            params["tag"] = getTag()
            OmegaSDKAdapter.trackEvent("ibt_gd_pickup_card_learning_sw", params)
        }

        fun trackPickupCardConnect(orderId: String) {
            val params = HashMap<String, Any>()
            params["tag"] = getTag()
            params["order_id"] = orderId
            OmegaSDKAdapter.trackEvent("ibt_gd_pickup_card_connect_ck", params)
        }

        @JvmStatic
        fun trackDeliveryCardConnect(orderId: String?) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId ?: ""
            OmegaSDKAdapter.trackEvent("ibt_gd_delivery_card_connect_ck", params)
        }

        fun trackTripCardCall(orderId: String) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId
            OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_call_ck", params)
        }

        fun trackPickupCardSwitch(isOpen: Boolean) {
            // Example: opening the card stores 1, so a later address click sends tag 1 until the
            // card is closed (2) or the tag is reset (0).
            val tag = if (isOpen) 1 else 2
            setTag(tag)
            val params = HashMap<String, Any>()
            params["tag"] = getTag()
            OmegaSDKAdapter.trackEvent("ibt_gd_pickup_card_sw", params)
        }

        fun trackPickupCodeCheck(orderId: String) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId
            OmegaSDKAdapter.trackEvent("ibt_gd_pickupcode_check_ck", params)
        }

        @JvmStatic
        fun trackPickupCodeClose(orderId: String) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId
            OmegaSDKAdapter.trackEvent("ibt_gd_pickupcode_close_ck", params)
        }

        @JvmStatic
        fun trackPickupCodeDetail(orderId: String) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId
            OmegaSDKAdapter.trackEvent("ibt_gd_pickupcode_detail_ck", params)
        }

        @JvmStatic
        fun trackPickupCodeCheckSwitch(orderId: String) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId
            OmegaSDKAdapter.trackEvent("ibt_gd_pickupcode_check_sw", params)
        }

        /**
         * Any integer is stored as it is; only the switch event limits the values to 1 or 2.
         */
        fun setTag(tag : Int) {
            this.tag = tag
        }

        fun getTag(): Int {
            return tag
        }

        @JvmStatic
        fun resetTag() {
            setTag(0)
        }

        /**
         * A null order id is sent as an empty string and a null status as 0, while callBy goes
         * under element_id.
         */
        fun trackTripDetailPickupElement(orderId: String?, orderStatus: Int?, callBy: Int) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId ?: ""
            params["status"] = orderStatus ?: 0
            params["element_id"] = callBy
            OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_pickup_element_ck", params)
        }

        fun trackTripDetailView(orderId: String?, type: Int) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId ?: ""
            params["status"] = type
            OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_view_sw", params)
        }

        fun trackTripDetailLeave(orderId: String?, type: Int) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId ?: ""
            params["status"] = type
            OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_leave_ck", params)
        }

        /**
         * Here callBy is sent under tag, as its own field, separate from the shared pickup-card
         * tag.
         */
        fun trackTripDetailTab(orderId: String?, orderStatus: Int, callBy: Int) {
            val params = HashMap<String, Any>()
            params["order_id"] = orderId ?: ""
            params["status"] = orderStatus
            params["tag"] = callBy
            OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_tab_ck", params)
        }
    }
}
