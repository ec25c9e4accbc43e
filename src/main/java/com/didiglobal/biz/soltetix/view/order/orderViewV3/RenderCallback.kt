/*
 * Reacts to the result of rendering the order view. On success it logs, reports the render state,
 * restarts the view's timeout by posting a delayed handler message, starts the model's tick count
 * and refreshes the page through the presenter. On failure it cancels the timers, closes the
 * presenter, tracks the error code and exception, and closes the view with an EmptyState.
 * reportOid is used only for tracking.
 */
package com.didiglobal.biz.soltetix.view.order.orderViewV3

import app.soltetix.hummer.RenderListener
import app.soltetix.presenter.AbsOrderShowPresenter
import app.soltetix.presenter3.OrderShowPresenter
import app.galmedor.SolteTixChannel
import app.context.TrackerProvider
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.driver.core.support.util.EventTracker2
import app.tracking3.SerialOrderAnalysisTracker

/**
 * 播单UI渲染回调
 */
class RenderCallback(private val reportOid: String, private val orderView: OrderShowViewV3) : RenderListener {

    override fun onRenderSuccess(data: Any?) {

        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .log("Hummer渲染播单成功")

        // 播单UI渲染状态数据上报
        SerialOrderAnalysisTracker.getInstance().trackBroadcastOrderSw(
            reportOid,
            orderView.containerType.type,
            2
        )

        // note: 渲染成功时, 开始倒计时
        orderView.cancelTimers()
        // Timers are cancelled first, so a repeated success call leaves only one timeout message
        // pending; the delay is orderView.timeoutMillis.
        orderView.handler
            .sendEmptyMessageDelayed(1,
                orderView.timeoutMillis)
        orderView.presenter?.orderModel?.startTickCount()
        val presenter: OrderShowPresenter? = orderView.presenter
        presenter?.refreshOrderPage()
    }

    override fun onRenderFailed(errCode: Int, exception: Exception?) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .log("Hummer渲染播单失败")

        orderView.cancelTimers()
        val presenter: AbsOrderShowPresenter<*>? = orderView.presenter
        // The presenter is closed before the view closes, and a null presenter skips this step.
        presenter?.onClose()

        EventTracker2.trackHummerRenderLoadEx(reportOid, errCode, exception?.toString())
        orderView.closeOrderView(SolteTixState.EmptyState(), null)
    }

}
