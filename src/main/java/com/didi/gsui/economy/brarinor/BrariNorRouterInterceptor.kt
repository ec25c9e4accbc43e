/*
 * Decides what happens to a trip-picker route request, in one of three ways. When VoiceFacade
 * reports nothing playing, it records an exposure event, shows a tip and interrupts the route.
 * When the tracker proxy is active, it logs parameters and opens the Flutter page through Nacho,
 * then interrupts. Otherwise the original route continues.
 */
package com.didi.gsui.economy.brarinor

import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.flutter.nacho.Nacho
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.driver.proxy.VoiceFacade
import app.log.toast.ToastHelper2
import app.context.TrackerProvider
import app.tracking.TrackerProxy
import java.util.HashMap

/**
 * 路由拦截器，处理与行程接单相关的路由拦截逻辑。
 */
class BrariNorRouterInterceptor : IRouterInterceptor {

    /**
     * 拦截路由处理逻辑。
     *
     * @param request 当前的路由请求对象
     */
    override fun handle(request: Request) {
        // The playback check runs first, so the tip branch wins even when the tracker is also
        // active.
        if (!VoiceFacade.getInstance().isPlaying) {
            // 记录上线弹窗曝光的事件
            OmegaSDKAdapter.trackEvent("ibt_gd_brarinor_online_popup_sw")
            // 显示提示信息
            ToastHelper2.showTipRes(R.string.trip_picker_not_open_tip)
            // 中断路由跳转
            request.interceptor.onInterrupt()
        } else if (TrackerProxy.getInstance().isActive) {
            // The same map is logged and then passed to the Flutter page, so both receive "source"
            // (-1 when the extra is absent) and "timestamp" as a string.
            val params = HashMap<String, Any>()

            // 从 bundle 中获取 source 参数并添加到参数列表中
            params["source"] = request.extra.getInt("source_trip_picker", -1)
            params["timestamp"] = System.currentTimeMillis().toString()
            // 以 flutter 标签上报打开页面的参数
            TrackerProvider.byName("flutter").trackEvent("打开Flutter选单大厅", "排查选单大厅页面timestamp参数", params)

            // 使用 Nacho 跳转至 Flutter 侧的接单页
            val context = request.context
            Nacho.router().openWithParams(context!!, "/trip_picker_page", params)
            // 已跳转至 Flutter 页面，中断原路由
            request.interceptor.onInterrupt()
        }
        // 其余情况继续执行原路由
        else {
            request.interceptor.onContinue()
        }
    }
}
