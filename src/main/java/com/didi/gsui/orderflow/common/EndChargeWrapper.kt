/*
 * Ends the charging stage of one order once an order-ended event names it, choosing among four
 * finishing paths from the order's fields. Carpool orders go to the carpool finish flow; the
 * "1800" car level switches the serving view model to a loading state; the ignore-end-charge flag
 * goes straight to FinishOrderWrapper; every other order asks OrderRepository.finishOrder and
 * follows the redirect value in the returned bundle. The global loading indicator is shown before
 * the repository request and hidden on both its success and error callbacks. Error responses end
 * in either a toast or a broadcast that asks for a retry dialog.
 */
package com.didi.gsui.orderflow.common

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.gsui.main.singlemap.orderserving.OrderServingState
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel
import com.didi.gsui.orderflow.orderrunning.ordertravel.viewcontroller.orderwrapper.CarpoolFinishOrderWrapper
import com.didichuxing.driver.orderflow.IOrderServingCallbacks
import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.order.model.NOrderInfo
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.NServerLimitHelper
import app.core.log.DriverLogger
import app.orderflow.CarpoolStationHelper
import order.serving2.OrderRepository
import order.serving2.OrderServingCallback
import app.ui.util.ToastUtil

class EndChargeWrapper(
    private val mActivity: RawActivity,
    private val viewModel: OrderServingViewModel,
    private val mOrder: NOrderInfo
) {

    /**
     * Built only on first use, so orders that take another path never create it, and repeated end
     * events reuse the same instance.
     */
    private val mFinishOrderWrapper: FinishOrderWrapper by lazy {
       FinishOrderWrapper(mActivity, mOrder)
    }
    
    private val mCarpoolFinishOrderWrapper: CarpoolFinishOrderWrapper by lazy {
        CarpoolFinishOrderWrapper(mActivity, mOrder)
    }

    private fun finishCarpoolOrder() {
        CarpoolFinishOrderWrapper(mActivity, mOrder).startFinishFlow(null)
    }

    /**
     * The checks run in this order, so a carpool order always takes the carpool flow, even when
     * its car level is "1800" or its ignore flag is 1.
     */
    private fun endOrder() {
        if (mOrder.isCarPool) {
            mCarpoolFinishOrderWrapper.startFinishFlow(null)
        } else if (TextUtils.equals(
                mOrder.strive_car_level,
                "1800"
            )
        ) {
            // The order id travels in the state's bundle under "params_oid" so the loading state
            // can tell which order it belongs to.
            val bundle = Bundle().apply { putString("params_oid", mOrder.mOrderId) }
            viewModel.updateState(OrderServingState.LoadingState(bundle))
            DriverLogger.getInstance()
                .logWithDefaultTag("End charge regular taxi forward bill page : " + mOrder.mOrderId)
            CarpoolStationHelper.hideGlobalLoading()
        } else if (mOrder.mIsIgnoreEndCharge == 1) {
            DriverLogger.getInstance().logWithDefaultTag("End charge ignore endCharge to finish order : " + mOrder.mOrderId)
            mFinishOrderWrapper.finishOrder(null)
        } else {
            // The loading indicator shown here is hidden in onBundleReceived or, on failure, in
            // showEndOrderError.
            CarpoolStationHelper.showGlobalLoading(mActivity)
            // All three methods are empty, so this path gets its result only through the
            // OrderServingCallback below.
            val finishOrderCallback = object : IOrderServingCallbacks.ITripEndCallback {
                override fun onFinishSuccess(response: NFinishOrderResponse?) {}

                override fun onFinishFailure(response: NBaseResponse?) {}

                override fun onFinishCancelled() {}

            }
            OrderRepository.finishOrder(mActivity, mOrder, object : OrderServingCallback {
                override fun onBundleReceived(bundle: Bundle?) {
                    CarpoolStationHelper.hideGlobalLoading()
                    if (bundle != null) {
                        // 0 finishes the order, 1 and 2 switch the serving page state
                        when (bundle.getInt("params_redirect_page", 0)) {
                            1 -> {
                                dispatchPage(OrderServingState.ActiveState(bundle), bundle)
                            }
                            2 -> {
                                dispatchPage(OrderServingState.LoadingState(bundle), bundle)
                            }
                            0 -> {
                                if (mOrder.isCarPool()) {
                                    finishCarpoolOrder()
                                } else {
                                    FinishOrderWrapper(mActivity, mOrder).finishOrder(null)
                                }
                            }
                        }
                    } else {
                        DriverLogger.getInstance().logWithDefaultTag("Global EndChargeWrapper bundle is null")
                    }
                }

                override fun onResponse(response: NBaseResponse?) {
                    // Every response delivered here is handled as an error.
                    showEndOrderError(response)
                }
            }, finishOrderCallback, Bundle())
        }
    }

    /**
     * Hides the loading indicator, then does nothing more if NServerLimitHelper rejects the
     * response. A response that is non-null, has errno other than -1 and has a non-empty errmsg
     * shows that message as a toast. Anything else, for example errno -1 with the message "x",
     * sends the in-process "action_show_retry_dialog" broadcast instead.
     */
    private fun showEndOrderError(response: NBaseResponse?) {
        CarpoolStationHelper.hideGlobalLoading()
        if (NServerLimitHelper.isNotLimited(response)) {
            val errorResponse = if (response == null || response.errno == -1 || response.errmsg.length <= 0) null else response
            if (errorResponse != null) {
                ToastUtil.showAlert(errorResponse.errmsg)
                return
            }
            val intent = Intent("action_show_retry_dialog")
            LocalBroadcastManager.getInstance(DriverApplication.getInstance())
                .sendBroadcast(intent)
        }
    }

    /**
     * Ends the order when [oid] is the current order.
     */
    fun onOrderEnded(oid: String) {
        // Events for other order ids are ignored, so each wrapper reacts only to its own order.
        if (oid != mOrder.mOrderId) return
        endOrder()
    }

    /**
     * dispatch different page with different status.
     */
    private fun dispatchPage(state: OrderServingState, bundle: Bundle) {
        viewModel.updateState(state)
    }

}
