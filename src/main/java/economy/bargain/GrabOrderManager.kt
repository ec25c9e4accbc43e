/*
 * Polls the grab history after the driver bids on orders and turns each result into app events and
 * trip navigation. startQuery schedules queryTask on the handler, queryTask calls getGrabHistory,
 * and queryCallback feeds handleOrderHistory, which reschedules or stops the loop. The poll
 * interval and failure counter live in this singleton across calls. Direct strive results enter
 * through handleStriveResult, which maps result codes onto the same numeric order statuses and the
 * same GrabResultAction events. A grabbed order goes through onOrderGrabbed, which stops polling,
 * records the order id and opens the trip detail page.
 */
package economy.bargain

import android.content.Intent
import android.os.Bundle
import com.didi.gsui.economy.common.model.AbsStriveResult
import com.didi.gsui.economy.common.model.EconomyResult
import com.didi.gsui.economy.brarinor.model.NGrabOrderHistory
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.driver.proxy.ActionCallback
import app.driver.proxy.VoiceFacade
import flags.RefreshEntranceEvent
import app.core.log.DriverLogger
import order.invalid.GrabResultAction
import order.invalid.StriveResultHolder
import app.order.config.SolteTixConfigStore
import orderdetail.OrderDetailCallback
import org.greenrobot.eventbus.EventBus
import app.order.phoneprotect.ForwardHelper
import app.proxy.MapRouteConfig
import app.push.TripChannelApi
import order.serving2.OrderRepository
import app.tracking5.BrariNorTracker
import app.order2.BrariNorApi
import java.util.concurrent.TimeUnit

object GrabOrderManager {
    /**
     * Number of trips still waiting, from the history response. The setter posts a
     * RefreshEntranceEvent only when the value changes. It also calls MapRouteConfig.onFinish,
     * when voice is enabled, only when the value crosses zero: 0→2 and 2→0 do, 2→3 does not.
     */
    var status: Int = 0
        set(value) {
            field = value
            if (lastStatus != value) {
                RefreshEntranceEvent().also {
                    it.count = value
                    EventBus.getDefault().post(it)
                }
                if (lastStatus > 0 && value == 0 || lastStatus == 0 && value > 0) {
                    if (VoiceFacade.getInstance().isEnabled()) {
                        MapRouteConfig.getInstance().onFinish();
                    }
                }
            }
            // Updated after the comparisons so the next assignment is compared with this value.
            lastStatus = value
        }
    private var lastStatus: Int = 0

    /**
     * Read when building the trip intent, where a value above 1 adds the trip-picker flag, and
     * sent as the trip id in onOrderGrabbed.
     */
    var orderCount: Int = 0

    /**
     * Rebuilt from scratch on every successful history response, skipping null items.
     */
    val grabOrderIds: MutableList<String> = ArrayList()
    /**
     * Consecutive failed history requests; reset to 0 on any success.
     */
    var failCount: Int = 0

    private var isQueryScheduled: Boolean = false // handler.postDelayed 动作是否被排队, 避免多次queue多个任务执行
    private var isQueryImmediate: Boolean = false // 是否立即触发查询
    /**
     * Default of 3000 ms, replaced by the server's polling_interval after the first successful
     * response.
     */
    private var queryIntervalMs = TimeUnit.SECONDS.toMillis(3)  // 查单间隔
    private val queryTask = Runnable {
        registerCallback()
    }

    private val queryCallback = object : ResponseCallback<NGrabOrderHistory?> {
        override fun onFailure(message: String?, response: NBaseResponse?) {
            // With UPPER_FAILED_COUNT = 7, failures 1 to 7 reschedule a poll and the 8th stops the
            // loop until startQuery is called again from elsewhere.
            failCount++
            if (failCount > UPPER_FAILED_COUNT) return
            startQuery(false)
        }

        override fun onSuccess(message: String?, history: NGrabOrderHistory?) {
            failCount = 0
            handleOrderHistory(history)
        }

    }

