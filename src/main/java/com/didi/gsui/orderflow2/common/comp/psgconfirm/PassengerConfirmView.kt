/*
 * Fills a LinearLayout with one row per OrdersPickItem, either passenger confirm rows or delivery
 * rows, and relays row events to a PassengerConfirmPresenter. setViewData picks the row type from
 * the current order, rebuilds every row and attaches the pickup tips. Rows report taps to this
 * view as their OrdersPickItemListener, and this view passes them to the presenter. A removal tap
 * starts a seat-change check, and its callback opens a ChangeSeatPanel or a confirm dialog.
 * onContentInflated must run before setViewData or updateChildStatus, and setPresenter must run
 * before any row event arrives, because all three fields are lateinit.
 */
package com.didi.gsui.orderflow2.common.comp.psgconfirm

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.grab.ChangeSeatPanel
import app.order3.OrderCache
import app.orderflow.net.SeatChangeApi
import app.ui.util.ScreenUtil
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem
import com.didi.ui.PickUpTipsHandler
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.common.net.model.NChangeSeatCheckResponse
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.mvp.PresenterView
import com.didiglobal.driver.core.app.base.BaseLayout
import com.didiglobal.driver.core.support.util.OmegaEventTracker
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import passengerconfirm.OrdersPickItemListener
import passengerconfirm.StatusListener
import rd.TimeFormatter
import dialog.ConfirmDialog
import app.orderflow.CarpoolStationHelper

class PassengerConfirmView(context: Context?) : BaseLayout(context), PresenterView, OrdersPickItemListener {
    private lateinit var tipsView: View

    private lateinit var passListView: LinearLayout

    /**
     * Read only by onPickItemSelected and onPickItemConfirmed; if setPresenter has not run, Kotlin
     * throws UninitializedPropertyAccessException there.
     */
    private lateinit var presenter: PassengerConfirmPresenter

    override fun getLayoutId(): Int {
        return R.layout.layout_pass_confirm_v2
    }

    override fun onContentInflated() {
        tipsView = findViewById(R.id.psgconfirm_tips_container)
        passListView = findViewById(R.id.front_right_seat_container)
    }

    override fun getView(): View {
        return this
    }

    fun setPresenter(presenter: PassengerConfirmPresenter) {
        this.presenter = presenter
    }

    /**
     * Sends status and oid to each row without filtering; PassengerDeliveryChildView.notifyStatus
     * has an empty body, so in delivery mode nothing changes.
     */
    fun updateChildStatus(status: Int, oid: String) {
        val childCount: Int = passListView.getChildCount()
        // Only children implementing StatusListener are notified; others, such as the spacer View
        // added in delivery mode, are skipped.
        for (i in 0 until childCount) {
            (passListView.getChildAt(i) as? StatusListener)?.notifyStatus(status, oid)
        }
    }

    /**
     * A nested class, not an inner one, so it keeps no reference to the view. It takes the
     * activity from BaseRawActivity.getTopActivity() when the response arrives.
     */
    class ChangeSeatCheckCallback(private val item: OrdersPickItem) :
        ResponseCallback<NChangeSeatCheckResponse?> {
        override fun onSuccess(tag: String?, getResponse: NChangeSeatCheckResponse?) {
            // Hides the loading shown by onPickItemRemoved before any early return, so a null
            // response, an error or a missing activity does not leave it on screen.
            CarpoolStationHelper.hideGlobalLoading()
            val response = getResponse ?: return
            // A nonzero errno ends handling silently, with no message to the driver.
            if (response.getErrno() != 0) {
                return
            }
            //获取成功

            val activity: BaseRawActivity = BaseRawActivity.getTopActivity() ?: return
            // canChange chooses the path: true opens the panel with the response, oid and
            // passenger_id; false shows a one-button dialog whose title, text and button come from
            // the response.
            if (response.canChange) {
                //有权限
                val changeSeatPanel = ChangeSeatPanel(activity)
                changeSeatPanel.setData(response, item.oid, item.passenger_id)
            } else {
                // 无权限弹框
                ServingOmegaUtil.trackShareChangeNumberFailSwitch(item.oid)
                val dialog = ConfirmDialog(activity)
                dialog.configureWithPositive(
                    response.title,
                    response.text,
                    response.button,
                    object : ConfirmDialog.ConfirmDialogListener() {
                        override fun onCancel(confirmDialog: ConfirmDialog?) {

                        }

                        override fun onConfirm(confirmDialog: ConfirmDialog?) {
                            confirmDialog?.dismiss()
                        }
                    })
            }
        }

        /**
         * A failed request only hides the loading; there is no retry and no message.
         */
        override fun onFailure(tag: String?, nError: NBaseResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
        }
    }

