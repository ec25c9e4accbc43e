/*
 * Runs one round of buyout map loading on the handler behind HandlerUtils. start() posts this
 * Runnable with a 100 ms delay, run() sends the fence and scheduling requests side by side, and
 * each successful response goes to the HomePageController for this context and map. run() does not
 * post itself again, so each start() that returns true gives at most one round.
 */
package com.didi.map.sdk.homepage.buyout

import android.content.Context
import app.core.log.DriverLogger
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.buyout.fence.BuyoutFenceModel
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean

class BuyoutMapTask(private val mContext: Context, private val mMap: CommonMap) : Runnable {
    /**
     * Ids of the fences in the latest successful fence response; each result replaces them and
     * stop() empties them.
     */
    private var fenceIds = Vector<String>(5)
    private var started = AtomicBoolean(false)
    private var state: State? = State.RUNNING

    private enum class State {
        RUNNING, STOP
    }

    private fun bindFenceMapData(fenceModel: BuyoutFenceModel?) {
        DriverLogger.getInstance().debugMessageWithTag("BuyoutTask", "bindFenceMapData")
        cacheFenceIds(fenceModel)
        HomePageController.getInstance(mContext, mMap).onBuyoutFence(fenceModel)
    }

    private fun bindSchedulingMapData(schedulingModel: BuyoutSchedulingModel?) {
        DriverLogger.getInstance().debugMessageWithTag("BuyoutTask", "bindSchedulingMapData")
        HomePageController.getInstance(mContext, mMap).onBuyoutScheduling(schedulingModel)
    }

    private fun requestFences() {
        BuyoutApi.fetchFences(NightModeHelper.isNightModeActive(mContext), object : ResponseCallback<BuyoutFenceModel?> {
            override fun onSuccess(rawResponse: String?, model: BuyoutFenceModel?) {
                bindFenceMapData(model)
            }

            // A failed request is dropped: nothing is passed on, and fenceIds keep the previous
            // result.
            override fun onFailure(rawResponse: String?, response: NBaseResponse?) {

            }
        })
    }

    private fun cacheFenceIds(fenceModel: BuyoutFenceModel?) {
        fenceIds.clear()
        fenceModel?.data?.fenceInfo?.forEach { fenceItem -> fenceIds.add(fenceItem.fenceId) }
    }

    /**
     * Acts only after stop(); in the RUNNING state it does nothing.
     */
    fun resume() {
        if (state === State.STOP) {
            start()
        }
    }

    /**
     * A new task starts in RUNNING, so a first plain start() returns false and posts nothing;
     * start(true), or start() after stop(), posts a run. Example: stop() then resume() takes the
     * STOP path and returns true.
     */
    fun start(restart: Boolean = false): Boolean {
        if (state === State.RUNNING && !restart) {
            state = State.RUNNING
            return false
        }
        state = State.RUNNING
        started.set(true)
        // Removing first means repeated start calls leave at most one pending run.
        HandlerUtils.removeCallbacks(this)
        HandlerUtils.postDelayed(this, 100L)
        DriverLogger.getInstance().debugMessageWithTag("BuyoutTask", "start")
        return true
    }

    fun stop() {
        state = State.STOP
        // Requests already sent are left alone, so their callbacks can still pass results on after
        // stop().
        HandlerUtils.removeCallbacks(this)
        fenceIds.clear()
        DriverLogger.getInstance().debugMessageWithTag("BuyoutTask", "stop")
    }

    /**
     * Requires started to be true as well as RUNNING; start() sets started when it posts a run,
     * and a run that finds it false sends no request.
     */
    override fun run() {
        if (state === State.RUNNING && started.get()) {
            DriverLogger.getInstance().debugMessageWithTag("BuyoutTask", "start http request")
            requestFences()
            requestSchedulings()
        }
    }

    private fun requestSchedulings() {
        BuyoutApi.fetchSchedulings(object : ResponseCallback<BuyoutSchedulingModel?> {
            override fun onSuccess(rawResponse: String?, model: BuyoutSchedulingModel?) {
                bindSchedulingMapData(model)
            }

            override fun onFailure(rawResponse: String?, response: NBaseResponse?) {

            }
        })
    }
}
