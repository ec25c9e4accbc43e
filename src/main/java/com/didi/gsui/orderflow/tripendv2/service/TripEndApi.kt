/*
 * Builds the parameter map for each trip-end server call and hands it, with a relative path and a
 * response class, to a RequestService, returning the Maybe without subscribing. Callers subscribe
 * and can pair each stream with one of the observers in this package, which turn errno values and
 * errors into LiveData. Two cash-change calls choose their path by region each time they run.
 */
package com.didi.gsui.orderflow.tripendv2.service

import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompConfirmResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackConfirmResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackEnabledResponse
import com.didi.gsui.orderflow.tripendv2.entity.CommentResponse
import com.didi.gsui.orderflow.tripendv2.entity.CommentTagResponse
import com.didi.gsui.orderflow.tripendv2.entity.QuestionaireResponseV2
import com.didi.gsui.orderflow.tripendv2.entity.TripEndDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.UnmatchInfoResponse
import com.didi.gsui.orderflow.tripendv2.entity.UnmatchResponse
import com.didichuxing.driver.sdk.RegionChecker

import io.reactivex.Maybe

/**
 * requestImpl defaults to a BffRequestImpl; passing another RequestService swaps the transport
 * while keeping the parameter building.
 */
class TripEndApi(private val requestImpl: RequestService = BffRequestImpl()) {
    companion object {
        private const val TRIP_END_DETAIL = "driver/dGetOrderFinalDetailV2"
        private const val COMMENT_TAGS = "iapetos/dGetCommentTagBatchBff"
        private const val COMMENT_SUBMIT = "iapetos/dCommentBatchBff"
        private const val CASH_BACK_ENABLED = "taurus/onlineChangeEnabled"
        private const val CASH_BACK_DETAIL = "taurus/cashOrderVerify"
        private const val CASH_CHANGE_DETAIL = "driver/dOnlineChangeVerify"
        private const val CASH_CHANGE_CONFIRM = "driver/dOnlineChangeConfirm"
        /**
         * Used instead of CASH_CHANGE_DETAIL and CASH_CHANGE_CONFIRM when RegionChecker reports
         * the brazil region.
         */
        private const val BR_CASH_CHANGE_DETAIL = "taurus/onlineChangeVerify"
        private const val BR_CASH_CHANGE_CONFIRM = "taurus/onlineChangeConfirm"
        private const val QUESTIONAIRE_URL = "iapetos/dGetQuestionnaireV2"
        private const val CASH_COMPENSATION_API = "taurus/cashOrderCompensate"

        /**
         * 拉取未匹配乘客信息
         */
        private const val UNMATCH_INFO = "iapetos/getUnmatchInfoBff"
        /**
         * 拉黑未匹配乘客
         */
        private const val UNMATCH_SUBMIT = "driver/dPutBlackList"
    }

    /**
     * Every entry of batchdatas travels in one request under batch_data; the flag is sent as an
     * integer, for example isSkip true becomes 1 and false becomes 0.
     */
    fun fetchComments(batchdatas: ArrayList<CommentBatchData>, isSkip: Boolean): Maybe<CommentResponse> {
        val params = HashMap<String, Any>()
        params.put("batch_data", batchdatas)
        params.put("isSkip", if (isSkip) 1 else 0)
        return requestImpl.request(COMMENT_SUBMIT, params, CommentResponse::class.java)
    }

    /**
     * Posts to the CASH_BACK_DETAIL path; the driver-entered amount is passed through as a string
     * with no parsing or validation here.
     */
    fun fetchCashBackCompDetail(orderId: String, amount: String): Maybe<CashBackCompDetailResponse>  {
        val params = HashMap<String, Any>()
        params.put("order_id", orderId)
        params.put("driver_input_amount", amount)
        return requestImpl.request(CASH_BACK_DETAIL, params, CashBackCompDetailResponse::class.java)
    }

    fun confirmCashBackChange(orderId: String, amount: String): Maybe<CashBackConfirmResponse>  {
        val params = HashMap<String, Any>()
        params.put("order_id", orderId)
        params.put("driver_input_amount", amount)

        // The region is checked on every call; in brazil the request goes to
        // BR_CASH_CHANGE_CONFIRM, elsewhere to CASH_CHANGE_CONFIRM.
        return requestImpl.request(if (RegionChecker.isRegion("brazil")) BR_CASH_CHANGE_CONFIRM else CASH_CHANGE_CONFIRM, params, CashBackConfirmResponse::class.java)
    }

    fun verifyCashBackChange(orderId: String, amount: String): Maybe<CashBackDetailResponse> {
        val params = HashMap<String, Any>()
        params.put("order_id", orderId)
        params.put("driver_input_amount", amount)

        // Same region rule as confirmCashBackChange, so verify and confirm choose their paths by
        // the same check.
        return requestImpl.request(if (RegionChecker.isRegion("brazil")) BR_CASH_CHANGE_DETAIL else CASH_CHANGE_DETAIL, params, CashBackDetailResponse::class.java)
    }

    fun fetchCashBackEnabled(orderId: String): Maybe<CashBackEnabledResponse> {
        val params = HashMap<String, Any>()
        params.put("order_id", orderId)
        return requestImpl.request(CASH_BACK_ENABLED, params, CashBackEnabledResponse::class.java)
    }

    fun fetchCommentTags(oids: String): Maybe<CommentTagResponse> {
        val params = HashMap<String, Any>()
        params.put("oids", oids)
        return requestImpl.request(COMMENT_TAGS, params, CommentTagResponse::class.java)
    }

    /**
     * get trip end detail
     */
    fun fetchTripEndDetail(orderId: String): Maybe<TripEndDetailResponse> {
        // The order id is sent under oid here, while the cash-back calls use order_id.
        val params = HashMap<String, Any>()
        params.put("oid", orderId)
        params.put("travel_id", "")
        return requestImpl.request(TRIP_END_DETAIL, params, TripEndDetailResponse::class.java)
    }

    /**
     * Uses oid with a constant scene, so only the order id varies between calls.
     */
    fun fetchQuestionnaire(orderId: String): Maybe<QuestionaireResponseV2> {
        val params = HashMap<String, Any>()
        params.put("oid", orderId)
        params.put("scene", "finish_order")
        return requestImpl.request(QUESTIONAIRE_URL, params, QuestionaireResponseV2::class.java)
    }

    fun fetchUnmatchInfo(orderId: String): Maybe<UnmatchInfoResponse> {
        val params = HashMap<String, Any>()
        params.put("oid", orderId)
        // type is fixed at 1, the same value submitUnmatch sends.
        params.put("type", 1)

        return requestImpl.request(UNMATCH_INFO, params, UnmatchInfoResponse::class.java)
    }

    fun submitUnmatch(oids: ArrayList<String>): Maybe<UnmatchResponse> {
        // All ids share one oid field, joined by commas; for example ["101", "102"] becomes
        // "101,102".
        val str = oids.joinToString(",")

        val params = HashMap<String, Any>()
        params.put("oid", str)
        params.put("type", 1)
        return requestImpl.request(UNMATCH_SUBMIT, params, UnmatchResponse::class.java)
    }

    /**
     * Unlike the other methods, the caller builds the whole parameter map, which is forwarded as
     * given.
     */
    fun compensateCashBack(param: Map<String, Any>) : Maybe<CashBackCompConfirmResponse> {
        return requestImpl.request(CASH_COMPENSATION_API, param, CashBackCompConfirmResponse::class.java)
    }
}