    /**
     * The tracking call records only whether the list is empty. An empty list still clears the
     * rows and attaches the tips, and in delivery mode it still adds the spacer.
     */
    fun setViewData(orderList: List<OrdersPickItem>, isMap: Boolean) {
        if (CollectionUtils.isListNotEmpty(orderList)) {
            OmegaEventTracker.trackPickupCardSwitch(true)
        } else {
            OmegaEventTracker.trackPickupCardSwitch(false)
        }
        // If there is no current order, the safe call yields null, which is not 4, so passenger
        // confirm rows are built.
        if (OrderCache.getInstance().getCurrentOrder()?.mIsCarPool == 4) {
            setPassengerDeliveryChildView(orderList)
        } else {
            setPassengerConfirmChildView(orderList)
        }
    }

    override fun onPickItemSelected(pickItem: OrdersPickItem) {
        presenter.showVerifyDialog(pickItem)
    }

    override fun onPickItemConfirmed(pickItem: OrdersPickItem) {
        presenter.onPassengerStatusClick(pickItem)
    }

    /**
     * Each row's listener is this view, not the presenter, so row events go through the override
     * methods above. Only the final row gets isLast true; with 3 items, index 2 gets true.
     */
    private fun setPassengerConfirmChildView(orderList: List<OrdersPickItem>) {
        passListView.removeAllViews()
        var index = 0
        for (pickItem in orderList) {
            val childView = PassengerConfirmChildView(getContext())
            childView.bindData(pickItem, index == orderList.size - 1)
            childView.setPresenter(this)
            passListView.addView(childView)
            index++
        }

        PickUpTipsHandler.getInstance().attachTips(getContext(), tipsView)
    }

    private fun setPassengerDeliveryChildView(orderList: List<OrdersPickItem>) {
        passListView.removeAllViews()
        var index = 0
        for (pickItem in orderList) {
            val childView = PassengerDeliveryChildView(getContext())
            childView.bindItem(pickItem, index == orderList.size - 1)
            childView.setPresenter(this)
            passListView.addView(childView)
            index++
        }

        // Create and add bottom spacer
        val spacer = View(context)
        // A 1px-wide, 110dp-tall blank view placed after the last row.
        val size = ScreenUtil.dpToPx(110f)
        val params = ViewGroup.LayoutParams(1, size)
        spacer.setLayoutParams(params)
        passListView.addView(spacer)

        PickUpTipsHandler.getInstance().attachTipsWithSpacer(context, tipsView)
    }

    /**
     * The view's context must be an Activity, or the cast throws ClassCastException. The request
     * is async and the loading is hidden in ChangeSeatCheckCallback. The event below is sent right
     * away and does not wait for the result.
     */
    override fun onPickItemRemoved(pickItem: OrdersPickItem) {
        ServingOmegaUtil.trackShareChangeNumberClick(pickItem.oid)
        CarpoolStationHelper.showGlobalLoading(getContext() as Activity)
        //请求
        SeatChangeApi.checkSeatChange(pickItem.oid, ChangeSeatCheckCallback(pickItem))
        //上报omega
        val orderStatus = TimeFormatter.statusName(pickItem.status)
        val passengerId = pickItem.passenger_id
        // LinkedHashMap keeps the keys in insertion order: status, then passenger_id.
        val omegaData = LinkedHashMap<String, Any>()
        omegaData["status"] = orderStatus
        omegaData["passenger_id"] = passengerId
        OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_changenum_ck", omegaData)
    }
}
