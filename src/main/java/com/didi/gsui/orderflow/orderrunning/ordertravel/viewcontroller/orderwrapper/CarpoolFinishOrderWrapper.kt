/*
 * Ends the trip for a carpool order and sends the driver to the trip-end page. startFinishFlow
 * resets the attempt counter, binds the activity to OrderRepository and calls endTripById. A
 * failure re-requests until three attempts have been made, and then falls through to the
 * call-passenger dialog. Success and cancellation both pass through handleFinishOrderSuccess. It
 * clears the repository cache, stores whether the trip really ended, and then, depending on the
 * offline-pay flag, speaks a message and routes to the trip-end page. navigateToTripEnd reads that
 * stored flag to decide whether to stop the trip recording.
 */
package com.didi.gsui.orderflow.orderrunning.ordertravel.viewcontroller.orderwrapper

import android.os.Bundle
import android.view.View
import com.didi.drouter.router.Request
import com.didi.gsui.orderflow.common.OrderFlowBase
import com.didichuxing.driver.orderflow.IOrderServingCallbacks
import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver
import com.didiglobal.driver.order.model.NOrderInfo
import com.garvidor.didi.tnet.NBaseResponse
import config.AppConfig
import mappage.OrderMapPage
import app.core.log.DriverLogger
import pay.TimingStoreProxy
import driver.support.ActivityStateChecker
import app.proxy2.TripServiceProxy
import order.serving2.OrderRepository
import app.router.RouterFacade
import app.tts2.Tts

/**
 * Class Name: CarpoolFinishOrderWrapper
 *
 * Class Description: 拼车订单结束封装
 *
 */
class CarpoolFinishOrderWrapper(private val mActivity: RawActivity, order: NOrderInfo) : OrderFlowBase() {
    private val mOrder: NOrderInfo = order
    /**
     * Counts endTripById attempts within one finish flow; only startFinishFlow resets it.
     */
    private var retryCount = 0
    /**
     * Written by handleFinishOrderSuccess and read by navigateToTripEnd.
     */
    private var isTravelEnd = false

    private fun showFinishToast(response: NFinishOrderResponse?) {
        if (mActivity != null) {
            // The string resource is formatted with the carpool passenger's nickname, and
            // navigation follows whether or not anything is spoken.
            Tts.speakPush(String.format(mActivity.getString(R.string.rn_carpool_carpool_send_bill_toast_message), mOrder.mCarPoolPsgNickName))
        }
        navigateToTripEnd(response)
    }


    
    private fun navigateToTripEnd(response: NFinishOrderResponse?) {
        val params = Bundle()
        params.putString("params_oid", mOrder.mOrderId)
        params.putLong("params_passenger_id", mOrder.passenger_id)
        params.putInt("params_scene", 2)
        // 结单弹窗强触
        val judgeInfo = response?.judgeInfo
        // The popup texts are added only when judgeInfo is present, valid and has hitRule 1. The
        // cancel path passes a null response and so never adds them.
        if (judgeInfo != null && judgeInfo.hitRule == 1 && judgeInfo.isValid) {
            params.putString("trip_end_popup_title", judgeInfo.title)
            params.putString("trip_end_popup_content", judgeInfo.content)
            params.putString("trip_end_popup_confirm_text", judgeInfo.okButtonText)
        }
        (RouterFacade.getRouter("/main/tripEnd").putExtras(params) as Request).start(mActivity)
        // Recording is stopped and uploaded only when a recording is running and the trip actually
        // ended. The cancel path stores isTravelEnd as false and skips this.
        if (TripServiceProxy.getInstance().isRecording() && isTravelEnd) {
            TripServiceProxy.getInstance().stopAndUpload()
        }
        // For OrderMapPage with the config flag on, only a debug line is logged and the page stays
        // open. With the flag off it closes through finishAsync(true). Any other activity is
        // finished directly.
        if (mActivity is OrderMapPage) {
            if (AppConfig.getConfig().isEnabled) {
                DriverLogger.getInstance().debugMessage("mapopt-close-carpoolfinishordder async finish");
                return;
            }
            (mActivity as OrderMapPage).finishAsync(true)
        } else {
            mActivity.finish()
        }
    }

