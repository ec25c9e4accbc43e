/*
 * Loads and presents the trip detail for one order and dispatches the actions the driver takes on
 * it. init registers local broadcast receivers, creates the trip-info requester and loads the trip
 * for the "params_oid" argument. A successful load is stored in travelInfo, which the lookups,
 * event tracking, stop-order submission and IM registration read afterwards. Button operations are
 * routed by page_type to web pages, order actions, cancellation or an early get-off dialog.
 * Broadcasts either reload the trip or close the view. init must run before the network methods,
 * because travelModel stays null until then and every request through it is skipped.
 */
package com.didi.gsui.orderflow2.traveldetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel
import com.didi.gsui.orderflow.common.EndChargeWrapper
import com.didi.gsui.orderflow2.traveldetail.model.StopMatchResponse
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.mvp.PresenterGroup
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.ui.dialog.CommonDialog
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import app.mapdialog.DialogCallback
import im.HawaiiYawHandler
import app.core.log.DriverLogger
import app.net.callback.NetApi
import app.net.callback.ResultCallback
import app.order.cancel.CancelReasonManager
import app.order.config.SolteTixConfigStore
import order.serving2.OrderRepository
import app.order.phoneprotect.OrderPhoneHelper
import app.route5.DefaultTripInfoRequester
import tripinfo.TripInfoHolder

/**
 * context and arguments are both nullable, and the order id is read from arguments under the
 * "params_oid" key each time the detail is refreshed.
 */
class TravelDetailPresenter(private var context: Context?, private var arguments: Bundle?) : PresenterGroup<TravelDetailFragment>(context, arguments) {

    /**
     * Null until init assigns it, and every request uses a safe call, so before init no request is
     * sent.
     */
    private var travelModel :NetApi? = null
    /**
     * Set by refreshDetail. stopMatch sends it, and the passenger-cancel broadcast compares
     * incoming ids against it.
     */
    private var orderId:String? = null
    /**
     * Null until the first successful load and replaced on each later one, so containsOrder
     * answers false and first-travel-id tracking gets null until a trip has arrived.
     */
    private var travelInfo: TripInfoHolder? = null

    /**
     * Receivers are registered first, so a broadcast that arrives before the first load finishes
     * sees a null travelInfo and is ignored, except a payment change, which reloads
     * unconditionally.
     */
    fun init() {
        registerReceivers()
        travelModel = DefaultTripInfoRequester()
        refreshDetail()
    }

    /**
     * Passing observable = false reloads without the loading dialog, which is how payment-method
     * broadcasts refresh silently. The id is re-read from arguments on every call.
     */
    fun refreshDetail(observable:Boolean = true) {
        val oid = arguments?.getString("params_oid")
        orderId = oid
        loadTravelDetail(oid, observable)
    }

    /**
     * 请求行程单
     */
    private fun loadTravelDetail(oid: String?, observable:Boolean) {
        // A null or blank id closes the view at once, and no request is made.
        if (ViewTextUtils.isBlank(oid)) {
            view.finish()
            return
        }
        if (observable) {
            view.showLoadingDialog()
        }
        travelModel?.submitForm(oid, -1, object : ResultCallback<NTripInfoResponse> {
            override fun onSuccess(response: NTripInfoResponse?) {
                view.hideLoadingDialog()
                if (response != null && view.activity != null) {// activity就是一个简单的是否是活动的检测
                    // The response is wrapped in a new holder that replaces the previous trip, and
                    // only its tripInfo part is handed to the view for rendering.
                    travelInfo = TripInfoHolder(response)
                    view.renderTripData(travelInfo?.tripInfo)
                } else {
                    view.showErrorPage()
                }
            }

            override fun onFinish() {
                view.hideLoadingDialog()
                view.showErrorPage()
            }
        })

    }

    private fun registerReceivers(){
        val filter = IntentFilter()
        filter.addAction("action_order_canceled_by_driver")
        filter.addAction("action_order_cancel_by_passenger")
        filter.addAction("action_order_modify_by_passenger")
        filter.addAction("action_payment_method_change")
        // The receiver is registered with the application context's LocalBroadcastManager, so
        // onDestroy must unregister this same receiver instance to avoid leaking the presenter.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext).registerReceiver(travelReceiver, filter)
    }

