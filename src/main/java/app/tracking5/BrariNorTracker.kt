/*
 * Builds analytics events for the trip list page and its bargaining, quick-access and
 * novice-training views, and sends each one through OmegaSDKAdapter.trackEvent under a fixed event
 * name. Each method fills a new HashMap from its arguments and from global readings taken at call
 * time: the driver id from ImConfigPreferences, the pull mode from OrderListPresenter, held trips
 * from HoldTripsHelper, the ticket from UserSession and the page type from PageTypes. The methods
 * share no state with each other and can be called in any order. The only exceptions are the
 * accept and negotiate clicks, which also set a counter on BrariNorActivity.
 */
package app.tracking5

import app.tracking2.PageTypes
import app.driver.proxy.UserSession
import com.didi.gsui.economy.brarinor.BrariNorActivity
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.talvonex.OrderListPresenter
import trips.HoldTripsHelper

/**
 * 追单页埋点
 */
internal object BrariNorTracker {

    /**
     * 追单列表曝光
     */
    @JvmStatic
    fun trackTripListShow(trip_id: String, index: Int, recall_id: String, newPrice: Int?, isNew: Int, status: Int, isFirstRequestApi: Int?) {
        val map = HashMap<String, Any?>()
        // k holds the action ("show" or "click") and v names the element, a pairing repeated in
        // the bargain and offerfare events below.
        map["k"] = "show"
        map["v"] = "trippickerlist"
        // driver_id is read from ImConfigPreferences on every call instead of being passed in, so
        // it reflects the user stored at that moment.
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        map["order_id"] = trip_id
        // order_id and trip_id both receive the same trip id.
        map["trip_id"] = trip_id
        // rank is the index exactly as passed, with no offset, while trackTripAcceptClick and
        // trackTripNegotiateClick send rank + 1.
        map["rank"] = index
        map["recall_id"] = recall_id
        // pullMode is read from OrderListPresenter when the event fires, so the event records the
        // mode active at that time.
        map["source"] = OrderListPresenter.pullMode
        map["is_new"] = isNew
        map["status"] = status
        // Normalizes to 0 or 1: only an explicit 1 gives 1; null, 0 or any other value such as 2
        // gives 0.
        map["is_first_request_api"] = if (isFirstRequestApi != null && isFirstRequestApi == 1) {
            1
        } else {
            0
        }
        // new_price is added only when known, so a null price leaves the key absent instead of
        // mapping it to null.
        if (newPrice != null) {
            map["new_price"] = newPrice
        }
        // The event name spells "tripticker", not "brarinor". It must match the name the
        // receiving side expects, so keep it as written.
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_trip_sw", map)
    }