    private fun handleOrderHistory(history: NGrabOrderHistory?) {
        if(history == null){
            // A null body ends polling without touching status or the order list.
            stopQuery()
            return
        }
        // The server interval is in seconds, e.g. 5 becomes 5000 ms; it is set before startQuery
        // below so the reschedule uses it.
        queryIntervalMs = (history.polling_interval * 1000).toLong()
        status = history.waiting_trip_num
        if (history.waiting_trip_num == 0) {
            stopQuery()
        } else {
            // This reschedule is cancelled again if the loop below reaches onOrderGrabbed and it
            // does not return early.
            startQuery(false)
        }
        grabOrderIds.clear()
        if(history.list != null && history.list.isNotEmpty()) {
            for (order: NPullOrdersResponse.OrderItem? in history.list) {
                if (order != null) {
                    grabOrderIds.add(order.order_id)
                }
            }
            for (order: NPullOrdersResponse.OrderItem? in history.list) {
                if (order == null) {
                    continue
                }
                // Statuses 8 and 2 count as grabbed; the break means later items in the list get
                // no event.
                if (order.status == 8 || order.status == 2) {
                    // an order was grabbed: stop polling and open the trip
                    onOrderGrabbed(order)
                    BrariNorTracker.trackOrderStatusShow(order.status, order.order_id)
                    break
                } else {
                    postOrderEvent(order)
                }
            }
        }else{
            // An empty or null list posts a null item with the clear flag set to true.
            postOrderEvent(null, true)
        }
    }

    private var buildNewOrderIntent = { id:String ->
        val intent = Intent()
        intent.putExtra("params_oid", id)
        val extra = Bundle()
        extra.putBoolean("params_gopick_new_order", true)
        if (orderCount > 1) {
            extra.putBoolean("param_is_from_trip_picker_page", true)
        }
        extra.putBoolean("param_is_direct_go_serving", true) // 直接进入行程中
        intent.putExtra("new_order_params_needed", extra)
        intent
    }

    fun openOrderPage(oid: String) {
        // The Callback only dismisses the top activity's loading dialog on either outcome.
        OrderRepository.requestOrderDetailCallback(buildNewOrderIntent(oid), Callback())
    }

    fun notifyOrderError(oid: String) {
        // Status 101 is posted with a strive-error message like any other order status.
        reportOrderStatus(oid, 101, ViewTextUtils.getStringRes(R.string.gopick_strive_error))
    }

    private fun onOrderGrabbed(order: NPullOrdersResponse.OrderItem) {
        var isRepeatStriveMessage = true
        // Returns early only when the stored dates exist and already hold this order id, which
        // recordStriverOrder at the end of this method adds, so a second success for the same
        // order is ignored.
        if (ImConfigPreferences.getInstance().localStriverOrderDates ?: null == null || ImConfigPreferences.getInstance().localStriverOrderDates!!.get(order.order_id) ?: null == null) {
            isRepeatStriveMessage = false
        }

        if(isRepeatStriveMessage) {
            return
        }
        // Setting status to 0 fires the setter's refresh event and, if it was positive, the voice
        // route call.
        this.status = 0
        this.stopQuery()
        postOrderEvent(order)
        // if grab order success, we can set strive order date
        SolteTixConfigStore.getInstance().saveStriveSuccessTime()
        ForwardHelper.send("event_grab_order", order.order_id)
        DriverLogger.getInstance().debugMessageWithTag("GrabOrderQueryManager", "抢单成功，进入行程中")
        try {
            // Failures here are logged only, so the page still opens and the order is still
            // recorded.
            TripChannelApi.sendOid(order.order_id)
            TripChannelApi.sendTripId(orderCount.toLong())
        } catch (e: Exception) {
            DriverLogger.getInstance().errorMessage(e.toString())

        }

        openOrderPage(order.order_id)
        ImConfigPreferences.getInstance().recordStriverOrder(order.order_id)
    }

    /**
     * needClear defaults to false; setSelected is skipped only when null is passed explicitly.
     */
    private fun postOrderEvent(orderItem: NPullOrdersResponse.OrderItem?, needClear: Boolean? = false) {
        GrabResultAction().also {
            it.setSortOption(orderItem)
            if (needClear != null) {
                it.setSelected(needClear)
            }
            EventBus.getDefault().post(it)
        }
    }

    /**
     * Maps strive codes to the poll statuses: SUCCESS→8 (the same value handleOrderHistory treats
     * as grabbed), PASSENGER_REJECTED→3, ORDER_CANCEL→4, LATE_MISS and STRIVED_ORDER→5, anything
     * else→9.
     */
    private fun convertStriveResult(striveOrderResult: AbsStriveResult): NPullOrdersResponse.OrderItem {
        val orderItem = NPullOrdersResponse.OrderItem()
        when  {
                striveOrderResult.mResultCode === AbsStriveResult.StriveOrderResultCode.SUCCESS -> {
                    orderItem.status = 8
                }
                striveOrderResult.mResultCode === AbsStriveResult.StriveOrderResultCode.PASSENGER_REJECTED -> {
                    orderItem.status = 3
                }
                striveOrderResult.mResultCode === AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL -> {
                    orderItem.status = 4
                }
                striveOrderResult.mResultCode === AbsStriveResult.StriveOrderResultCode.LATE_MISS ||
                    striveOrderResult.mResultCode === AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER -> {
                    orderItem.status = 5
                }
            else -> {
                orderItem.status = 9
            }
        }
        orderItem.order_id = striveOrderResult.mOid
        orderItem.content = striveOrderResult.mReason
        return orderItem
    }

