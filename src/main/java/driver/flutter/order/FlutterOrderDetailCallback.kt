/*
 * Handles the result of an order-detail fetch, keyed by a scene string. On success it checks the
 * scene and oid, reports strive success to FlutterOrderBridge for the two broad-order strive
 * scenes, then parses and persists the detail JSON. It next broadcasts the grab locally and hands
 * an Intent carrying the push extras and order id to OrderNavigator. On failure it shows a
 * non-cancelable alert on the top activity and, for the same strive scenes, reports strive
 * failure. Both paths first dismiss the loading indicator and return after a tracking event when
 * the scene is empty.
 */
package driver.flutter.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.log.DriverLogger
import app.context.TrackerProvider
import app.driver.proxy.ActivityRouter
import order.detail.uni.OrderDetailCallback
import app.order3.OrderPersistence
import app.order3.ServingOrderTracker
import app.proxy.OrderNavigator
import com.didi.sdk.util.ResourceUtils
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.GsonProvider
import com.didiglobal.driver.core.ui.dialog.CommonDialog
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.order.model.OrderDetailResponse
import com.didiglobal.service_api.fetchorderdetail.CallOrderDetailScene
import driver.flutter.bridge.FlutterOrderBridge
import driver.support.LoadingManager
import com.didiglobal.driver.R

class FlutterOrderDetailCallback : OrderDetailCallback {
    /** push扩展信息 */
    private fun toBundle(map: Map<String, Any?>?): Bundle {
        // Copies only String, Int and Boolean values, so other types and nulls are dropped; a null
        // map yields an empty Bundle. For example, {a:"x", b:2L} gives a Bundle holding only a.
        val bundle = Bundle()
        if (map == null) return bundle
        map.forEach { (k, v) ->
            when (v) {
                is String -> bundle.putString(k, v)
                is Int -> bundle.putInt(k, v)
                is Boolean -> bundle.putBoolean(k, v)
            }
        }
        return bundle
    }
    /**
     * Returns the current order from the detail JSON, or null when the JSON is empty, fails to
     * parse, or lacks mCurOrder; each of these cases is tracked.
     */
    private fun parseOrderInfo(json: String?): NOrderInfo? {
        if (TextUtils.isEmpty(json)) {
            TrackerProvider.byName("flutter_broad_order").trackLabel("准备进入行程中", "servingOrderModelJsonStr 是空的 ")
            return null
        }
        // A parse exception is tracked together with the raw JSON and becomes null instead of
        // propagating, so the caller simply skips navigation.
        val orderDetailResponse = try {
            GsonProvider.getGson().fromJson(json, OrderDetailResponse::class.java)
        } catch (e: Exception) {
            TrackerProvider.byName("flutter_broad_order").trackParams(
                "Flutter播单订单详情json解析异常",
                hashMapOf<String, Any?>(
                    "invalid_json" to json,
                    "exception_str" to e.toString()
                )
            )
            null
        }

        if (orderDetailResponse?.mCurOrder == null) {
            TrackerProvider.byName("flutter_broad_order").trackWithLevel(
                "准备进入行程中",
                "order_detail 解析后是空的",
                hashMapOf<String, Any?>("invalid_json" to json)
            )
        }
        // Persistence runs even when the response is null or has no current order, because only
        // empty JSON returns early above.
        OrderPersistence.getInstance().handleOrderDetailResponse(orderDetailResponse, json)
        return orderDetailResponse?.mCurOrder
    }