    /**
     * offerfare议价按钮点击
     */
    @JvmStatic
    fun trackOfferBargainClick(orderId: String?, type: String?, suggestPrice: String?, inputtedAmount: String?) {
        val map = HashMap<String, Any?>()
        map["k"] = "click"
        map["v"] = "offerfare_bargain_btn"
        map["page"] = "brarinor"
        // Each optional field is put only when non-null, so the sent map carries just the values
        // the caller had.
        if (type != null) {
            map["type"] = type
        }
        if (suggestPrice != null) {
            map["suggest_price"] = suggestPrice
        }
        if (inputtedAmount != null) {
            map["inputted_amount"] = inputtedAmount
        }
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        if (orderId != null) {
            map["order_id"] = orderId
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_offerfare_bargain_btn_ck", map)
    }

    /**
     *  offerfare 议价列表曝光
     */
    @JvmStatic
    fun trackOfferBargainShow(orderId: String?, time: Long?) {
        val map = HashMap<String, Any?>()
        map["k"] = "show"
        map["v"] = "offerfare_bargain"
        map["page"] = "brarinor"
        // A null time omits the key; a non-null time is sent as given, with no unit conversion.
        if (time != null) {
            map["time"] = time
        }
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        if (orderId != null) {
            map["order_id"] = orderId
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_offerfare_bargain_sw", map)
    }

    /**
     * offerfare other点击
     */
    @JvmStatic
    fun trackOfferOtherClick(orderId: String?) {
        val map = HashMap<String, Any?>()
        map["k"] = "click"
        map["v"] = "offerfare_other"
        map["page"] = "brarinor"
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        if (orderId != null) {
            map["order_id"] = orderId
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_offerfare_other_ck", map)
    }

    /**
     * 更改开关
     */
    @JvmStatic
    fun trackQuickAccessClick(onOff: String) {
        val map = HashMap<String, Any?>()
        // onOff is passed through unchanged under value; this event and its confirm counterpart
        // carry no driver or order id.
        map["value"] = onOff
        OmegaSDKAdapter.trackEvent("ibt_gd_tp_quickaccess_ck", map)
    }

    /**
     * 是什么按钮
     */
    @JvmStatic
    fun trackQuickAccessInfoClick() {
        // Uses the name-only trackEvent overload, so no parameter map is built.
        OmegaSDKAdapter.trackEvent("ibt_gd_tp_quickaccess_info_ck")
    }

    /**
     * 弹窗确认点击
     */
    @JvmStatic
    fun trackQuickAccessConfirmClick(onOff: String) {
        val map = HashMap<String, Any?>()
        map["value"] = onOff
        OmegaSDKAdapter.trackEvent("ibt_gd_tp_quickaccess_popup_confirm_ck", map)
    }

    /**
     * 弹窗曝光
     */
    @JvmStatic
    fun trackQuickAccessPopupShow() {
        OmegaSDKAdapter.trackEvent("ibt_gd_tp_quickaccess_popup_sw")
    }

    /**
     * 新手训练营消失点击
     */
    @JvmStatic
    fun trackNoviceTrainDisappear(orderId: String?, time: Long?) {
        val map = HashMap<String, Any?>()
        // Unlike the offerfare events, the novice-training events put orderId and time even when
        // they are null, so those keys are present with null values.
        map["order_id"] = orderId
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        // ticket is read from the current UserSession at call time.
        map["ticket"] = UserSession.getInstance().ticket
        map["time"] = time
        OmegaSDKAdapter.trackEvent("ibt_gd_brarinor_novice_train_disapper_ck", map)
    }

    /**
     * 新手训练营曝光
     */
    @JvmStatic
    fun trackNoviceTrainShow(orderId: String?) {
        val map = HashMap<String, Any?>()
        map["order_id"] = orderId
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        map["ticket"] = UserSession.getInstance().ticket
        OmegaSDKAdapter.trackEvent("ibt_gd_brarinor_novice_train_sw", map)
    }

    /**
     * 新手训练营触发曝光
     */
    @JvmStatic
    fun trackNoviceTrainTriggerShow(orderId: String?) {
        val map = HashMap<String, Any?>()
        map["order_id"] = orderId
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        map["ticket"] = UserSession.getInstance().ticket
        OmegaSDKAdapter.trackEvent("ibt_gd_brarinor_novice_train_trigger_sw", map)
    }

    /**
     * offerfare曝光
     */
    @JvmStatic
    fun trackOfferfareShow(orderId: String?, offerfareOther: Int?) {
        val map = HashMap<String, Any?>()
        map["k"] = "show"
        map["v"] = "brarinor_offerfare"
        map["driver_id"] = ImConfigPreferences.getInstance().uid2
        if (orderId != null) {
            map["order_id"] = orderId
        }
        if (offerfareOther != null) {
            map["offerfare_other"] = offerfareOther
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_brarinor_offerfare_sw", map)
    }

    /**
     * 订单状态曝光
     */
    @JvmStatic
    fun trackOrderStatusShow(status: Int, orderId: String?) {
        val map = HashMap<String, Any?>()
        map["order_id"] = orderId
        // hold_trips is taken from HoldTripsHelper when the event fires, not from the caller.
        map["hold_trips"] = HoldTripsHelper.getHoldTrips()
        map["status"] = status
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_orderstatus_sw", map)
    }

    /**
     * 自动刷新曝光
     */
    @JvmStatic
    fun trackAutoRefreshShow() {
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_autorefresh_sw")
    }

    /**
     * 追单退出统计
     */

    @JvmStatic
    fun trackListExit(duration: Long, exitType: Int, isAccecpt: Int, isBargain: Int) {
        val map = HashMap<String, Any?>()
        // home_version comes from PageTypes.getDefaultType(); duration and the three flags are
        // sent exactly as the caller gives them.
        map["home_version"] = PageTypes.getDefaultType()
        map["duration"] = duration
        map["exit_type"] = exitType
        map["is_accecpt"] = isAccecpt
        map["is_bargain"] = isBargain
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_exit_ex", map)
    }

    /**
     * 议价接受点击
     */
    @JvmStatic
    fun trackNegotiateAcceptClick(oid: String, amount: Int) {
        val map = HashMap<String, Any?>()
        map["trip_id"] = oid
        map["amount"] = amount
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_negotiate_popup_accept_ck", map)
    }

    /**
     * 议价关闭点击
     */
    @JvmStatic
    fun trackNegotiateCloseClick(oid: String) {
        val map = HashMap<String, Any?>()
        map["trip_id"] = oid
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_negotiate_popup_close_ck", map)
    }

    /**
     * Toast点击
     */
    @JvmStatic
    fun trackNewTripToastClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_newtrip_toast_ck")
    }

    /**
     * toast曝光
     */
    @JvmStatic
    fun trackNewTripToastShow() {
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_newtrip_toast_sw")
    }

    /**
     * rank点击
     */
    @JvmStatic
    fun trackRankClick() {
        // Passes an empty map where other parameterless events use the name-only overload.
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_rank_ck", HashMap<String, Any?>())
    }

    /**
     * rank类型点击
     */
    @JvmStatic
    fun trackRankTypeClick(typeName: String?, type: String?) {
        val map = HashMap<String, Any?>()
        map["type_name"] = typeName //选中的类型名字
        map["type"] = type //选中的类型
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_rank_type_ck", map)
    }

    /**
     * 下拉更多行程出现曝光
     */
    @JvmStatic
    fun trackRefreshDownShow() {
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_refresh_down_sd")
    }

    /**
     * 上拉更多行程出现曝光
     */
    @JvmStatic
    fun trackRefreshUpShow() {
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_refresh_up_sd")
    }

    /**
     * 追单列表页显示
     */
    @JvmStatic
    fun trackListShow(type: Int, order_num: Int?, isFirstRequestApi: Int?) {
        val param = HashMap<String, Any?>()
        param["type"] = type
        param["source"] = OrderListPresenter.pullMode
        param["home_version"] = PageTypes.getDefaultType()
        // Uses the same 0/1 normalization as trackTripListShow, so null becomes 0.
        param["is_first_request_api"] = if (isFirstRequestApi != null && isFirstRequestApi == 1) {
            1
        } else {
            0
        }
        // order_num is omitted when null.
        if (order_num != null) {
            param["order_num"] = order_num
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_sw", param)

    }

    /**
     * 接单按钮点击
     */
    @JvmStatic
    fun trackAcceptButtonClick(tripId: String?, errno: Int, isHttp: Boolean) {
        val param = HashMap<String, Any?>()
        param["trip_id"] = tripId
        param["errno"] = errno
        // isHttp chooses the type label: true sends "http" and false sends "push".
        param["type"] = if (isHttp) "http" else "push"
        param["source"] = OrderListPresenter.pullMode
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_trip_accept_bt", param)
    }

    /**
     * 追单接单点击
     */
    @JvmStatic
    fun trackTripAcceptClick(
        trip_id: String,
        rank: Int,
        recall_id: String,
        is_new: Int
    ) {
        val param = HashMap<String, Any?>()
        param["order_id"] = trip_id
        param["trip_id"] = trip_id
        // rank is shifted to one-based: an item at index 0 is sent as rank 1, and index 4 as rank
        // 5.
        param["rank"] = rank + 1
        param["recall_id"] = recall_id
        param["source"] = OrderListPresenter.pullMode
        param["hold_trips"] = HoldTripsHelper.getHoldTrips()
        // The status key carries the is_new argument.
        param["status"] = is_new
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_trip_accept_ck", param)
        // Sets BrariNorActivity.listShowCount to 1 after the event is sent, so every accept click
        // changes that field.
        BrariNorActivity.listShowCount = 1
    }


    /**
     * 追单议价
     */
    @JvmStatic
    fun trackTripNegotiateClick(
        oid: String, rank: Int, recallId: String
    ) {
        val param = HashMap<String, Any?>()
        param["trip_id"] = oid
        // One-based like trackTripAcceptClick: a rank of 2 is sent as 3.
        param["rank"] = rank + 1
        param["recall_id"] = recallId
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_trip_negotiate_ck", param)
        // Sets BrariNorActivity.listClickCount to 1 after sending; this is the only method here
        // that writes that field.
        BrariNorActivity.listClickCount = 1
    }

}
