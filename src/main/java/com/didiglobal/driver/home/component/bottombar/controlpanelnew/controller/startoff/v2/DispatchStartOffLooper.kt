/*
 * Process-wide singleton that polls the dispatch endpoint on its own HandlerThread. It keeps the
 * latest model and counts down its rest time. A call to refresh clears pending requests and queues
 * an immediate one. The work handler then runs requestDispatch, which blocks its thread until the
 * callback fires or 60 seconds pass. A successful response may replace the model, report new order
 * scenes, schedule the next poll and restart the minute timer. The timer handler shares the same
 * looper, so its ticks wait while a request is blocking. Each tick subtracts 60 seconds, posts a
 * panel refresh to the main thread, and hands any leftover under a minute to a delayed refresh.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.core.log.DriverLogger
import app.net.BffClient
import app.net.BffRequest
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelStateManager
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.DispatchStartOffDataModel
import com.didiglobal.driver.util.OmegaUtil
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import org.json.JSONArray

class DispatchStartOffLooper {
    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DispatchStartOffLooper()
        }

        private const val TAG = "DispatchStartOff"
        private const val MESSAGE_REQUEST = 2
        private const val MESSAGE_REQUEST_AT_ONCE = 1
        private const val MESSAGE_TIMER_CHECK = 3
        /**
         * Restime step in seconds: the timer subtracts it on each 60 000 ms tick, and it also
         * bounds the response wait.
         */
        private const val REST_INTERVAL = 60
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val workHandler: Handler
    private val timerHandler : Handler
    /** 车辆状态,是否在停留点上车状态 */
    var stayRegionAllowed: Boolean? = null
    /** 服务端返回的数据 */
    var dispatchModel = DispatchStartOffDataModel()
    /**
     * Pairs the callback's notify with the worker's wait and guards the per-request responded
     * flag.
     */
    private val lock = Object()

    init {
        val handlerThread = HandlerThread("DispatchStartOff")
        handlerThread.start()
        workHandler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                when(msg.what) {
                    MESSAGE_REQUEST_AT_ONCE -> onImmediateRequest()
                    MESSAGE_REQUEST -> onDelayedRequest()
                }
            }
        }
        timerHandler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                // Example: restTime 150 becomes 90 at the first tick, which reschedules. At the
                // next tick it becomes 30, now under 60, so scheduleRefresh queues a refresh in 30
                // s.
                if (isRestTimeRemaining()) {
                    consumeRestTime()
                    // The timer runs on the worker thread, so the panel refresh is posted to the
                    // main looper.
                    mainHandler.post {
                        // 通知调度开停床
                        ControlPanelStateManager.getInstance().refresh()
                    }
                    if (isRestTimeRemaining()) {
                        sendEmptyMessageDelayed(MESSAGE_TIMER_CHECK, 60_000L)
                    }else {
                        scheduleRefresh()
                    }
                }
            }
        }
    }

    /**
     * 请求数据
     */
    private fun requestDispatch() {
        // The flag is local to each call. A notify meant for another call wakes the wait, but
        // because this flag is still false the loop below waits again.
        var responded = false
        val request = BffRequest(
                "expo/driverDispatch",
                object : ResponseCallback<DispatchStartOffDataModel> {

                    override fun onSuccess(msg: String?, data: DispatchStartOffDataModel?) {
                        DriverLogger.getInstance().debugMessageWithTag(TAG, "response model = $data")
                        data?.let {
                            // The model is replaced only when equals differs. Scenes are reported
                            // only when the lists differ by isSameItem: scenes A and B build
                            // "A,B," and the trailing comma is dropped.
                            if (dispatchModel != it) {
                                if (!dispatchModel.isDispatchListEqual(it)) {
                                    // 上报 新订单
                                    if (!it.dispatchList.isNullOrEmpty()) {
                                        var scene = ""
                                        for (dispatch in it.dispatchList) {
                                            scene += "${dispatch.getScene()},"
                                        }
                                        if (scene.isNotEmpty()) {
                                            OmegaUtil.trackHomeOrderChooseView(scene.dropLast(1))
                                        }
                                    }
                                }
                                dispatchModel = it
                            }

                            it.dispatchList?.run {
                                // The next poll comes after min(intervalTime, first item's rest
                                // time) seconds, for example min(30, 10) gives 10 s. If the list
                                // is empty, the first item is unavailable or the interval is 0, no
                                // poll is scheduled.
                                if (this.isNotEmpty() && this[0].isAvailable() && it.intervalTime > 0) {
                                    scheduleRequest(min(it.intervalTime, this[0].getRestTime()).toLong())
                                }
                            }
                            rescheduleTimer()
                        }
                        // 通知调度开停床
                        ControlPanelStateManager.getInstance().refresh()
                        notifyLock()
                    }

                    override fun onFailure(msg: String?, response: NBaseResponse?) {
                        // A failure only releases the waiting worker; nothing here schedules a
                        // retry.
                        notifyLock()
                    }
                    private fun notifyLock() {
                        synchronized(lock) {
                            try {
                                responded = true
                                lock.notify()
                            } catch (e: Exception) {
                                DriverLogger.getInstance().errorWithTag(TAG, "notify exception = $e")
                            }
                        }
                    }
                }
        )
        request.addParam("component_id", "driver_dispatch_tool")
        // Only an explicit false sends the forbidden list; both null and true leave it out.
        if (stayRegionAllowed == false) {
            val forbiddenArray = JSONArray()
            forbiddenArray.put("stay_region")
            request.addParam("forbidden", forbiddenArray)
        }

        DriverLogger.getInstance().debugMessageWithTag(TAG, "request query params = ${request.params}")
        BffClient().callRequest(request)

        // Blocks the work thread until the callback notifies, so requests are serialized and
        // queued messages wait. A callback that ran before the wait is seen through the flag,
        // and the wait is bounded in case no callback arrives.
        synchronized(lock) {
            try {
                val deadline = System.currentTimeMillis() + REST_INTERVAL * 1000L
                while (!responded) {
                    val remaining = deadline - System.currentTimeMillis()
                    if (remaining <= 0) break
                    // Each pass waits only for the time left, so repeated wakeups cannot stretch
                    // the total past the deadline.
                    lock.wait(remaining)
                }
            } catch (e: Exception) {
                DriverLogger.getInstance().errorWithTag(TAG, "wait exception = $e")
            }

        }
    }

    private fun scheduleRequest(delay: Long) {
        // A pending immediate request takes precedence and the delayed one is dropped. Otherwise
        // any earlier delayed request is replaced, so at most one is queued.
        if (workHandler.hasMessages(MESSAGE_REQUEST_AT_ONCE)) {
            return
        }
        if (workHandler.hasMessages(MESSAGE_REQUEST)) {
            workHandler.removeMessages(MESSAGE_REQUEST)
        }
        val message = Message.obtain(workHandler)
        message.what = MESSAGE_REQUEST
        workHandler.sendMessageDelayed(message, delay * 1000)
    }

    /**
     * 执行刷新操作
     */
    private fun scheduleRefresh() {
        // A value of 0 means nothing is left, and 60 or more is handled by the minute timer, so
        // only a partial minute triggers a refresh here.
        if (dispatchModel.restTime in 1..59) {
            postRefresh(dispatchModel.restTime.toLong())
        }
    }

    /**
     * 取消消息
     */
    private fun cancelMessages() {
        // Removes queued requests only; timer ticks and runnables posted by postRefresh stay
        // queued.
        workHandler.removeMessages(MESSAGE_REQUEST_AT_ONCE)
        workHandler.removeMessages(MESSAGE_REQUEST)
    }

    fun refresh() {
        cancelMessages()
        workHandler.sendEmptyMessage(MESSAGE_REQUEST_AT_ONCE)
    }

    fun rescheduleTimer() {
        if (isRestTimeRemaining()) {
            timerHandler.removeMessages(MESSAGE_TIMER_CHECK)
            // Restarts the countdown so the first tick comes a full minute after the latest
            // response.
            timerHandler.sendEmptyMessageDelayed(MESSAGE_TIMER_CHECK, 60_000L)
        }
    }

    private fun postRefresh(delay: Long) {
        // Runs on the worker thread and calls refresh, which clears pending requests and queues an
        // immediate one.
        workHandler.postDelayed({ refresh() }, delay * 1000)
    }

    /**
     * 执行请求
     */
    private fun onDelayedRequest() {
        requestDispatch()
    }

    private fun onImmediateRequest() {
        requestDispatch()
    }

    fun isRestTimeRemaining(): Boolean = dispatchModel.restTime >= REST_INTERVAL

    fun consumeRestTime() {
        // This is an unsynchronized read-modify-write, and it is only called from the timer
        // handler on the worker thread.
        dispatchModel.restTime -= REST_INTERVAL
    }
}
