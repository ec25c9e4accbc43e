/*
 * Drives a delivery detail screen: it fetches trip info for an order and travel index, publishes
 * the outcome as a DeliveryDetailState through an activity-scoped view model, and turns operations
 * tapped on the screen into web pages, order pages, cancellation or an early end-charge dialog.
 * Local broadcasts about cancelled or modified orders are checked against the orders in the last
 * fetched trip info, and either close the screen or fetch again. refresh loads the order id from
 * the arguments, so it has to run before any fetch can use it.
 */
package com.didi.gsui.orderflow2.deliverydetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.log.DriverLogger
import app.net.callback.NetApi
import app.net.callback.ResultCallback
import app.order.cancel.CancelReasonManager
import app.order.phoneprotect.OrderPhoneHelper
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel
import com.didi.gsui.orderflow.common.EndChargeWrapper
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.mvp.PresenterGroup
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.OmegaEventTracker
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.ui.dialog.CommonDialog
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import order.serving2.OrderRepository
import tripinfo.TripInfoHolder
import app.mapdialog.DialogCallback
import app.route5.DefaultTripInfoRequester

class DeliveryDetailPresenter(context: Context?, private val arguments: Bundle?) :
    PresenterGroup<DeliveryDetailFragment>(context, arguments) {

    /**
     * Forwards every local broadcast that matches the filter built in registerReceivers to
     * onBroadcastReceived.
     */
    private val orderStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onBroadcastReceived(intent)
        }
    }
    /**
     * Set by refresh from the arguments, together with travelIndex from the tab position, and read
     * by each trip info request.
     */
    private var orderId: String? = null
    private var travelIndex = 0
    private var requester: NetApi? = DefaultTripInfoRequester()

    /**
     * Holds the last successful response; a failure or an empty reply sets it to null, and then
     * containsOrder returns false for every id.
     */
    private var tripInfo: TripInfoHolder? = null
    private var viewModel: DeliveryDetailViewModel? = null

    /**
     * The context must be a FragmentActivity or the cast throws; the view model is scoped to that
     * activity. The receiver registered here stays registered until onDestroy.
     */
    init {
        viewModel = ViewModelProvider(context as FragmentActivity).get(
            DeliveryDetailViewModel::class.java
        )
        registerReceivers()
    }

    /**
     * Builds the query for page type 9. It returns null when the order is unknown. For a carpool
     * order it lists every order of its travel, e.g. orders A and B give "orderId=A|B|", which is
     * trimmed to "orderId=A|B". Otherwise, or when the travel has no orders, it returns "orderId="
     * plus the id.
     */
    private fun buildOrderIdQuery(orderId: String?): String? {
        var orderIdQuery: String? = "orderId=$orderId"
        val orderInfo = OrderRepository.getOrderById(orderId)
        if (orderInfo == null) {
            orderIdQuery = null
        } else if (orderInfo.isCarPool) {
            // Carpool trips list every order of the travel, separated by '|'
            val orders = OrderRepository.getOrdersFor(orderInfo.mTravelId)
            if (orders != null && orders.size > 0) {
                val sb = StringBuilder()
                sb.append("orderId=")
                for (order in orders) {
                    sb.append(order.mOrderId).append("|")
                }
                val joined = sb.toString()
                // Drops the trailing '|' that the loop leaves after the last order.
                orderIdQuery = joined.substring(0, joined.length - 1)
            }
        }
        return orderIdQuery
    }

    private fun requestTripInfo(showLoading: Boolean = true) {
        // A blank order id closes the screen instead of fetching.
        if (ViewTextUtils.isBlank(orderId)) {
            view.finish()
            return
        }
        if (showLoading) {
            view.showLoadingDialog()
        }
        requester?.submitForm(orderId, travelIndex, object : ResultCallback<NTripInfoResponse?> {
            override fun onFinish() {
                // Hides the loading dialog, clears the held trip info and publishes Failed with no
                // list.
                view.hideLoadingDialog()
                tripInfo = null
                viewModel?.stateLiveData?.value = DeliveryDetailState.Failed(null)
            }

            override fun onSuccess(response: NTripInfoResponse?) {
                view.hideLoadingDialog()
                // A null body is reported as Empty, not Failed.
                if (response == null) {
                    tripInfo = null
                    viewModel?.stateLiveData?.value = DeliveryDetailState.Empty(null)
                    return
                }
                // The response is stored before the state is published, so broadcasts handled
                // afterwards are matched against the new order list.
                tripInfo = TripInfoHolder(response)
                viewModel?.stateLiveData?.value = DeliveryDetailState.Loaded(response.travel_list)
                view.setTabTitle(response.travelTitle)
            }
        })
    }


    /**
     * Runs only when the order is known, the view has an activity and its host has a parent
     * fragment, and that activity is a RawActivity; the serving view model comes from the parent
     * fragment's scope.
     */
    private fun startEndCharge(orderId: String?) {
        val orderInfo = getOrderInfo(orderId) ?: return
        val activity = view.activity ?: return
        hostFragment.parentFragment ?: return
        if (activity is RawActivity) {
            val viewModel =
                ViewModelProviders.of(hostFragment.requireParentFragment())[OrderServingViewModel::class.java]
            EndChargeWrapper(activity, viewModel, orderInfo).onOrderEnded(orderInfo.mOrderId)
            ServingOmegaUtil.trackCarpoolFinishOrderClick(orderInfo.mOrderId, orderInfo.mIsCarPool)
        }
    }

    private fun onBroadcastReceived(msg: Intent?) {
        if (msg == null) return
        val oid = msg.getStringExtra("params_oid")
        when (msg.action) {
            "action_order_canceled_by_driver" -> {
                DriverLogger.getInstance()
                    .debugMessage("FragmentHolderBackStackImmediate = ========  received")
                // Closes the screen only if the cancelled order belongs to the shown trip.
                if (view != null && containsOrder(oid)) {
                    view.finish()
                }
            }
            "action_order_cancel_by_passenger" -> {
                DriverLogger.getInstance()
                    .debugMessage("FragmentHolderBackStackImmediate = ========  received")
                // Fetches again, with the loading dialog, only when another order of the shown
                // trip was cancelled, not the one this screen was opened for.
                if (containsOrder(oid) && orderId != oid && view != null) {
                    requestTripInfo()
                }
            }
            "action_order_modify_by_passenger" -> {
                DriverLogger.getInstance()
                    .debugMessage("FragmentHolderBackStackImmediate = ========  received")
                // A modified order in the shown trip closes the screen rather than refreshing it.
                if (view != null && containsOrder(
                        oid
                    )
                ) {
                    view.finish()
                }
            }
        }
    }

    /**
     * Compares the id, ignoring case, with every order_detail oid in the held travel list,
     * skipping null travels and entries; a blank id or missing trip info gives false.
     */
    private fun containsOrder(orderId: String?): Boolean {
        if (ViewTextUtils.isBlank(orderId)) return false
        val travelList = tripInfo?.travelList ?: return false
        for (travel in travelList) {
            if (travel?.order_list == null) continue
            for (orderShell in travel.order_list) {
                if (orderShell?.order_detail == null) continue
                if (orderId.equals(orderShell.order_detail.oid, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    private fun getOrderInfo(orderId: String?): NOrderInfo? {
        return if (ViewTextUtils.isBlank(orderId)) null else OrderRepository.getOrderById(orderId)
    }

    private fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction("action_order_canceled_by_driver")
        filter.addAction("action_order_cancel_by_passenger")
        filter.addAction("action_order_modify_by_passenger")
        filter.addAction("action_payment_method_change")
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
            .registerReceiver(orderStateReceiver, filter)
    }


    /**
     * Reads the order id from the arguments on every call; position selects the travel to fetch.
     */
    fun refresh(position: Int, withLoading: Boolean = true) {
        orderId = arguments?.getString("params_oid")
        travelIndex = position
        requestTripInfo(withLoading)
    }

    /**
     * Dispatches on page_type, and a type outside 1, 8, 9, 10 and 11 only gets its event tracked.
     * If the order lookup throws, info stays null, so the trackers get null fields and the dialog
     * uses an empty nickname.
     */
    fun handleOperation(op: NTripInfoResponse.Operation?, orderId: String?) {
        if (op == null) return

        // The event is tracked only when event_id is not blank, before any page-specific action.
        if(!ViewTextUtils.isBlank(op.event_id)){
            ServingOmegaUtil.trackEventWithTravelId(op.event_id, orderId, tripInfo?.getFirstTravelId());
        }

        var info: NOrderInfo? = null
        try {
            info = OrderRepository.getOrderById(orderId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (op.page_type) {
            1 -> {
                OmegaEventTracker.tracker.trackTripDetailPickupElement(info?.mOrderId, info?.mStatus, 1)
                WebUtils.openWebView(
                    DriverApplication.getInstance().applicationContext,
                    "",
                    op.url,
                    "orderId=" + orderId,
                    false
                )
            }
            8 -> {
                OrderPhoneHelper.getInstance().openOrderPage(
                    DriverApplication.getInstance().applicationContext, orderId, op.url
                )
            }
            9 -> {
                WebUtils.openWebView(
                    DriverApplication.getInstance().applicationContext,
                    "",
                    op.url,
                    buildOrderIdQuery(orderId),
                    false
                )
            }
            10 -> {
                CancelReasonManager.cancelOrder(orderId, "", "travel_detail2")
                // The tracker call needs both a held trip and a known order; the cancel itself
                // runs without them.
                if (tripInfo != null && info != null) {
                    OmegaEventTracker.tracker.trackTripDetailPickupElement(
                        orderId, info.mStatus, 2
                    )
                }
            }
            11 -> {
                // Shows a cancelable confirm dialog that names the carpool passenger;
                // EndEarlyDialogListener handles both buttons.
                val activity: Context? = view.getActivity()
                val builder: CommonDialog.Builder = CommonDialog.Builder(activity)
                builder.setTitle(activity?.getResources()?.getString(R.string.str_endcharge_title))
                    .setMessage(
                        ViewTextUtils.formatStringFromContext(
                            activity,
                            R.string.carpoolendcharge,
                            if (info != null) info.mCarPoolPsgNickName else ""
                        )
                    )
                    .setCancelable(true)
                    .setCallback(EndEarlyDialogListener(builder, this, orderId)).show()
            }
        }
    }

    /**
     * Unregisters the receiver added in init; without this, the broadcast manager would keep this
     * presenter reachable and keep delivering to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
            .unregisterReceiver(orderStateReceiver)
    }

    /**
     * Confirm dismisses the dialog, starts the end charge, closes the screen and tracks the
     * confirm event; cancel only dismisses and tracks.
     */
    class EndEarlyDialogListener(
        private val dialog: CommonDialog.Builder,
        private val presenter: DeliveryDetailPresenter,
        private val orderId: String?
    ) : DialogCallback {

        override fun onConfirm() {
            dialog.dismiss()
            // The end charge starts before finish, so the view and its parent fragment are still
            // attached when startEndCharge checks them.
            presenter.startEndCharge(orderId)
            presenter.view.finish()
            ServingOmegaUtil.trackEventWithOrderType("gd_carpool_getOffEarlyConfirm_ck", orderId, 1)
        }

        override fun cancel() {
            dialog.dismiss()
            ServingOmegaUtil.trackEventWithOrderType("gd_carpool_getOffEarlyCancel_ck", orderId, 1)
        }

    }
}
