/*
 * Answers calls that arrive from the Flutter side through BrariNorUniNative. requestOrderDetail
 * launches a trip and keeps the intent and request code it gets back. enterServingFlow later
 * replays them to OrderNavigator.onActivityResult. The other calls copy values into
 * GrabOrderManager and SessionRegistry or report TrackerProxy state.
 */
package app.push

import android.content.Intent
import android.text.TextUtils
import app.brarinor.BrariNorUniNative
import app.proxy.OrderNavigator
import app.context.TrackerProvider
import app.tracking.TrackerProxy
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import app.order.config.SolteTixConfigStore
import economy.bargain.GrabOrderManager
import session.SessionRegistry

/**
 * 混合开发选单引擎金牌的能力
 */
open class BrariNorHandler : BrariNorUniNative {

    /**
     * Written by the launch callback. Until a launch delivers an intent it stays null, and
     * enterServingFlow then does nothing after the oid check.
     */
    private var pendingIntent: Intent? = null
    private var pendingRequestCode: Int = 0

    /**
     * 同步订单oid列表
     */
    override fun syncOidList(oidList: MutableList<String?>?) {
        //无使用也无回调
    }

    /**
     * 同步接单当前接单数
     */
    override fun syncTripMatchLimit(limit: Long) {
        // The Long limit is narrowed to Int, so a value beyond the Int range wraps.
        GrabOrderManager.orderCount = limit.toInt()
    }

    /**
     * 金牌气泡显示点击进入行程
     */
    override fun enterServingFlow(oid: String?) {
        if (TextUtils.isEmpty(oid)) {
            TrackerProvider.byName("flutter_trip_picker").report("Flutter 选单大厅改", "造进入行程中时oid 空了")
            return
        }
        pendingIntent?.let {
            OrderNavigator.getInstance().onActivityResult(pendingRequestCode, it)
        }
    }

    /**
     * 金牌订单详情页点击立即抢单
     */
    override fun requestOrderDetail(
        oid: String?,
        extra: String?,
        callback: BrariNorUniNative.ResultCallback<String>?
    ) {
        if (TextUtils.isEmpty(oid)) {
            TrackerProvider.byName("flutter_trip_picker").report("Flutter 选单大厅改造", "请求订单详情时，oid空了")
            callback?.success("-1")
            return
        }
        val tim = ImConfigPreferences.getInstance().localStriverOrderDates
        // An oid that is already recorded answers 100 without launching. recordStriverOrder below
        // sends every later request for this oid down this path.
        if (tim?.get(oid) != null) {
            callback?.success("100")
            return
        }
        SolteTixConfigStore.getInstance().saveStriveSuccessTime()
        // The empty check above also rejects null, so the non-null assertion holds here.
        GrabOrderManager.launchTripWithCallback(oid!!) { intent, requestCode, result ->
            pendingIntent = intent
            pendingRequestCode = requestCode
            callback?.success(result)
        }
        ImConfigPreferences.getInstance().recordStriverOrder(oid)
    }

    /**
     * 金牌气泡显示/隐藏
     */
    override fun isVisibleBrariNorPage(callback: BrariNorUniNative.ResultCallback<Boolean>?) {
        callback?.success(TrackerProxy.getInstance().isPaused)
    }

    /**
     * 弱网弹窗显示、隐藏
     */
    override fun setBargainDialogShowing(showing: Boolean) {
        SessionRegistry.getInstance().setDialogShowing(showing)
    }
}