    fun reportOrderStatus(oid: String, status: Int, content: String? = null) {
        NPullOrdersResponse.OrderItem().also {
            it.order_id = oid
            it.status = status
            // An empty content string leaves the item's content unset.
            if(content != null && content.isNotEmpty()){
                it.content = content
            }
            postOrderEvent(it)
        }
    }

    fun onStriveOtherError(mOid: String?) {
        // Builds an OTHER result, which handleStriveResult posts as a StriveResultHolder and
        // converts to status 9.
        val orderTakingResult = EconomyResult().run {
            val message = ViewTextUtils.getStringRes(R.string.order_taking_upload_failed_exception)
            mText = message
            mReason = message
            this.mOid = mOid
            mResultCode = AbsStriveResult.StriveOrderResultCode.OTHER
            this
        }
        handleStriveResult(orderTakingResult)
    }

    fun handleStriveResult(striveOrderResult: AbsStriveResult) {
        val mResultCode = striveOrderResult.mResultCode
        DriverLogger.getInstance().logWithTag("QueryStriveStatus", "handleStriveOrderResult:${mResultCode}")
        // WAIT is not announced, since no final result exists yet.
        if (mResultCode != AbsStriveResult.StriveOrderResultCode.WAIT) {
            EventBus.getDefault().post(StriveResultHolder(striveOrderResult))
        }

        when {
            mResultCode == AbsStriveResult.StriveOrderResultCode.SUCCESS -> {
                onOrderGrabbed(convertStriveResult(striveOrderResult))
                ImConfigPreferences.getInstance().setOidStriving("")
            }
            mResultCode == AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER ||
                mResultCode == AbsStriveResult.StriveOrderResultCode.LATE_MISS ||
                mResultCode == AbsStriveResult.StriveOrderResultCode.OTHER ||
                mResultCode == AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL ||
                mResultCode == AbsStriveResult.StriveOrderResultCode.PASSENGER_REJECTED -> {
                this.postOrderEvent(convertStriveResult(striveOrderResult))
                ImConfigPreferences.getInstance().setOidStriving("")
            }
            mResultCode == AbsStriveResult.StriveOrderResultCode.WAIT -> {
                // WAIT triggers an immediate poll, with no delay, instead of an event.
                startQuery(true)
            }
            else -> {
                // Unlisted codes become an OTHER result; OTHER is handled by the branch above, so
                // this does not recurse again.
                onStriveOtherError(striveOrderResult.mOid)
            }
        }
    }

    fun launchTripWithCallback(oid: String, callBack: OrderDetailCallback) {
        OrderRepository.requestOrderDetail(buildNewOrderIntent(oid), callBack)
    }

    fun startQuery(needQueryImmediately: Boolean) {
        "startQuery  isNeedQueryImmediately=$needQueryImmediately".let(::StringBuilder)
        // Cancels any pending task first so at most one poll is queued at a time.
        stopQuery()
        HandlerUtils.postDelayed(queryTask, if (needQueryImmediately) 0L else this.queryIntervalMs)
        isQueryScheduled = true
        isQueryImmediate = needQueryImmediately
    }

    /**
     * 暂停抢单任务
     */
    fun stopQuery() {
        if (isQueryScheduled) {
            HandlerUtils.removeCallbacks(queryTask)
            isQueryScheduled = false
        }
    }

    private const val UPPER_FAILED_COUNT = 7
    private fun registerCallback() {
        BrariNorApi.getGrabHistory(queryCallback)
    }

    /**
     * Same handling for success and failure: only the loading dialog on the top activity is
     * dismissed.
     */
    class Callback: ActionCallback{
        override fun onSuccess() {
            BaseRawActivity.getTopActivity()?.dismissLoadingDialog()
        }

        override fun onFailure() {
            BaseRawActivity.getTopActivity()?.dismissLoadingDialog()
        }
    }

}