    /**
     * With mIsOfflinePay equal to 1, the message is spoken and the trip-end page opened even on
     * cancel. Otherwise the page opens only when the trip ended, so a cancel does nothing beyond
     * clearing the cache.
     */
    private fun handleFinishOrderSuccess(isTravelEnd: Boolean, response: NFinishOrderResponse?) {
        DriverLogger.getInstance().logWithDefaultTag("CarpoolFinishOrderWrapper handleFinishOrderSuccess isTravelEnd:" + isTravelEnd + ", mIsOfflinePay:" + mOrder.mIsOfflinePay)
        // 结束订单后清理缓存
        OrderRepository.clear()
        // The field must be set before navigating, because navigateToTripEnd reads the field, not
        // this parameter.
        this.isTravelEnd = isTravelEnd
        if (mOrder.mIsOfflinePay == 1) {
            showFinishToast(response)
        } else {
            if (isTravelEnd) {
                // 需要跳转结单页面
                navigateToTripEnd(response)
            }
        }
    }

    private fun requestFinishOrder(params: Bundle) {
        // Calls one to three each increment the counter and send a request. After the third
        // failure, the next call sees 3 and goes to the dialog, so at most three requests go out
        // per flow.
        if (retryCount >= 3) {
            // 重连失败
            showCallPassengerDialog()
            return
        }
        retryCount++
        OrderRepository.getOrdersFor(mOrder.mTravelId).size
        OrderRepository.endTripById(mOrder.mOrderId, object : IOrderServingCallbacks.ITripEndCallback {
            override fun onFinishCancelled() {
                handleFinishOrderSuccess(false, null)
            }

            override fun onFinishSuccess(response: NFinishOrderResponse) {
                handleFinishOrderSuccess(true, response)
            }

            override fun onFinishFailure(e: NBaseResponse) {
                // A failure is retried at once with the same params and no delay.
                requestFinishOrder(params)
            }
        }, params)
    }

    private fun showCallPassengerDialog() {
        // The cache is cleared before the activity check, so it happens even when the activity is
        // already destroyed.
        OrderRepository.clear()
        if (mActivity == null || mActivity.isDestroyed) {
            return
        }
        try {
            // All four button texts and the title come from the application context, and only the
            // positive and neutral clicks are overridden.
            DialogDriver.Builder(mActivity).setTitle(DriverApplication.getInstance().applicationContext.getString(R.string.global_str_dialog_title_def)).setThirdButtonText(DriverApplication.getInstance().applicationContext.getString(R.string.global_dialog_abandon)).setFirstButtonText(DriverApplication.getInstance().applicationContext.getString(R.string.global_wait_text)).setSecondButtonText(DriverApplication.getInstance().applicationContext.getString(R.string.app_call_passenger_phone)).setListener(object : DialogDriver.DialogListener() {
                override fun onPositiveClick(dialogController: DialogController?, v: View?) {
                    super.onPositiveClick(dialogController, v)
                    dialogController?.close()
                }

                override fun onNeutralClick(dialogController: DialogController?, v: View?) {
                    super.onNeutralClick(dialogController, v)
                    dialogController?.close()
                    ActivityStateChecker.dialPhone(mActivity, "tel:" + TimingStoreProxy.getInstance().getToken())
                }
            }).create().setCancelable(false)
        } catch (e: Throwable) {
        }
    }

    /**
     * The extra bundle is ignored, and each call starts counting attempts from zero.
     */
    override fun startFinishFlow(extra: Bundle?) {
        // 开始结束订单的请求流程
        retryCount = 0
        OrderRepository.bindActivity(mActivity)
        requestFinishOrder(createParams())
    }

    private fun createParams(): Bundle {
        // The finish request always carries an empty Bundle.
        return Bundle()
    }

    companion object

}
