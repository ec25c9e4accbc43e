/*
 * Turns incoming recommendations into timed schedules for a single app-wide instance. A
 * recommendation goes from onRecomDataReceived into dataSubject. The scheduling stream filters it,
 * marks the manager as scheduling and posts a delayed task. When that task runs, it feeds
 * delayedDataSubject, and the stop stream clears the state and records the stop time.
 * shouldSchedule reads that shared state to enforce a 30-minute gap after each stop.
 */
package com.didi.map.sdk.homepage.heatmap.driverscheduling

import android.os.Handler
import com.didi.map.sdk.homepage.heatmap.HeatMapUtils
import com.didi.map.sdk.homepage.heatmap.awardfence.FenceActiveManager
import com.didi.map.sdk.homepage.model.HeatMapData
import app.driver.proxy.VoiceFacade
import app.driver.proxy.VoiceApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import driver.support.TimeUtils

class DriverSchedulingManager {

    /**
     * Only the stream built by subscribeScheduling reads this.
     */
    private val dataSubject: PublishSubject<DriverSchedulingData> = PublishSubject.create()

    /**
     * Emits only from the delayed task, so stop subscribers see exactly the data whose schedule
     * has ended.
     */
    private val delayedDataSubject: PublishSubject<DriverSchedulingData> = PublishSubject.create()

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the manager, so that
     * thread needs a Looper.
     */
    private val handler: Handler = Handler()

    /**
     * Starts as, and returns to, a no-op, so running it when no stop is pending does nothing.
     */
    private var delayedTask: Runnable = Runnable { }

    var currentData: DriverSchedulingData = DriverSchedulingData()
        private set

    private var scheduling: Boolean = false

    val isScheduling: Boolean
        get() = scheduling

    private var lastStopTime: Long = 0L

    init {
        VoiceFacade.getInstance().addListener(object : VoiceApi.Listener {
            override fun onPauseChanged(isPause: Boolean) {
                // Any pause change cancels the timer and fires a pending stop at once, which ends
                // the current schedule early.
                handler.removeCallbacks(delayedTask)
                delayedTask.run()
            }

            override fun onMuteChanged(isMute: Boolean) {

            }
        })
    }

    fun subscribeScheduling(customizeFilter: (DriverSchedulingData) -> Boolean, consumer: Consumer<DriverSchedulingData>): Disposable {
        return dataSubject.filter { it.isValid() }
                .filter {
                    // While one schedule is active, new data is dropped. It is also dropped while
                    // a fence is active or the driver is not online.
                    !isScheduling && !FenceActiveManager.instance.hasActiveFence() && VoiceFacade.getInstance().isOnline()
                }
                .filter { customizeFilter(it) }
                .doOnNext {
                    // This is set before the consumer runs, so the isScheduling filter drops all
                    // later data until a stop clears it.
                    scheduling = true
                    currentData = it
                }
                .doOnNext {
                    handler.removeCallbacks(delayedTask)
                    delayedTask = Runnable {
                        // The task resets itself before emitting, so a later pause change cannot
                        // emit the same data twice.
                        delayedTask = Runnable { }
                        delayedDataSubject.onNext(it)
                    }
                    // A type other than 1 or 2 gives a delay of 0, so the stop is posted to run as
                    // soon as the handler gets to it.
                    handler.postDelayed(delayedTask, it.getDelayMillis())
                }
                .subscribe(consumer, ::logSchedulingError)
    }

    fun subscribeStopScheduling(customizeFilter: (DriverSchedulingData) -> Boolean, consumer: Consumer<DriverSchedulingData>): Disposable {

        return delayedDataSubject.filter { it.isValid() }
                .filter {
                    customizeFilter(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    scheduling = false
                    lastStopTime = TimeUtils.now()
                    currentData = DriverSchedulingData()
                }
                .subscribe(consumer, ::logStopError)
    }

    fun shouldSchedule(): Boolean {
        // Right after construction or reset, lastStopTime is 0, so the interval is large and
        // passes. A stop 20 minutes ago gives 1,200,000 ms, which is below 1,800,000 and returns
        // false.
        val stopInterval = TimeUtils.now() - lastStopTime
        return !isScheduling && stopInterval >= 30 * 60 * 1000 && !FenceActiveManager.instance.hasActiveFence() && VoiceFacade.getInstance().isOnline()
    }


    private fun logSchedulingError(error: Throwable) {
        error.printStackTrace()
    }

    private fun logStopError(error: Throwable) {
        error.printStackTrace()
    }

    fun onRecomDataReceived(data: HeatMapData) {
        val recomData: List<DriverSchedulingData>? = data.recomData
        if (!recomData.isNullOrEmpty()) {
            HeatMapUtils.parseDriverSchedulingItems(data.recomData)
            // Only the first item is forwarded, after the whole list has been passed to the
            // parser.
            dataSubject.onNext(recomData[0])
        }
    }

    fun reset() {
        // Clears the cooldown as well, so shouldSchedule can pass at once.
        scheduling = false
        lastStopTime = 0
        currentData = DriverSchedulingData()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized and creates the instance on first access.
         */
        val instance: DriverSchedulingManager by lazy {
            DriverSchedulingManager()
        }
    }

}
