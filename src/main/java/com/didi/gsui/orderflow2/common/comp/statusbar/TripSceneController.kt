/*
 * Fetches trip-scene data for the current serving order, shows its title and text in the status
 * bar view, posts a message-box event and schedules timers from the timestamps in the reply.
 * requestAndDispatch is the entry point: carpool orders in status 2 take the late-wait path, other
 * status-2 orders take the multi-timer path, and any other status clears the timers. A timer
 * either runs in the view, and its finish callback fetches again, or is a Handler runnable that
 * fetches later. cancelPending removes only the Handler runnables. Every timestamp is compared
 * with TimeUtils.currentTimeSeconds().
 */
package com.didi.gsui.orderflow2.common.comp.statusbar

import android.os.Handler
import app.core.log.DriverLogger
import event.MsgControlEvent
import app.order.scene.InTripSceneApi
import com.didi.gsui.orderflow2.common.comp.statusbar.model.InTripSceneMsgResponse
import com.didi.gsui.orderflow2.common.comp.statusbar.model.InTripSceneMsgResponse.TripSceneData
import com.didi.gsui.orderflow2.common.comp.statusbar.msgbox.model.MsgBoxData
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import driver.support.TimeUtils
import order.serving2.OrderRepository
import org.greenrobot.eventbus.EventBus
import timing.TimeFormatter

/**
 * 行程场景的控制器
 *
 * @property mView
 * @property mGroup
 */
