/*
 * Handles the closing of the broadcast-order container and the order-detail results that follow
 * it, and reports each case to the flutter channel tracker. onSolteTixClosed reads whether the
 * dialog is showing and passes that to buildCloseInfo. buildCloseInfo resolves the container type,
 * builds a description string and a parameter map, and asks logCloseResult whether the kind of
 * close matched the container type. That answer picks one of three paths: track only, track an
 * intercepted exit, or track and call returnToTrip. logCloseResult and shouldRollbackInterruptExit
 * both call isEmptyContainerExit, so they judge the empty-container case the same way.
 */
package app.soltetix

import android.os.Bundle
import app.galmedor.SolteTixChannel
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.order3.OrderCache
import app.proxy.DialogControllerProxy
import soltetix.SolteTixConfig
import soltetix.bridge.SolteTixBridge
import soltetix.bridge.SolteTixBridge2
import broadorderapi.SolteTixCloseApi
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo2
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager
import com.didiglobal.driver.analysis.OrderAnalysisReporter
import driver.flutter.bridge.FlutterOrderBridge
import experiment.ExperimentManager
import order.serving2.OrderRepository
import registry.AutoRegistered

@AutoRegistered
open class SolteTixCloseHandler : SolteTixCloseApi {

    /**
     * Passes the order JSON unchanged to SolteTixBridge for the given engine.
     */
    override fun sendOrderJson(orderJson: String, engineId: String) {
        SolteTixBridge.sendOrder(orderJson, engineId)
    }

    /**
     * Types 1, 2 and 3 map to the Window, Dialog and Fragment labels. Any other value, including
     * 0, gives the unknown label.
     */
    override fun getContainerTypeName(containerType: Int): String {
        return when {
            containerType == 1 -> "Window播单容器"
            containerType == 2 -> "Dialog播单容器"
            containerType == 3 -> "Fragment播单容器"
            else -> "未知"
        }
    }

    /**
     * Returns the description text, a map holding the same fields, and whether the close matched
     * the container type. logCloseResult tracks as a side effect, so every call emits tracking
     * even when the caller ignores the Boolean.
     */
    private fun buildCloseInfo(
        closePlayListSuccess: Boolean,
        bocCloseChannel: String,
        containerType: Int?,
    ): Triple<String, HashMap<String, Any>, Boolean> {
        // The scene name is taken without its prefix, because closeInfo adds its own scene label.
        val sceneName = getSceneName(false)
        // A null or -1 container type means the caller did not know it, so the type the broadcast
        // manager holds as current is used instead.
        val actualContainerType = (
            if (containerType == null || containerType == -1)
                FlutterSolteTixManager.getInstance().containerTypeValue
            else containerType
        )
        val containerTypeName = getContainerTypeName(actualContainerType)
        // Marks whether OrderCache held a current order at the moment of closing.
        val ongoingCache = if (OrderCache.getInstance().currentOrder != null) "有" else "无"

        // A showing dialog is labelled a half-screen close and no dialog a full-screen close.
        // logCloseResult checks this same flag against the container type.
        val closeType = if (closePlayListSuccess) "半屏播单关闭" else "全屏播单关闭"
        val closeInfo =
            "$bocCloseChannel ${closeType} $containerTypeName ${ongoingCache}行程中订单缓存 当前场景:$sceneName"

        val extraParams = hashMapOf<String, Any>(
            "boc_close_channel" to bocCloseChannel,
            "播单关闭类型" to closeType,
            "播单容器类型" to containerTypeName,
            "当前场景" to sceneName,
            "行程中订单缓存" to ongoingCache,
        )

        // 是否播单关闭场景处理符合预期
        val result = logCloseResult(closePlayListSuccess,actualContainerType,closeInfo,extraParams,bocCloseChannel)
        return Triple(closeInfo, extraParams, result)
    }

