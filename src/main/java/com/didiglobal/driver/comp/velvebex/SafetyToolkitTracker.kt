/*
 * Sends analytics events through OmegaSDKAdapter for the safety toolkit's buttons, bubbles and
 * passenger-info card. Each method builds a new map from the order, session and country singletons
 * plus its arguments, then fires one event. The button-click and button-view methods are the
 * exception: they also forward bubble_dot's button_id to trackButtonTypeEvent, which may send a
 * second event. No state is kept between calls.
 */
package com.didiglobal.driver.comp.velvebex

import app.driver.proxy.CountryInfo
import app.driver.proxy.OrderFacade
import app.driver.proxy.UserSession
import app.proxy2.TripServiceProxy
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import safetyalert.SafetyToolKitDataStore

object SafetyToolkitTracker {

    /**
     * 一键报警按钮点击埋点
     */
    @JvmStatic
    fun trackCallPoliceButtonClick() {
        val map = HashMap<String, Any>()
        map["country_code"] = CountryInfo.getInstance().countryCode
        map["city_id"] = UserSession.getInstance().cityId
        // The check is on orderNo, but the values written come from currentOid and
        // currentTravelId, so this check decides whether both keys are sent.
        if (!OrderFacade.getInstance().orderNo.isNullOrEmpty()) {
            map["order_id"] = OrderFacade.getInstance().currentOid
            map["trip_id"] = OrderFacade.getInstance().currentTravelId
        }
        OmegaSDKAdapter.trackEvent("gd_didiemergency_callpolice_btn_ck", map)
    }

    /**
     * 气泡展示埋点
     */
    @JvmStatic
    fun trackBubbleView(bType: Int) {
        val map = HashMap<String, Any>()
        map["bubble_type"] = bType
        if (!OrderFacade.getInstance().orderNo.isNullOrEmpty()) {
            map["order_id"] = OrderFacade.getInstance().currentOid
            map["trip_id"] = OrderFacade.getInstance().currentTravelId
        }
        OmegaSDKAdapter.trackEvent("gd_safetyBubble_view_sw", map)
    }

    /**
     * 安全工具箱按钮点击埋点
     */
    @JvmStatic
    fun trackToolkitButtonClick(page: String) {
        val map = HashMap<String, Any>()
        map["country_code"] = CountryInfo.getInstance().countryCode
        map["city_id"] = UserSession.getInstance().cityId
        // type is 1 while TripServiceProxy reports recording, else 0.
        map["type"] = if(TripServiceProxy.getInstance().isRecording) 1 else 0
        // bubble_type is added only when a bubble model exists and its buttonStatus is non-null.
        SafetyToolKitDataStore.createBubbleModel()?.buttonStatus?.let {
            map["bubble_type"] = it
        }
        map["status"] = page
        // Here order_id and trip_id are written without any emptiness check.
        map["order_id"] = OrderFacade.getInstance().currentOid
        map["trip_id"] = OrderFacade.getInstance().currentTravelId
        OmegaSDKAdapter.trackEvent("gd_safetytoolkit_btn_ck", map)
    }

    /**
     * 呼叫客服按钮
     */
    @JvmStatic
    fun trackCallDidi() {
        val map = HashMap<String, Any>()
        map["country_code"] = CountryInfo.getInstance().countryCode
        map["city_id"] = UserSession.getInstance().cityId
        val oid = OrderFacade.getInstance().currentOid
        // currentOid is used as non-null; an empty id leaves order_id out rather than sending an
        // empty string.
        if (oid.isNotEmpty()) {
            map["order_id"] = oid
        }
        OmegaSDKAdapter.trackEvent("gd_safetytoolkit_calldidi_btn_ck", map)
    }

    /**
     * 一键报警按钮点击
     */
    @JvmStatic
    fun trackCallPolice() {
        val map = HashMap<String, Any>()
        map["country_code"] = CountryInfo.getInstance().countryCode
        map["city_id"] = UserSession.getInstance().cityId
        val oid = OrderFacade.getInstance().currentOid
        if (oid.isNotEmpty()) {
            map["order_id"] = oid
        }
        OmegaSDKAdapter.trackEvent("gd_safetytoolkit_callpolice_btn_ck", map)
    }

