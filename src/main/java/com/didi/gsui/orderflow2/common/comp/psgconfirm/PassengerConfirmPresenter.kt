/*
 * Drives the carpool passenger boarding screen. It asks OrderPickupHelper for the pickup list and
 * receives it through the PickupListener success and failed callbacks. It keeps pickItems and
 * their selectedOids subset in step with the view. Each passenger is confirmed either by a
 * boarding-confirm request handled by SelectCallback or by a pickup code check handled by
 * VerifyCallback. confirmSelection and confirmAll join the chosen ids with commas and broadcast
 * them to start the trip, or show a confirm-again dialog when some passengers are unselected.
 * SeatChangeEvent is delivered only between onCreate, which registers with EventBus, and
 * onDestroy, which unregisters.
 */
package com.didi.gsui.orderflow2.common.comp.psgconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import im.OrderFragmentUtils.broadcastBottomClick
import app.orderflow.net.BoardConfirmApi
import app.orderflow.net.VerifyCodeApi
import order.CurrentOrderCallback
import app.orderflow.CarpoolStationHelper
import app.dialog.CodeInputDialog
import com.didi.beatles.im.manager.IMManager
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickResponse
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.common.net.model.NCheckVerifyCodeResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.mvp.IPresenter
import com.didiglobal.driver.core.support.util.OmegaEventTracker
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import dialog.ConfirmDialog
import im.HawaiiYawHandler
import app.core.log.DriverLogger
import app.order3.OrderCache
import order.serving2.OrderRepository
import event.SeatChangeEvent
import app.order.pickup.PickupListener
import app.order.pickup.OrderPickupHelper
import pickup.OrderPickupListener
import selection.SelectAllEvent
import rd.TimeFormatter
import app.ui.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * desc : 确认乘客多选人交互类
 */
class PassengerConfirmPresenter(context: Context?) : IPresenter<PassengerConfirmView>(context), PickupListener {

    /**
     * Last loaded pickup response. It starts empty so codeExplain and orders can be read before
     * any load, and it is replaced only when success receives an OrdersPickResponse.
     */
    private var response = OrdersPickResponse()
    /**
     * Comma-joined selected order ids. It is lateinit, so confirmSelection or confirmAll assigns
     * it right before beginCharge2 reads it.
     */
    private lateinit var mSelectIdStr: String
    /**
     * Passengers shown in the list. After a load it is the same list object as response.orders, so
     * marking an item selected also changes the response's item.
     */
    private var pickItems: List<OrdersPickItem> = ArrayList()
    private var listener: OrderPickupListener? = null
    /**
     * Order ids counted as boarded. The callbacks add an id only if it is absent, so its size can
     * be compared with pickItems.size to mean every passenger is selected.
     */
    private var selectedOids = ArrayList<String>()
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Only one code dialog is kept. showVerifyDialog dismisses the previous one before deciding
     * whether to open a new one, and VerifyCallback dismisses it or clears its input.
     */
    private var verifyDialog: CodeInputDialog? = null

    /**
     * Starts the trip for the given ids by sending them under select_order_id through
     * broadcastBottomClick. The tracking call reads mSelectIdStr, which both callers set to this
     * same string first.
     */
    private fun beginCharge2(selectIdStr: String) {
        ServingOmegaUtil.trackCarpoolTripBegin(this.mSelectIdStr)
        val bundle = Bundle()
        bundle.putString("select_order_id", selectIdStr)
        broadcastBottomClick(bundle)
        DriverLogger.getInstance().infoDefault("PassengerConfirmPresenter --beginCharge()" +
                "selectIdStr = $selectIdStr")
    }