    /** 广播抢单成功通知 */
    private fun broadcastGrabSuccess(orderId: String, pushExtraData: Bundle) {
        // The broadcast carries the order id under params_oid and the extras Bundle under
        // new_order_params_needed, and LocalBroadcastManager keeps it inside the app process.
        val intent = Intent("action_order_grab_success")
        intent.putExtra("params_oid", orderId)
        intent.putExtra("new_order_params_needed", pushExtraData)

        val context = DriverApplication.getInstance().application
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun showConfirmDialog() {
        // Without a top activity there is nothing to attach the dialog to, so the failure alert is
        // skipped silently.
        if (ActivityRouter.getInstance().getTopActivity() == null) {
            return
        }
        val builder = CommonDialog.Builder(ActivityRouter.getInstance().getTopActivity())
        // With setCancelable(false), ordinary cancel gestures do not close the dialog; the confirm
        // listener dismisses it through this builder.
        builder.setTitle(ResourceUtils.getString(DriverApplication.getInstance().application, R.string.order_detail_fail_title))
            .setMessage(ResourceUtils.getString(DriverApplication.getInstance().application, 2131823512))
            .setConfirmListener { view -> dismissDialog(builder, view) }
            .setCancelable(false)
            .show()
    }

    private fun dismissDialog(dialog: CommonDialog.Builder, view: View?) {
        dialog.dismiss()
    }

    override fun onSuccess(
        oid: String?,
        orderDetailJson: String?,
        scene: String?,
        pushExtraData: Map<String, Any?>?
    ) {
        // The loading indicator is dismissed before any validation, so no early return leaves it
        // on screen.
        LoadingManager.getInstance().dismiss()

        // A null or empty scene ends handling with only a tracking event; nothing is parsed,
        // broadcast or navigated.
        val invalidScene = scene.isNullOrEmpty()
        if (invalidScene) {
            TrackerProvider.byName("flutter_fetch_order_detail").trackLabel(
                "场景类型空了", "订单详情请求成功回调场景")
            return
        }
        // The oid parameter is only checked here; the id later used for the broadcast and the
        // Intent comes from the parsed order.
        if (oid.isNullOrEmpty()) {
            TrackerProvider.byName("flutter_broad_order").trackOnly("订单详情请求回来，oid空了")
            return
        }
        DriverLogger.getInstance().debugMessageWithTag("hahahaha_tag", "scene : $scene onGetOrderDetailSuccess")
        val intent = Intent()
        // The extras Bundle is built for every scene, including those that never reach the bridge,
        // because it is attached to the navigation Intent below.
        val bundle = toBundle(pushExtraData)
        if (scene == CallOrderDetailScene.BROAD_ORDER_PUSH_STRIVE_SCENE.type
            || scene == CallOrderDetailScene.BROAD_ORDER_API_STRIVE_SCENE.type) {

            // For strive scenes, missing extras abort the whole success path, so the order is
            // neither parsed nor navigated to.
            if (pushExtraData == null) {
                TrackerProvider.byName("flutter_broad_order").trackOnly("订单详情请求回来，额外参数空了")
                return
            }
            // Missing keys fall back to -1 for the container type and to empty strings for the
            // texts.
            val containerType = pushExtraData["bocContainerType"] as Int? ?: -1
            val lamboPrefix = pushExtraData["stvSucLamboPrefix"] as String? ?: ""
            val lamboDesc = pushExtraData["stvSucLamboDesc"] as String? ?: ""
            // When present, the attributes are cast to java.util.HashMap; when absent, an empty
            // map is passed, so the bridge never receives null.
            val lamboAttrs =
                if (pushExtraData["stvSucLamboAttrs"] != null) pushExtraData["stvSucLamboAttrs"]
                        as java.util.HashMap<String, Any?>
                else java.util.HashMap<String, Any?>()
            //抢单成功
            FlutterOrderBridge
                .getInstance()
                .onStriveSuccess(
                    lamboDesc,
                    lamboPrefix,
                    containerType,
                    lamboAttrs
                )
        } else if (scene == CallOrderDetailScene.SPEED_BROAD_ORDER_SCENE.type
            || scene == CallOrderDetailScene.TRIP_PICKER_PUSH_STRIVE_SCENE.type
            || scene == CallOrderDetailScene.TRIP_PICKER_API_STRIVE_SCENE.type
            || scene == CallOrderDetailScene.TRIP_END_SCENE.type) {
            // 这些场景无需额外处理
        } else if (scene == CallOrderDetailScene.TRIP_ORDER_HISTORY_SCENE.type) {
            // 标示来自历史订单
            intent.putExtra("isFromH5TripList", true)
        } else {
            // Unknown scenes are tracked but still fall through to the parsing and navigation
            // below.
            TrackerProvider.byName("flutter_fetch_order_detail").trackLabel(
                "未知场景", "scene : $scene")
        }

        // Parsing runs for every scene that got this far; a null result skips the broadcast, the
        // navigation and the serving-order log.
        val orderModel: NOrderInfo? = parseOrderInfo(orderDetailJson)

        if (orderModel != null) {
            intent.putExtra("new_order_params_needed", bundle)

            val orderId = orderModel.mOrderId
            // The broadcast goes out before navigation, so grab-success listeners get the order id
            // before OrderNavigator acts on the Intent.
            broadcastGrabSuccess(orderId, bundle)

            intent.putExtra("params_oid", orderModel.mOrderId)

            val orderStatus = orderModel.mStatus
            // OrderNavigator routes by the order's status, with the Intent holding the order id,
            // the extras Bundle and, for the history scene, the isFromH5TripList flag.
            OrderNavigator.getInstance().onActivityResult(orderStatus,
                intent)

            ServingOrderTracker.getInstance().logUpdateServingOrder(13, orderModel)
        }
    }

    /**
     * Unlike onSuccess, this path gets no oid and neither parses nor navigates; it only alerts the
     * driver and, for strive scenes, notifies the bridge.
     */
    override fun onFail(scene: String?, orderDetailJson: String?, pushExtraData: Map<String, Any?>?) {
        LoadingManager.getInstance().dismiss()
        val invalidScene = scene.isNullOrEmpty()
        if (invalidScene) {
            TrackerProvider.byName("flutter_fetch_order_detail").trackLabel(
                "场景类型空了", "订单详情请求失败回调场景")
            return
        }
        DriverLogger.getInstance().debugMessageWithTag("hahahaha_tag", "scene : $scene onGetOrderDetailFail")
        // The alert is shown before the scene is filtered, so every non-empty scene, known or not,
        // gets it.
        showConfirmDialog()

        if (scene == CallOrderDetailScene.BROAD_ORDER_PUSH_STRIVE_SCENE.type
            || scene == CallOrderDetailScene.BROAD_ORDER_API_STRIVE_SCENE.type) {
            // Missing extras stop here, after the alert has already been shown.
            if (pushExtraData == null) {
                TrackerProvider.byName("flutter_broad_order").trackOnly("订单详情请求回来，额外参数空了")
                return
            }
            val containerType = pushExtraData["bocContainerType"] as Int? ?: -1
            val lamboPrefix = pushExtraData["stvSucLamboPrefix"] as String? ?: ""
            val lamboDesc = pushExtraData["stvSucLamboDesc"] as String? ?: ""
            val lamboAttrs =
                if (pushExtraData["stvSucLamboAttrs"] != null) pushExtraData["stvSucLamboAttrs"]
                        as java.util.HashMap<String, Any?>
                else java.util.HashMap<String, Any?>()
            // Defaults to false when the key is absent; when present, the value is cast to
            // Boolean.
            val isSerialBocPopupDismissedAlready =
                if (pushExtraData["isSerialBocPopupDismissedAlready"] != null) pushExtraData["isSerialBocPopupDismissedAlready"]
                        as Boolean else false
            FlutterOrderBridge
                .getInstance()
                .onStriveFail(
                    lamboDesc,
                    lamboPrefix,
                    containerType,
                    isSerialBocPopupDismissedAlready,
                    lamboAttrs
                )
        }
    }
}