    /** The safety card's hotline button. */
    @JvmStatic
    fun trackCallHotline() {
        val map = HashMap<String, Any>()
        // Only order_id is sent; there is no country or city.
        val oid = OrderFacade.getInstance().currentOid
        if (oid.isNotEmpty()) {
            map["order_id"] = oid
        }
        OmegaSDKAdapter.trackEvent("gd_safetytoolkit_hotline_btn_ck", map)
    }

    /**
     * 安全录音按钮点击
     */
    @JvmStatic
    fun trackRecordButtonClick() {
        val map = HashMap<String, Any>()
        if (!OrderFacade.getInstance().orderNo.isNullOrEmpty()) {
            map["order_id"] = OrderFacade.getInstance().currentOid
            map["trip_id"] = OrderFacade.getInstance().currentTravelId
        }
        OmegaSDKAdapter.trackEvent("gd_safetytoolkit_record_btn_ck", map)
    }


    /**
     * 分享行程按钮点击
     */
    @JvmStatic
    fun trackShareStatusClick(ckType: Int) {
        // The map allows null values, though only ck_type is put here.
        val map = HashMap<String, Any?>()
        map["ck_type"] = ckType
        OmegaSDKAdapter.trackEvent("gd_shareTripStatus_btn_ck", map)
    }

    @JvmStatic
    fun trackButtonTypeEvent(buttonType: Double?, isSwitch: Boolean) {
        // A null buttonType sends nothing.
        buttonType?.let {
            val params = HashMap<String, Any>()
            params["version"] = 1
            var button = ""
            var btn = ""
            // Ids 1, 3, 5 and 7 fill button, and 2 and 6 fill btn; any other id, such as 4.0,
            // matches no branch and sends nothing. For example, 6.0 with isSwitch false sends the
            // bottom_btn_ck event with type "hotline".
            when (it) {
                1.0 -> {
                    button = "trip_sharing"
                }
                2.0 -> {
                    btn = "call_police"
                }
                6.0 -> {
                    btn = "hotline"
                }
                5.0 -> {
                    button = "trip_check"
                }
                7.0 -> {
                    button = "trusted_contacts"
                }
                3.0 -> {
                    button = "audio_recording"
                }
            }
            // button is checked first, and one id never fills both variables, so at most one event
            // goes out. trackButtonView passes isSwitch true, which picks the _sw name;
            // trackButtonClick passes false, which picks _ck.
            if (button.isNotEmpty()) {
                params["type"] = button
                if (isSwitch) {
                    OmegaSDKAdapter.trackEvent("ibt_gd_jarvis_safety_center_safetytoolkit_sw", params)
                } else {
                    OmegaSDKAdapter.trackEvent("ibt_gd_jarvis_safety_center_safetytoolkit_ck", params)
                }
            } else if (btn.isNotEmpty()) {
                params["type"] = btn
                if (isSwitch) {
                    OmegaSDKAdapter.trackEvent("ibt_gd_jarvis_safety_center_bottom_btn_sw", params)
                } else {
                    OmegaSDKAdapter.trackEvent("ibt_gd_jarvis_safety_center_bottom_btn_ck", params)
                }
            }

        }

    }

