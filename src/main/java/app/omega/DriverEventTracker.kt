/*
 * Sends driver analytics events through OmegaSDKAdapter. Each method builds a fresh attribute map
 * and runs free-text values through StringEncoder.encode first, and JvmStatic lets Java callers
 * use the methods as static calls.
 */
package app.omega

import app.driver.proxy.UserSession
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import encoding.StringEncoder

object DriverEventTracker {
    /**
     * 上下线接口失败
     */
    @JvmStatic
    fun trackSetOnlineError(errorNo: Int, errorMsg: String?) {
        val map = HashMap<String, Any>()
        // Driver id, phone and the current car's business id are read from the UserSession
        // singleton at call time.
        map["driver_id"] = UserSession.getInstance().driverId
        map["driver_phone"] = UserSession.getInstance().phone
        map["bis_id"] = UserSession.getInstance().currentCar.businessId
        map["error_no"] = errorNo
        map["error_msg"] = StringEncoder.encode(errorMsg)
        OmegaSDKAdapter.trackEvent("Driver_SetOnlineStatus_Error", map)
    }

    /**
     * 接单前车型校验
     */
    @JvmStatic
    fun trackBeginCheck(carLevel: String?, cause: String?) {
        val map = HashMap<String, Any>()
        map["car_level"] = StringEncoder.encode(carLevel)
        map["cause"] = StringEncoder.encode(cause)
        OmegaSDKAdapter.trackEvent("dirver_begin_ck", map)

    }

    /**
     * 弹窗按钮点击
     */
    @JvmStatic
    fun trackStartOffPopupButton(buttonType: Int, clickType: Int) {
        val map = HashMap<String, Any>()
        map["click_type"] = clickType
        map["button_type"] = buttonType
        OmegaSDKAdapter.trackEvent("drv_app_start_off_popup_btn_ck", map)
        // The same map is sent under two event names, once plain and once with the ibt_ prefix;
        // the popup exposure method below does the same.
        OmegaSDKAdapter.trackEvent("ibt_drv_app_start_off_popup_btn_ck", map)

    }

    /**
     * 弹窗曝光
     */
    @JvmStatic
    fun trackStartOffPopupSwitch(popupType: Int) {
        val map = HashMap<String, Any>()
        map["popup_type"] = popupType
        OmegaSDKAdapter.trackEvent("drv_app_start_off_popup_sw", map)
        OmegaSDKAdapter.trackEvent("ibt_drv_app_start_off_popup_sw", map)

    }

}