class TripSceneController(
    private val mView: StatusBarContract,
    private val mGroup: StatusBarPresenter
) {

    /**
     * The handler is bound to the looper of the thread that builds the controller, so delayed
     * requests run on that thread.
     */
    private val handler = Handler()


    /**
     * Handle late time.
     *
     * @param orderInfo
     * @param data
     */
    private fun handleLateTime(orderInfo: NOrderInfo, data: TripSceneData) {
        val time: Long = data.passenger_late_time ?: 0
        if (time == 0L) {
            handleWaitFee(orderInfo, data)
            return
        }
        // passenger_late_time is compared as a seconds timestamp; for example, 1060 against a
        // current time of 1000 leaves 60 s. The result is stored in TimeFormatter.lateTime even
        // when it is negative.
        val secondsLeft = time - TimeUtils.currentTimeSeconds()
        TimeFormatter.lateTime = secondsLeft
        if (secondsLeft <= 0L) {
            //迟到等待倒计时结束，需要走一次接口 刷新banner文案 结束倒计时
            requestSceneData(3, MessageOnlyCallback(this))
            //迟到等待 -> 前端倒计时处理完成后，要接着判断 等待计费的处理
            handleWaitFee(orderInfo, data)
            return
        }
        DriverLogger.getInstance().e("Passenger_late_time = $secondsLeft")
        // When the message box is shown, the method returns here, so neither the count-up nor the
        // wait-fee handling runs.
        if (mView.isMsgBoxShown) {
            return
        }
        mView.setTimerViewShown(true)
        // When the count-up finishes, requestAndDispatch(3) reruns the whole dispatch on fresh
        // data, while handleWaitFee still works from the data in this reply.
        mView.startCountUp(secondsLeft) {
            mView.setCountDownTimerViewStop()
            mView.setTimerViewShown(false)
            //迟到等待倒计时结束，需要走一次接口 刷新banner文案 结束倒计时
            requestAndDispatch(3)
            //迟到等待 -> 前端倒计时处理完成后，要接着判断 等待计费的处理
            handleWaitFee(orderInfo, data)
        }
    }


    /**
     * 处理等待计费相关
     *
     * @param nOrderInfo
     * @param data
     */
    private fun handleWaitFee(nOrderInfo: NOrderInfo, data: TripSceneData) {
        val waitFee = data.wait_fee_time_up_limit ?: 0
        if (waitFee == 0L) {
            return
        }
        val secondsLeft = waitFee - TimeUtils.currentTimeSeconds()
        if (secondsLeft <= 0) {
            return
        }
        DriverLogger.getInstance().e("Wait_fee_time_up_limit = $secondsLeft")
        // A shown pull button suppresses the wait-fee countdown.
        if (mView.isPullBtnShown) {
            return
        }
        mView.setTimerViewShown(true)
        mView.startCountDown(secondsLeft) {
            //等待计费结束Callback
            mView.setTimerViewStop()
        }
    }


    /**
     * 计算全新的时间，用新的时间和现在对比，队列化
     *
     * @param nOrderInfo
     * @param data
     */
    private fun scheduleTimers(nOrderInfo: NOrderInfo, data: TripSceneData) {
        // hasTtsTimer records that the view's single timer is taken; later times then go to
        // Handler requests. Example: a waitFeeBeginTime of now+60 and a passenger_late_time of
        // now+30 give a view count-up that fetches scene 12 after 60 s, plus a Handler request for
        // scene 3 after 30 s.
        var hasTtsTimer = false
        //等候计费
        var time = filterTime(data.waitFeeBeginTime)
        if (time > 0) {
            scheduleViewCountdown(nOrderInfo, time, 12)
            hasTtsTimer = true
        }
        //乘客迟到等待
        time = filterTime(data.passenger_late_time)
        if (time > 0) {
            if (!hasTtsTimer) {
                scheduleViewCountdown(nOrderInfo, time, 3)
                hasTtsTimer = true
            } else {
                scheduleDelayedRequest(time, 3)
            }
        }
        //取消费
        time = filterTime(data.cancelFeeBeginTime)
        if (time > 0) {
            // The cancel-fee time never takes the view timer; it only schedules a delayed request
            // for scene 13.
            scheduleDelayedRequest(time, 13)
        }
        // If neither the wait-fee time nor the late time lies in the future, the timer view is
        // stopped and hidden.
        if (!hasTtsTimer) {
            mView.setCountDownTimerViewStop()
            mView.setTimerViewShown(false)
        }
    }


    /**
     * 创建前端倒计时, 计时结束以后走接口,重新渲染页面
     *
     * @param nOrderInfo
     * @param ts
     * @param sceneId
     */
    private fun scheduleViewCountdown(nOrderInfo: NOrderInfo, ts: Long, sceneId: Int) {
        val secondsLeft = ts - TimeUtils.currentTimeSeconds()
        //展示计时器
        mView.setTimerViewShown(true)
        mView.startCountUp(secondsLeft) {
            //停止倒计时
            mView.setCountDownTimerViewStop()
            // The reply goes to WaitFeeCallback, which may start a countdown to the wait-fee
            // limit.
            requestSceneData(sceneId, WaitFeeCallback(this))
        }
    }

    /**
     * 创建延时任务 走接口下发文案
     *
     * @param ts
     * @param sceneId
     */
    private fun scheduleDelayedRequest(ts: Long, sceneId: Int) {
        // Callers pass only times already filtered to lie in the future, so the delay is positive;
        // for example, 45 s ahead gives 45000 ms.
        val ms = (ts - TimeUtils.currentTimeSeconds()) * 1000
        handler.postDelayed({ requestSceneData(sceneId, MessageOnlyCallback(this)) }, ms)
    }

    /**
     * 处理接口返回的数据, 配合弹窗的展示.
     *
     * @param nOrderInfo
     * @param data
     */
    private fun postSceneMessage(nOrderInfo: NOrderInfo, data: TripSceneData) {
        // 更新view显示
        mView.setTitle(data.title)
        mView.setMsg(data.content)

        // 生成弹窗数据
        val msgBoxData = MsgBoxData()
        // A blank oid or a null status in the reply falls back to the order's own values.
        msgBoxData.oid = if (ViewTextUtils.isNotBlank(data.oid)) data.oid else nOrderInfo.mOrderId
        msgBoxData.status = data.status ?: nOrderInfo.mStatus
        msgBoxData.type = data.type
        msgBoxData.sceneId = data.scene_id
        msgBoxData.tts = data.tts
        msgBoxData.tts_priority = data.tts_priority
        msgBoxData.text = data.tip_text
        msgBoxData.url = data.url
        msgBoxData.toast = data.toast
        // send event.
        EventBus.getDefault().post(MsgControlEvent(msgBoxData))
    }

    /**
     * 请求解析
     */
    private fun requestSceneData(sceneId: Int, callback: SceneResultCallback) {
        // A failure to read the serving order is treated the same as no order, and no request is
        // sent.
        val orderInfo =
            try {
                OrderRepository.getCurrentServingOrder()
            } catch (e: Exception) {
                null
            } ?: return handleEmptyResponse()

        // The callback receives the order read before the request, not one read again after the
        // reply.
        InTripSceneApi.fetchInTripScene(orderInfo, sceneId, object : ResponseCallback<InTripSceneMsgResponse> {
            override fun onSuccess(id: String, response: InTripSceneMsgResponse?) {
                val data = response?.data
                // A null reply, a nonzero errno, missing data and a network failure all end in
                // handleEmptyResponse, which does nothing.
                if (response == null || response.errno != 0 || data == null) {
                    handleEmptyResponse()
                } else {
                    // 获取 data 正确的
                    callback.onResult(orderInfo, data)
                }
            }

            override fun onFailure(id: String, response: NBaseResponse) {
                handleEmptyResponse()
            }
        })
    }

    /**
     * 只保留晚于当前的时间，否则返回 0
     *
     * @param time
     * @return
     */
    private fun filterTime(time: Long?): Long {
        // Only strictly later times pass: with a current time of 1000, a time of 1000 gives 0 and
        // 1001 gives 1001.
        if (time != null && time.toLong() > TimeUtils.currentTimeSeconds()) {
            return time.toLong()
        }
        return 0
    }

    /** Handle empty response */
    private fun handleEmptyResponse() {
        //没有数据就不做了
    }


    fun cancelPending() {
        // Removes every runnable posted on this handler, which means the delayed scene requests,
        // but does not stop timers running in the view.
        handler.removeCallbacksAndMessages(null)
    }

    fun requestAndDispatch(sceneId: Int) {
        requestSceneData(sceneId, object : SceneResultCallback {
            override fun onResult(requestOrderInfo: NOrderInfo, data: TripSceneData) {
                // A status-2 carpool order goes through handleLateTime and other status-2 orders
                // through scheduleTimers; any other status clears pending requests and stops both
                // view timers.
                if (requestOrderInfo.mStatus == 2) {
                    if (requestOrderInfo.isCarPool()) {
                        handleLateTime(requestOrderInfo, data)
                    } else {
                        scheduleTimers(requestOrderInfo, data)
                    }
                } else {
                    cancelPending()
                    mView.setCountDownTimerViewStop()
                    mView.setTimerViewStop()
                }

                // The scene message is posted whichever branch ran.
                postSceneMessage(requestOrderInfo, data)
            }
        })
    }


    fun cancel() {
        cancelPending()
    }


    /**
     * 场景回调, 处理弹窗显示相关.
     *
     */
    internal class WaitFeeCallback(private val controller: TripSceneController) : SceneResultCallback {
        /**
         * Posts the message first, then counts down to wait_fee_time_up_limit if it lies ahead;
         * otherwise it hides the timer view.
         */
        override fun onResult(requestOrderInfo: NOrderInfo, data: TripSceneData) {
            controller.postSceneMessage(requestOrderInfo, data)

            // 处理等待计费显示
            val time = controller.filterTime(data.wait_fee_time_up_limit)
            if (time > 0) {
                val countdown = time - TimeUtils.currentTimeSeconds()
                // 展示计时器
                controller.mView.setTimerViewShown(true)
                controller.mView.startCountDown(countdown) { stopViewTimer(controller) }
            } else {
                controller.mView.setTimerViewShown(false)
            }
        }

        /**
         * 停止计时的计时器
         *
         * @param controller
         */
        private fun stopViewTimer(controller: TripSceneController) {
            controller.mView.setTimerViewStop()
        }

    }


    /**
     * 场景回调, 只处理通用显示 弹窗.
     *
     */
    internal class MessageOnlyCallback(private val controller: TripSceneController) : SceneResultCallback {
        /**
         * Used for the delayed requests and for the late-time request made once that time has
         * already passed, where only the texts and the message are refreshed.
         */
        override fun onResult(requestOrderInfo: NOrderInfo, data: TripSceneData) {
            controller.postSceneMessage(requestOrderInfo, data)
        }
    }


    /**
     * 自定义接口，规范统一接口返回数据类型和事后的处理方法. .
     *
     */
    internal interface SceneResultCallback {
        /**
         * Receives the order read at request time together with the reply's non-null data.
         */
        fun onResult(nOrderInfo: NOrderInfo, data: TripSceneData)
    }
}
