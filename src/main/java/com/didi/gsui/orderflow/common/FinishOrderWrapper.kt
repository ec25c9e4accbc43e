/*
 * Submits the end-trip-with-charge request for one order and handles its result. finishOrder
 * stores the caller's bundle and submitFinishOrder adds a map copy of its extras before passing it
 * to OrderRepository.endTripWithCharge. On success the trip-end page is opened, with popup text
 * when the response's judge info allows it, any trip recording is stopped and uploaded, and the
 * current activity is closed unless a map config flag keeps it open. On failure
 * handleRequestFailure hides the loading indicator and shows a toast. The global loading indicator
 * is hidden on both the success and failure paths.
 */
package com.didi.gsui.orderflow.common

import android.os.Bundle
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.IOrderServingCallbacks
import com.didichuxing.driver.orderflow.common.net.model.FinishOrderJudgeInfo
import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.order.model.NOrderInfo
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.NServerLimitHelper
import config.AppConfig
import app.core.log.DriverLogger
import mappage.OrderMapPage
import app.orderflow.CarpoolStationHelper
import order.serving2.OrderRepository
import app.router.RouterFacade
import app.ui.util.ToastUtil
import app.proxy2.TripServiceProxy

class FinishOrderWrapper(
    private val mActivity: RawActivity,
    private val mOrder: NOrderInfo
) : OrderFlowBase() {

    /**
     * Holds the bundle from the latest finishOrder call. A null bundle is replaced by an empty one
     * before it is sent.
     */
    private var bundle: Bundle? = null

    private fun handleRequestFailure(response: NBaseResponse?) {
        DriverLogger.getInstance()
            .logWithDefaultTag("Finish order on request failed : " + mOrder.mOrderId)
        // Reports the errno, or -1 when there is no response; the success path reports 0 instead.
        ServingOmegaUtil.trackPoorNetSwitch(
            mOrder.mOrderId,
            response?.errno ?: -1)
        CarpoolStationHelper.hideGlobalLoading()
        val wholeTip =
            DriverApplication.getInstance().applicationContext.getString(2131823381)
        // A null response or errno -1 shows the generic tip. Otherwise a message is only shown
        // when NServerLimitHelper.isNotLimited accepts the response, using errmsg or the tip if
        // errmsg is empty.
        if (response == null || response.errno == -1) {
            ToastUtil.showAlert(wholeTip)
            return
        } else if (NServerLimitHelper.isNotLimited(response)) {
            ToastUtil.showAlert(if (response.errmsg.isNotEmpty()) response.errmsg else wholeTip)
        }
    }

    private fun submitFinishOrder() {
        DriverLogger.getInstance().logWithDefaultTag(">>>>logRequest>>>>")

        if (bundle == null) {
            bundle = Bundle()
        }

        // Copies every extra of the bundle into a serializable map, null values become ""
        val map = HashMap<String, Any>()
        // For example, extras {"a"=1, "b"=null} give the map {a=1, b=""}. The map is filled before
        // it is put into the bundle, so it never contains its own key from this call.
        for (key in bundle!!.keySet()) {
            map[key] = bundle!!.get(key) ?: ""
        }
        // The map goes into the same bundle that is sent to the repository, so the request carries
        // both the original extras and their copy.
        bundle?.putSerializable("parameter_finish_order_bundle", map)

        val finishOrderCallback = object: IOrderServingCallbacks.ITripEndCallback{
            override fun onFinishSuccess(response: NFinishOrderResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                ServingOmegaUtil.trackPoorNetSwitch(mOrder.mOrderId, 0)
                if (mOrder.mComboType == 500) {
                    ServingOmegaUtil.trackSolroViaFinishSuccess()
                }
                val args = Bundle().apply {
                    putString("params_oid", mOrder.mOrderId)
                    putInt("params_scene",
                        2
                    )
                    val judgeInfo: FinishOrderJudgeInfo? = response?.judgeInfo
                    // The popup keys are added only when judgeInfo exists, hitRule is 1 and
                    // isValid is true; otherwise the trip-end page opens without them.
                    if (judgeInfo != null
                            && judgeInfo.hitRule == 1
                            && judgeInfo.isValid
                    ) {
                        putString(
                            "trip_end_popup_title",
                            judgeInfo.title
                        )
                        putString(
                            "trip_end_popup_content",
                            judgeInfo.content
                        )
                        putString(
                            "trip_end_popup_confirm_text",
                            judgeInfo.okButtonText
                        )
                    }
                }
                RouterFacade.getRouter("/main/tripEnd").putExtras(args).let {
                    it.start(mActivity)
                }
                // The recording is stopped only after the trip-end page has been started.
                if (TripServiceProxy.getInstance().isRecording) {
                    TripServiceProxy.getInstance().stopAndUpload()
                }
                DriverLogger.getInstance()
                    .logWithDefaultTag("go-TripEndActivity hashcode = " + mActivity.hashCode())
                // When the current activity is an OrderMapPage and isCloseNormalFinishOrder is
                // true, the method returns and the activity stays open. Otherwise an OrderMapPage
                // closes through finishAsync(true), and any other activity finishes directly.
                if (mActivity is OrderMapPage) {
                    if (AppConfig.getMapOptConfig().isCloseNormalFinishOrder) {
                        DriverLogger.getInstance().debugMessage("mapopt-close-normalfinishordder async finish")
                        return
                    }
                    mActivity.finishAsync(true)
                } else {
                    mActivity.finish()
                }
            }

            override fun onFinishFailure(response: NBaseResponse?) {
                handleRequestFailure(response)
            }

            override fun onFinishCancelled() {
            }
        }
        OrderRepository.endTripWithCharge(mOrder, finishOrderCallback, bundle)
    }

    /**
     * This is the only public entry. The bundle may be null, and each call overwrites the stored
     * bundle before the request is sent.
     */
    fun finishOrder(bundle: Bundle?) {
        this.bundle = bundle
        submitFinishOrder()
    }
}