    /**
     * This property is initialized during construction, before any caller can reach init, so
     * registerReceivers never sees it as null even though it is declared below.
     */
    private val travelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleBroadcast(intent)
        }
    }

    /**
     * Returns null when the repository does not know the order. For a carpool order whose travel
     * id has sibling orders, all their ids are joined with "|". For example, orders A and B build
     * "orderId=A|B|", which the trim turns into "orderId=A|B". Any other case yields "orderId="
     * followed by oid.
     */
    private fun buildOrderQuery(oid: String?): String? {
        var result = "orderId=" + oid
        val orderInfo = OrderRepository.getOrderById(oid) ?: return null
        if (orderInfo.isCarPool) {
            val sameTravelOrders = OrderRepository.getOrdersFor(orderInfo.mTravelId)
            if (sameTravelOrders != null && sameTravelOrders.size > 0) {
                val sb = StringBuilder("orderId=")
                for (order in sameTravelOrders) {
                    sb.append(order.mOrderId).append("|")
                }
                //去掉最后一个｜
                result = sb.toString().substring(0, sb.length - 1)
            }
        }
        return result
    }

    /**
     * 获取oid对应的订单信息
     */
    fun getOrderInfo(orderId: String?): NOrderInfo? {
        // A blank id returns null without consulting the repository.
        return if (ViewTextUtils.isBlank(orderId)) null else OrderRepository.getOrderById(orderId)
    }


    fun handleOperation(operation: NTripInfoResponse.Operation?, orderId: String?) {
        // A null operation returns before tracking, so nothing is recorded for it.
        operation ?: return
        //注意：含有eventId的按钮，无论对应的点击事件是否执行成功，都应该打点
        if (!ViewTextUtils.isBlank(operation.event_id)) {
            ServingOmegaUtil.trackEventWithTravelId(operation.event_id, orderId, travelInfo?.getFirstTravelId())
        }

        var orderInfo: NOrderInfo? = null
        // A failing lookup leaves orderInfo null. The cancel branch then skips its tracking, and
        // the get-off dialog falls back to an empty nickname.
        try {
            orderInfo = OrderRepository.getOrderById(orderId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // page_type values without a branch do nothing beyond the tracking already done above.
        when (operation.page_type) {
            1 -> {// web跳转
                val url = operation.url
                // This query carries only the single order id, whereas branch 9 uses
                // buildOrderQuery, which lists every carpool order in the same travel.
                val query = "orderId=" + orderId
                WebUtils.openWebView(DriverApplication.getInstance().applicationContext, "", url, query, false)
            }
            // Both values go to submitOrderAction, which turns them into the form value the server
            // expects.
            2, 3 -> submitOrderAction(orderId, operation.page_type)
            7 -> {
                view.activity
            }
            8 -> {
                ServingOmegaUtil.trackTripDetailLostClick(orderId, travelInfo?.getFirstTravelId())
                OrderPhoneHelper.getInstance().openOrderPage(DriverApplication.getInstance().applicationContext, orderId, operation.url)
            }

            9 -> {
                ServingOmegaUtil.trackTripDetailCusSerClick(orderId, travelInfo?.getFirstTravelId())
                WebUtils.openWebView(DriverApplication.getInstance().applicationContext, "", operation.url, buildOrderQuery(orderId), false)
            }

            10 -> {// 取消订单
                // The cancel request goes out first. Tracking follows only when both a loaded trip
                // and a known order exist, because it reports the order's status.
                CancelReasonManager.cancelOrder(orderId, "", "travel_detail2")
                if (travelInfo != null && orderInfo != null){
                    ServingOmegaUtil.trackTripDetailCancelTripClick(orderId, orderInfo.mStatus)
                }
            }

            11 -> {
                // 拼车提前下车
                val activity = view.activity
                ServingOmegaUtil.trackTripDetailJsxcClick(orderId, travelInfo?.getFirstTravelId(), 1)
                // The builder is handed to the listener so that either button can dismiss the
                // dialog itself.
                val builder = CommonDialog.Builder(activity)

                builder.setTitle(activity?.getResources()?.getString(R.string.ph_premium_driver_confirm_getoff_title))
                        .setMessage(ViewTextUtils.formatStringFromContext(activity, R.string.se_confirm_getoff_message, if (orderInfo != null) orderInfo.mCarPoolPsgNickName else ""))
                        .setCancelable(true)
                        .setCallback(GetOffConfirmListener(builder, this, orderId))
                        .show()
            }
        }
    }

    private fun handleBroadcast(intent: Intent?) {
        intent ?: return
        // Every handled action reads the affected order id from the same "params_oid" extra.
        val orderId = intent.getStringExtra("params_oid")
        when (intent.action) {
            "action_order_cancel_by_passenger" -> {
                DriverLogger.getInstance().debugMessage("FragmentHolderBackStackImmediate = ========  received")
                // The trip is reloaded, with the dialog, only when the cancelled order belongs to
                // the loaded trip but differs from the order this screen was opened for, such as
                // another passenger in a shared trip.
                if (containsOrder(orderId) && view != null && orderId != this.orderId) {
                    loadTravelDetail(this.orderId, true)
                }
            }
            "action_payment_method_change" -> refreshDetail(false)

            "action_order_modify_by_passenger" -> {
                // A modification to any order in the loaded trip closes the screen instead of
                // reloading it.
                if (containsOrder(orderId) && view != null){
                    view.finish()
                }
            }
            "action_order_canceled_by_driver"->{
                DriverLogger.getInstance().debugMessage("FragmentHolderBackStackImmediate = ========  received")
                // A driver cancellation of any order in the loaded trip also closes the screen.
                if (view != null && containsOrder(orderId)) {
                    view.finish()
                }
            }
        }
    }

    /**
     * @return 当前行程中是否包含该订单
     */
    private fun containsOrder(oid: String?): Boolean {
        // Walks every round's order_list, skipping null rounds, null entries and entries without
        // order_detail, and compares oids ignoring case. A blank id, or no loaded trip, gives
        // false.
        if (!ViewTextUtils.isBlank(oid)) {
            travelInfo ?: return false
            val travelList = travelInfo?.getTravelList()?:return false

            for (tripDetail in travelList) {
                val orderList = tripDetail?.order_list ?: continue
                for (detail in orderList) {
                    if (detail?.order_detail == null ){
                        continue
                    }
                    if (oid.equals(detail.order_detail?.oid, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Status 1 stores the trip's order ids as paused, and any other status clears the stored ids.
     * The ids are collected once, before the request, so the stored set matches the tracked set.
     */
    fun submitTravelStatus(status: Int) {
        view.showLoadingDialog()
        val oids = collectOids(travelInfo?.getTravelList())
        // collectOids as shown always returns a list, so tracking runs even for an empty trip,
        // with an empty id string.
        oids?.let { ServingOmegaUtil.trackStopOrderClick(joinOids(it), status) }
        travelModel?.requestAction(status, object : ResultCallback<NBaseResponse> {
            override fun onSuccess(response: NBaseResponse?) {
                view.hideLoadingDialog()
                if (status == 1) {
                    // 暂停接单
                    SolteTixConfigStore.getInstance().setPausedOrderIds(oids)
                } else {
                    // 恢复接单
                    SolteTixConfigStore.getInstance().clearPausedOrderIds()
                }
                view.finish()
            }

            override fun onFinish() {
                view.hideLoadingDialog()
            }
        })
    }

    fun joinOids(oids: ArrayList<String>): String? {
        val sb = StringBuilder(",")
        for (s in oids) {
            sb.append("$s,")
        }
        // The builder starts with "," and every id adds a trailing ",". So ["a","b"] gives
        // ",a,b,", which becomes "a,b" with both outer commas dropped. An empty list gives "".
        return if (sb.length > 1) sb.substring(1, sb.length - 1) else ""
    }

    /**
     * Flattens every round's order list into oids in list order. A null travelList gives an empty
     * list rather than null, and null rounds, null lists and entries without order_detail are
     * skipped.
     */
    fun collectOids(travelList: List<NTripInfoResponse.TravelDetail?>?): ArrayList<String>? {
        val sb = ArrayList<String>()
        if (travelList != null) {
            for (rounds in travelList) {
                if (rounds != null) {
                    val roundOrders = rounds.order_list
                    if (roundOrders != null) {
                        for (order in roundOrders) {
                            if (order?.order_detail != null) {
                                sb.add(order.order_detail!!.oid)
                            }
                        }
                    }
                }
            }
        }
        return sb
    }


    /**
     * 提交订单操作
     *
     * @param action page_type 为2时提交0，为3时提交1，其他不处理
     */
    private fun submitOrderAction(oid: String?, action: Int) {
        val real = when(action){
            2->0
            3->1
            else->return
        }
        // The loading dialog is shown only for a mapped action, because an unmapped one has
        // already returned above.
        view.showLoadingDialog()
        travelModel?.updateForm(oid, real, object : ResultCallback<Any> {
            override fun onFinish() {
                view.hideLoadingDialog()
            }

            override fun onSuccess(response: Any?) {
                view.hideLoadingDialog()
                // Success closes the screen, while the finish callback only hides the dialog.
                view.finish()
            }
        })
    }

    /**
     * orderInfo, possibly null, goes to the IM page with a prefix string from resources. Tracking
     * happens only when both an order and a loaded trip exist.
     */
    fun showOrderInfo(orderInfo: NOrderInfo?) {
        val activity = view.activity
        val tips: String? = context?.resources?.getString(R.string.driver_order_oid_before)
        chat.HawaiiYawHandler.openImPage(activity, orderInfo, tips)
        if (orderInfo != null && travelInfo != null) {
            ServingOmegaUtil.trackTripDetailConnectClick(orderInfo.mOrderId, orderInfo.mStatus, orderInfo.passenger_id.toString())
        }
    }

    /**
     * On confirm, openEndCharge runs before the view is finished, because it still reads the
     * view's activity and host fragment.
     */
    class GetOffConfirmListener internal constructor(private val builder: CommonDialog.Builder,
                                                     private val presenter: TravelDetailPresenter,
                                                     private val orderId: String?) : DialogCallback {

        override fun onConfirm() {
            builder.dismiss()
            presenter.openEndCharge(orderId)
            presenter.view.finish()
            ServingOmegaUtil.trackEventWithOrderType("gd_carpool_getOffEarlyConfirm_ck", orderId, 1)
        }

        override fun cancel() {
            builder.dismiss()
            ServingOmegaUtil.trackEventWithOrderType("gd_carpool_getOffEarlyCancel_ck", orderId, 1)
        }

    }

    /**
     * 提前下车后结束计费
     */
    private fun openEndCharge(orderId: String?) {
        val orderInfo = getOrderInfo(orderId)
        orderInfo ?: return
        val activity = view.activity ?: return
        // Returning when there is no parent fragment keeps requireParentFragment below from
        // throwing.
        getHostFragment().parentFragment ?: return
        // Only a RawActivity host ends charging, and any other activity type leaves the order
        // untouched.
        if (activity is RawActivity) {
            val servingViewModel = ViewModelProviders.of(getHostFragment().requireParentFragment()).get(OrderServingViewModel::class.java)
            val converter = EndChargeWrapper(activity, servingViewModel, orderInfo)
            converter.onOrderEnded(orderInfo.mOrderId)
            // Completion tracking fires only for carpool orders.
            if (orderInfo.isCarPool){
                ServingOmegaUtil.trackCarpoolFinishOrderClick(orderInfo.mOrderId, orderInfo.mIsCarPool)
            }
        }
    }

    /**
     * 为行程中每个乘客注册 IM 业务
     */
    fun registerImBusiness() {
        // Refreshes one conversation per passenger entry that has both an order detail and a
        // passenger. When im_business_id is zero or negative, bussines_id is used instead, so 0
        // and 260 give 260.
        travelInfo?.let {
            it.getTravelList()?.let {rounds->
                for (round in rounds) {
                    val passengers = round?.order_list ?: continue
                    for (passengerDetail in passengers) {
                        if (passengerDetail?.order_detail == null || passengerDetail.passenger == null) continue
                        var businessId = passengerDetail.order_detail!!.im_business_id
                        if (businessId <= 0) {
                            businessId = passengerDetail.order_detail!!.bussines_id
                        }
                        HawaiiYawHandler.refreshConversation(businessId, passengerDetail.passenger!!.passenger_id)
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This unregisters the same receiver instance that init registered, so broadcasts stop
        // reaching a destroyed presenter.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext).unregisterReceiver(travelReceiver)
    }

    /**
     * Sends the orderId from the last refreshDetail. Both callbacks hide the dialog and dismiss
     * the popup, and only success passes the response on to showStopMatchResult.
     */
    fun stopMatch() {
        view.showLoadingDialog()
        travelModel?.getUserInfo(orderId, object : ResultCallback<StopMatchResponse> {
            override fun onFinish() {
                ServingOmegaUtil.trackShareStopErrorSwitch(orderId)
                view.hideLoadingDialog()
                view.dismissStopMatchPopup()
            }

            override fun onSuccess(response: StopMatchResponse?) {
                ServingOmegaUtil.trackShareStopSuccessSwitch(orderId)
                view.hideLoadingDialog()
                view.dismissStopMatchPopup()
                view.showStopMatchResult(response)
            }
        })
    }

    /**
     * Returns null until a trip load has succeeded.
     */
    fun getTravelInfo(): TripInfoHolder? {
        return travelInfo
    }
}