    /**
     * Builds the warning shown when not every passenger is selected. Both buttons only dismiss the
     * dialog, and the dialog instance is reused across calls.
     */
    private fun showConfirmAgainDialog() {
        DriverLogger.getInstance().infoDefault("PassengerConfirmPresenter confirmAgainView Dialog")
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(context)
        }
        confirmDialog?.configure(context.getString(R.string.og_psgcf_confirm_line4),
                context.getString(R.string.og_psgcf_confirm_line3),
                context.getString(R.string.freight_cancel),
                null, object : ConfirmDialog.ConfirmDialogListener() {
            override fun onConfirm(confirmDialog: ConfirmDialog?) {
                confirmDialog?.dismiss()
            }

            override fun onCancel(confirmDialog: ConfirmDialog?) {
                confirmDialog?.dismiss()
            }
        })
        // Tracking is skipped when no current order is cached.
        OrderCache.getInstance().getCurrentOrder()?.let { ServingOmegaUtil.trackCarpBackClick(it.mTravelId) }
    }

    /**
     * Refreshes the IM conversation for each listed passenger whose order is in OrderCache; orders
     * missing from the cache are skipped.
     */
    private fun bindPassengerIm() {
        if (!CollectionUtils.isListNotEmpty(pickItems)) {
            return
        }
        for (i in 0 until pickItems.size) {
            val order = OrderCache.getInstance().getOrder(pickItems[i].oid)
            if (order != null) {
                // im_business_id is used only when it is positive, e.g. im_business_id 0 with
                // business_id 260 gives 260.
                val businessId = if (order.im_business_id <= 0) order.business_id else order.im_business_id
                HawaiiYawHandler.refreshConversation(businessId, order.passenger_id)
            }
        }
    }

    /**
     * With empty lists 0 equals 0, so an empty load still reports select-all and sends the
     * broadcast.
     */
    private fun refreshSelectAll() {
        postSelectAllEvent(selectedOids.size)
        if (selectedOids.size == pickItems.size) {
            val intent = Intent("action_carpool_select_all_passenger")
            DriverLogger.getInstance().infoDefault("PassengerConfirmPresenter" +
                    " -->>>> sendBroadcast  ACTION_CARPOOL_SELECT_ALL_PASSENGER")
            LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent)
        }
    }

    /**
     * Preselects items already confirmed, already code-verified, or with status 4. applyResponse
     * resets selectedOids first, so ids are not doubled across reloads.
     */
    private fun collectSelectedOids() {
        for (item in pickItems) {
            if (item.select_type || item.isVerified() || item.status == 4) {
                selectedOids.add(item.oid)
            }
        }
    }

    /**
     * PickupListener callback from checkPickOrders. State and view are updated before
     * listener.onLoaded, so the listener sees the new list; any other payload type is reported as
     * an error.
     */
    override fun success(o: Any?) {
        if (o is OrdersPickResponse) {
            applyResponse(o)
            bindPassengerIm()
            listener?.onLoaded(o)
        } else {
            listener?.onError()
        }
    }

    override fun failed() {
        listener?.onError()
    }

    /**
     * Resets both lists before filling them, so a response with no orders leaves an empty list
     * rather than the previous passengers.
     */
    private fun applyResponse(o: Any?) {
        if (o is OrdersPickResponse) {
            response = o
        }
        pickItems = ArrayList()
        selectedOids = ArrayList()

        if (CollectionUtils.isListNotEmpty(response.orders)) {
            pickItems = response.orders as ArrayList<OrdersPickItem>
        }
        collectSelectedOids()
        refreshView()
    }

    private fun refreshView() {
        // Passes false for a full load; the confirm callbacks re-render the same list with true.
        view.setViewData(pickItems, false)
        view.setPresenter(this)
        refreshSelectAll()
    }

    /**
     * Ignored for items already selected or with status 4. Otherwise it shows a global loading
     * indicator that SelectCallback hides on both success and failure.
     */
    fun onPassengerStatusClick(pickOne: OrdersPickItem) {
        if (pickOne.select_type || pickOne.status == 4) {
            return
        }
        CarpoolStationHelper.showGlobalLoading(context as Activity?)
        BoardConfirmApi().confirmBoard(pickOne.oid, SelectCallback(pickOne, this@PassengerConfirmPresenter))

        val params = mutableMapOf<String, Any>()
        val value = TimeFormatter.statusName(pickOne.status)
        params["status"] = value
        params["passenger_id"] = pickOne.passenger_id
        // After the early return select_type is false, so type is "1" here.
        params["type"] = if (pickOne.select_type) "0" else "1"
        OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_status_ck", params)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registration must happen before SeatChangeEvent can reach onChangePsgNum.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters from EventBus to pair with onCreate, and releases the IM session model only if
     * one exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (IMManager.getInstance().getSessionModel() != null) {
            IMManager.getInstance().getSessionModel()!!.release()
        }
        DriverLogger.getInstance().infoDefault("PassengerConfirmPresenter ---->>> onDestroyPage()")
    }

    /**
     * Rebinds IM conversations each time the page resumes, using the current pickItems.
     */
    override fun onResume() {
        super.onResume()
        bindPassengerIm()
    }

    /**
     * Loading needs an Activity context. With any other context no request is made, so success and
     * failed do not fire for this call, but an open confirm-again dialog is still dismissed.
     */
    fun loadData() {
        DriverLogger.getInstance().logWithDefaultTag("PassengerConfirmPresenter ---->>>> setData ()")

        val activity = context as? Activity
        if (activity != null) {
            val orderPickupHelper = OrderPickupHelper()
            orderPickupHelper.checkPickOrders(activity, this@PassengerConfirmPresenter)
        }

        dismissConfirmDialog()
    }

    /**
     * Opens the pickup code dialog unless the passenger is already verified or has status 4, there
     * is no context, or the loaded response has no codeExplain. The earlier dialog is dismissed in
     * every case.
     */
    fun showVerifyDialog(pickOne: OrdersPickItem) {
        verifyDialog?.dismiss()
        if (pickOne.isVerified() || pickOne.status == 4 || context == null
                || response.codeExplain == null) {
            return
        }
        val context = context as Activity
        verifyDialog = CodeInputDialog(context)
        // The lambda runs with the entered code, shows loading and sends the code with
        // VerifyCallback, which hides loading when it returns.
        verifyDialog!!.showExplain(pickOne.oid, response.codeExplain, true
        ) { code ->
            OmegaEventTracker.tracker.trackPickupCodeCheck(pickOne.oid)
            CarpoolStationHelper.showGlobalLoading(context)
            VerifyCodeApi.checkVerifyCode(pickOne.oid, code, VerifyCallback(this, pickOne))
        }
    }

    /**
     * 确认乘客confirm()
     */
    fun confirmSelection() {
        if (response == null) {
            loadData()
            return
        }
        // Joins ids with commas and no trailing comma, e.g. [a, b, c] becomes "a,b,c"; no ids
        // gives an empty string.
        val stringBuffer = StringBuilder()
        for (j in 0 until selectedOids.size) {
            if (j < selectedOids.size - 1) {
                stringBuffer.append(selectedOids[j]).append(",")
            } else {
                stringBuffer.append(selectedOids[j])
            }
        }
        mSelectIdStr = stringBuffer.toString()
        DriverLogger.getInstance().logWithDefaultTag("PassengerConfirmPresenter selectIdStr ->$mSelectIdStr")

        // Equal sizes mean every passenger is selected, because ids are added without duplicates.
        // Otherwise the unselected ids are reported instead of starting the trip.
        if (selectedOids.size == pickItems.size) {
            beginCharge2(mSelectIdStr)
        } else {
            listener?.onSelectionIncomplete()
            showConfirmAgainDialog()

            // Collects ids not in selectedOids, e.g. items a, b, c with a selected gives "b,c"
            // once the trailing comma is removed.
            val unSelectOrderId = StringBuilder()
            for (i in 0 until pickItems.size) {
                if (selectedOids.contains(pickItems[i].oid)) {
                    continue
                }
                unSelectOrderId.append(pickItems[i].oid).append(",")
            }
            if (unSelectOrderId.endsWith(",")) {
                unSelectOrderId.deleteCharAt(unSelectOrderId.length - 1)
            }
            ServingOmegaUtil.trackCarpoolTripBeginShort(unSelectOrderId.toString())
        }
    }

    /**
     * 乘客列表为空时，取当前订单所在站点下状态为 2 的同行程订单直接开始行程；否则按已选乘客确认
     */
    fun confirmAll() {
        // With no loaded passengers, this picks orders of the current travel at the same station
        // with mStatus 2. If the current order or its station_id is missing nothing happens; if no
        // order matches, beginCharge2 still runs with an empty string.
        if (pickItems.isEmpty()) {
            val orderTravelCurrent = OrderCache.getInstance().getCurrentOrder()
            if (orderTravelCurrent == null || TextUtils.isEmpty(orderTravelCurrent.station_id)) {
                return
            }
            val selectOrderIds = mutableListOf<String>()
            val travelOrders = OrderRepository.getOrdersFor(orderTravelCurrent.mTravelId)
            if (CollectionUtils.isListNotEmpty(travelOrders)) {
                for (estimated in travelOrders) {
                    if (TextUtils.equals(orderTravelCurrent.station_id, estimated.station_id)
                            && estimated.mStatus == 2) {
                        selectOrderIds.add(estimated.mOrderId)
                    }
                }
            }
            val stringBuffer = StringBuilder()
            for (j in selectOrderIds.indices) {
                if (j < selectOrderIds.size - 1) {
                    stringBuffer.append(selectOrderIds[j]).append(",")
                } else {
                    stringBuffer.append(selectOrderIds[j])
                }
            }
            mSelectIdStr = stringBuffer.toString()
            beginCharge2(mSelectIdStr)
        } else {
            confirmSelection()
        }
    }

    /**
     * EventBus subscriber, active between onCreate and onDestroy. It updates the count on every
     * item with the matching oid, then tells the view even when no item matched.
     */
    @Subscribe
    @Keep
    fun onChangePsgNum(event: SeatChangeEvent?) {
        if (event == null) {
            return
        }
        for (item in pickItems) {
            if (item.oid == event.oid) {
                item.passenger_count = event.count.toString()
            }
        }

        view.updateChildStatus(event.count, event.oid)
    }

    private fun dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog!!.dismiss()
        }
    }

    /**
     * Posts true only when selectSize equals pickItems.size; refreshSelectAll passes
     * selectedOids.size.
     */
    private fun postSelectAllEvent(selectSize: Int) {
        EventBus.getDefault().post(SelectAllEvent(selectSize == pickItems.size))
    }

    fun setListener(listener: OrderPickupListener) {
        this.listener = listener
    }

    /**
     * Handles the boarding-confirm reply for one item. It always hides the loading indicator, and
     * only errno 0 marks the item selected, adds its oid once, re-renders and rebinds IM.
     */
    class SelectCallback(private val item: OrdersPickItem, private val presenter: PassengerConfirmPresenter)
        : ResponseCallback<NBaseResponse> {

        override fun onSuccess(url: String?, response: NBaseResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            if (response == null) {
                return
            }
            if (response.errno == 0) {
                item.select_type = true
                if (!presenter.selectedOids.contains(item.oid)) {
                    presenter.selectedOids.add(item.oid)
                }
                presenter.refreshSelectAll()
                presenter.view.setViewData(presenter.pickItems, true)
                presenter.bindPassengerIm()
                ServingOmegaUtil.trackCarpConfirmGetOnClick(item.oid, "")
            } else {
                ToastUtil.showWarning(response.errmsg)
            }
        }

        override fun onFailure(url: String?, response: NBaseResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            if (response != null) {
                ToastUtil.showWarning(response.errmsg)
            }
        }
    }

    /**
     * Handles the pickup code check for one item. On errno 0 it dismisses the dialog and stores
     * the returned codeText with verifyStatus 1; any other errno, or a failure, clears the entered
     * code so it can be typed again.
     */
    class VerifyCallback(private val presenter: PassengerConfirmPresenter, private val item: OrdersPickItem)
        : CurrentOrderCallback<NCheckVerifyCodeResponse>() {

        override fun onSuccess(url: String?, response: NCheckVerifyCodeResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            // A null reply still hides loading but leaves the dialog open and the item unchanged.
            if (response == null) {
                return
            }
            if (response.errno == 0) {
                presenter.verifyDialog?.dismiss()
                item.select_type = true
                item.verifyText = response.codeText
                item.verifyStatus = 1
                if (!presenter.selectedOids.contains(item.oid)) {
                    presenter.selectedOids.add(item.oid)
                }
                presenter.refreshSelectAll()
                presenter.view.setViewData(presenter.pickItems, true)
            } else {
                presenter.verifyDialog?.clearCodeInput()
                ToastUtil.showWarning(response.errmsg)
            }
        }

        override fun onFailure(url: String?, response: NBaseResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            presenter.verifyDialog?.clearCodeInput()
            if (response != null) {
                ToastUtil.showWarning(response.errmsg)
            }
        }
    }

}