    @JvmStatic
    fun trackPaxInfoClick(bubble_dot: Map<String, Any>?, orderId: String?, orderStatus: String?) {
        val params = HashMap<String, Any>()

        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        val ticket = UserSession.getInstance().ticket
        // ticket is put before bubble_dot, so a ticket key in bubble_dot replaces the session
        // ticket here.
        params["ticket"] = ticket
        bubble_dot?.let {
            params.putAll(it)
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_jarvis_paxinfo_ck", params)
    }

    @JvmStatic
    fun trackPaxInfoView(bubble_dot: Map<String, Any>?, orderId: String?, orderStatus: String?) {
        val params = HashMap<String, Any>()
        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        bubble_dot?.let {
            params.putAll(it)
        }
        // Written after the merge, so the session ticket overrides any ticket key in bubble_dot,
        // the reverse of trackPaxInfoClick.
        val ticket = UserSession.getInstance().ticket
        params["ticket"] = ticket
        OmegaSDKAdapter.trackEvent("ibt_gd_jarvis_paxinfo_sw", params)
    }


    @JvmStatic
    fun trackButtonClick(orderId: String?, orderStatus: String?, bubble_dot: Map<String, Any>?) {
        val params = HashMap<String, Any>()
        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        // bubble_dot is merged after order_id and order_status, so its keys with the same names
        // override them.
        bubble_dot?.let {
            params.putAll(it)
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_safetytoolkit_button_ck", params)
        // let runs even when bubble_dot or button_id is null. The as? Double cast turns a null or
        // non-Double value, such as an Int 3, into null, and trackButtonTypeEvent then sends
        // nothing.
        bubble_dot?.get("button_id").let {
            trackButtonTypeEvent((it as? Double), false)
        }

    }

    @JvmStatic
    fun trackButtonView(orderId: String?, orderStatus: String?, bubble_dot: Map<String, Any>?) {
        val params = HashMap<String, Any>()

        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        bubble_dot?.let {
            params.putAll(it)
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_safetytoolkit_button_sw", params)
        // Same second event as trackButtonClick, with isSwitch true.
        bubble_dot?.get("button_id").let {
            trackButtonTypeEvent((it as? Double), true)
        }
    }

    @JvmStatic
    fun trackOperationButtonClick(orderId: String?, orderStatus: String?, bubble_dot: Map<String, Any>?) {
        val params = HashMap<String, Any>()

        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        bubble_dot?.let {
            params.putAll(it)
        }
        // Same field merge as the button events, but no follow-up type event.
        OmegaSDKAdapter.trackEvent("ibt_gd_safetytoolkit_operation_button_ck", params)
    }

    @JvmStatic
    fun trackOperationClick(orderId: String?, orderStatus: String?, bubble_dot: Map<String, Any>?) {
        val params = HashMap<String, Any>()

        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        bubble_dot?.let {
            params.putAll(it)
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_safetytoolkit_operation_ck", params)
    }

    @JvmStatic
    fun trackOperationView(orderId: String?, orderStatus: String?, bubble_dot: Map<String, Any>?) {
        val params = HashMap<String, Any>()

        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        bubble_dot?.let {
            params.putAll(it)
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_safetytoolkit_operation_sw", params)
    }

    @JvmStatic
    fun trackViewShown(orderId: String?, orderStatus: String?) {
        val params = HashMap<String, Any>()

        orderId?.let {
            params["order_id"] = it
        }
        orderStatus?.let {
            params["order_status"] = it
        }
        // Only the two order fields; there is no bubble_dot merge.
        OmegaSDKAdapter.trackEvent("ibt_gd_safetytoolkit_view_sw", params)
    }

    @JvmStatic
    fun trackBubbleWidth(
        maxWidth: Int, textWidth: Int,
        arrowRightButtonWidth: Int, textPadding: Int
    ) {
        val map = HashMap<String, Any>()
        // The widths are sent as given; nothing is computed or checked here.
        map["max_width"] = maxWidth
        map["text_width"] = textWidth
        map["arrow_right_button_width"] = arrowRightButtonWidth
        map["text_padding"] = textPadding
        // Same orderNo check as trackBubbleView, so the ids are sent only when an order number
        // exists.
        if (!OrderFacade.getInstance().orderNo.isNullOrEmpty()) {
            map["order_id"] = OrderFacade.getInstance().currentOid
            map["trip_id"] = OrderFacade.getInstance().currentTravelId
        }
        OmegaSDKAdapter.trackEvent("tech_gd_safebubble_width_sw", map)
    }

    @JvmStatic
    fun trackTripMonitoring() {
        val map = HashMap<String, Any>()
        // The event carries only the order and trip ids, and an empty map when orderNo is empty.
        if (!OrderFacade.getInstance().orderNo.isNullOrEmpty()) {
            map["order_id"] = OrderFacade.getInstance().currentOid
            map["trip_id"] = OrderFacade.getInstance().currentTravelId
        }
        OmegaSDKAdapter.trackEvent("user_safetyToolkit_TripMonitoringr_ck", map)
    }


}