    override fun onSolteTixClosed(bocCloseChannel: String, containerType: Int) {
        // This is read before the dismiss at the end, so it reflects the dialog state before the
        // close.
        val closePlayListSuccess = DialogControllerProxy.getInstance().isShowing()
        val (closeInfo, extraParams, isCloseContainerSuccess) = buildCloseInfo(closePlayListSuccess, bocCloseChannel, containerType)
        // The wait is marked done for currentOid before any branch runs.
        OrderAnalysisReporter.getInstance()
            .markWaitDone(FlutterSolteTixManager.getInstance().currentOid)
        // Only a matching half-screen close ends with tracking alone. For example, a matching
        // Fragment close (type 3, no dialog) gives true and false here, so it falls through to the
        // interception check and then to returnToTrip.
        if (isCloseContainerSuccess && closePlayListSuccess) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackDetail("退出播单容器", closeInfo, extraParams)
        } else if (shouldRollbackInterruptExit(closePlayListSuccess)) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackDetail("退出播单容器被拦截，因不在播单场景也没有播单悬浮窗", closeInfo, extraParams)
        } else {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackDetail("退出播单容器", closeInfo, extraParams)
            returnToTrip(bocCloseChannel, closeInfo, extraParams)
        }
        // The dismiss runs after every branch.
        DialogControllerProxy.getInstance().dismiss()
    }

    /**
     * Returns true only when all of these hold: the manager has no current oid, its container type
     * is 0, no dialog is showing, and a current scene exists that is not a SolteTixScene. A null
     * view model or a null scene gives false.
     */
    private fun isEmptyContainerExit(closePlayListSuccess: Boolean): Boolean {
        // 当前没有播单引擎，也没有播单容器
        if (FlutterSolteTixManager.getInstance().currentOid == null && FlutterSolteTixManager.getInstance().containerTypeValue == 0) {
            // 在没有半屏播单的情况下
            if (closePlayListSuccess == false) {
                val currentScene = BaseApplication.getViewModel()?.currentScene
                if (currentScene != null && (currentScene !is SceneInfo2.SolteTixScene)) {
                    return true
                }
            }
        }
        return false
    }

    // 开关拦截：是否退出播单容器
    private fun shouldRollbackInterruptExit(closePlayListSuccess: Boolean): Boolean {
        // A missing toggle counts as off, which means the exit is intercepted. When the toggle is
        // on, that hit is tracked and the exit proceeds to returnToTrip.
        if (isEmptyContainerExit(closePlayListSuccess)) {
            // 开关默认关闭，相当于不回滚
            val config =
                ExperimentManager.getToggle("gd_flutter_boc_interrupt_exit_go2scene_rollback",  false)
            val rollbackSwitch = config?.isEnabled() ?: false
            if (rollbackSwitch) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackBare("命中Flutter播单空容器退出拦截开关回滚")
            }
            return rollbackSwitch.not()
        }
        return false
    }

    /**
     * A half-screen match needs a showing dialog with type 1 or 2. A full-screen match needs no
     * dialog with type 3. For example, a showing dialog with type 3 gives false. An
     * empty-container exit is tracked in place of any mismatch message, and the match result is
     * still returned.
     */
    private fun logCloseResult(closePlayListSuccess: Boolean,actualContainerType: Int,closeInfo: String, extraParams: HashMap<String, Any>,bocCloseChannel: String?): Boolean {
        // 容器类型：1 Window，2 Dialog，3 Fragment
        val isHalfScreen = closePlayListSuccess && (actualContainerType == 1 || actualContainerType == 2)
        val isFullScreen = closePlayListSuccess.not() && actualContainerType == 3
        val isCloseContainerSuccess = (isHalfScreen || isFullScreen)
        // 不在播单场景 & 也没有播单悬浮窗
        if (isEmptyContainerExit(closePlayListSuccess)) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackDetail("播单关闭时不在播单场景也没有播单悬浮窗", closeInfo, extraParams)
        } else if (isCloseContainerSuccess == false) {
            // Channels that contain the fallback-exit marker are tracked with trackDetail. All
            // others go through trackAction, and each path has its own wording for type 0 versus
            // other types.
            if (bocCloseChannel != null && bocCloseChannel.contains("兜底退出")) {
                val errorTipAction = if (actualContainerType == 0) {
                    "播单兜底关闭时播单容器类型为空"
                } else {
                    "播单兜底关闭类型与播单容器类型不匹配"
                }
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackDetail(errorTipAction, closeInfo, extraParams)
            } else {
                val errorTipDetail = if (actualContainerType == 0) {
                    "播单卡片关闭时播单容器类型为空"
                } else {
                    "播单关闭类型与播单容器类型不匹配"
                }
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackAction(errorTipDetail, closeInfo, extraParams)
            }
        }
        return isCloseContainerSuccess
    }

    /**
     * With a cached order, accept_order_mode 2 blocks navigation and is only tracked. Any other
     * mode navigates to OrderServingScene. With no cached order, the broadcast timestamp for the
     * channel is reset and a ReloadEvent is sent. A null view model skips navigation without
     * notice.
     */
    private fun returnToTrip(bocCloseChannel: String, closeInfo: String, extraParams: HashMap<String, Any>) {
        val sceneViewModel = BaseApplication.getViewModel()
        val order = OrderCache.getInstance().currentOrder
        if (order != null) {
            // 2：新版自动接单
            if (order.accept_order_mode ==  2) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackAction("退播单跳转行程中被新版自动接单拦截", closeInfo, extraParams)
            } else {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackDetail("准备进入行程中场景", closeInfo, extraParams)
                // When serial-order-with-id is on, the order id travels in the bundle under
                // "params_oid". Otherwise no bundle is passed.
                if (SolteTixConfig.isSerialOrderWithId()) {
                    val bundle = Bundle()
                    val orderId = order.mOrderId
                    DriverLogger.getInstance()
                        .reportDiagnose("mapopt : 连环单跳转行程中带currentorderid=$orderId")
                    bundle.putString("params_oid", orderId)
                    sceneViewModel?.navigateTo(SceneInfo2.OrderServingScene(), bundle)
                } else {
                    sceneViewModel?.navigateTo(SceneInfo2.OrderServingScene(), null)
                }
            }
        } else {
            FlutterSolteTixManager.getInstance().resetBroadTimestamp(bocCloseChannel)
            sceneViewModel?.let { it.navigateTo(SceneInfo2.ReloadEvent()) }
        }
    }

    /**
     * The description gets the prefixed scene name, and the caller's map gets the bare name
     * written into it. Because the same map then goes to closeSerialPopup, that scene entry
     * reaches it too.
     */
    override fun onOrderDetailSuccess(stvSucLamboDesc: String, stvSucLamboPrefix: String, containerType: Int,stvSucLamboAttrs: HashMap<String, Any>) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackDetail("准备进入行程中场景",  "${stvSucLamboPrefix}请求订单详情成功 ${FlutterOrderBridge.getInstance().getSceneName(true)}",stvSucLamboAttrs.also{
                it["当前场景"] = FlutterOrderBridge.getInstance().getSceneName(false)
            })
        // The repository is cleared on success and on failure alike.
        OrderRepository.clear()
        SolteTixBridge2.closeSerialPopup(containerType,stvSucLamboDesc, stvSucLamboAttrs)
    }

    /**
     * Tracks the final failure and clears the repository. A floating window then runs
     * buildCloseInfo as a half-screen close and ignores its Boolean. A full-screen container gets
     * a toast instead.
     */
    override fun onOrderDetailFailed(stvSucLamboDesc: String, stvSucLamboPrefix: String, containerType: Int, isFloatingWindow:Boolean,stvSucLamboAttrs: HashMap<String, Any>) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackDetail("请求订单详情最终失败", "$stvSucLamboDesc ${FlutterOrderBridge.getInstance().getSceneName(true)}",stvSucLamboAttrs.also{
                it["当前场景"] = FlutterOrderBridge.getInstance().getSceneName(false)
            })
        OrderRepository.clear()
        if (isFloatingWindow) {
            // 半屏播单
            if (DialogControllerProxy.getInstance().isShowing()) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackAction("非行程中连环单请求订单详情最终失败但仍有悬浮窗", stvSucLamboDesc, stvSucLamboAttrs)
            }
            val (closeInfo, extraParams, _) = buildCloseInfo(true, "${stvSucLamboPrefix}请求订单详情最终失败", containerType)
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackDetail("悬浮窗播单容器早已关闭", closeInfo, extraParams)
        } else {
            // 全屏播单
            SolteTixBridge2.showContainerToast("${stvSucLamboPrefix}请求订单详情最终失败",containerType)
        }
    }

    /**
     * "Activity" is removed from the scene name. A null view model, scene or name yields the
     * unknown-scene label.
     */
    override fun getSceneName(withPrefix: Boolean): String{
        val sceneViewModel = BaseApplication.getViewModel()
        val sceneInfo = sceneViewModel?.currentScene
        val sceneClass = sceneInfo?.sceneName?.replace("Activity", "") ?: "未知场景"
        return if (withPrefix)"当前场景:$sceneClass" else sceneClass
    }
}
