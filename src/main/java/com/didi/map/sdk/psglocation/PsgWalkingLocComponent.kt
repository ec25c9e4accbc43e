/*
 * Polls a passenger's walking location every 3 seconds on the main thread and reports each result
 * to a listener with a validity flag. The required order is create, setPassengerInfo, start, then
 * stop and destroy. create builds a main-looper handler, the location callback and the locator.
 * start posts a self-rescheduling runnable that asks the locator for a location; the callback
 * wraps each answer in a message, and the handler passes it to updatePsgLocation. The started flag
 * gates every stage, so results that arrive after stop are dropped.
 */
package com.didi.map.sdk.psglocation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.common.map.CommonMap
import com.didi.common.map.model.LatLng
import com.didi.common.map.util.DLog
import passenger.Passenger
import app.navconfig.GeoUtils

class PsgWalkingLocComponent {

    companion object {
        private const val TAG = "PsgWalkingLocComponent"

        private const val MAX_DISTANCE_GAP = 1000

        //定位响应消息
        private const val MSG_PSG_LOCATION = 901

        //定位响应间隔时间（每3秒请求一次）
        private const val PSG_LOCATION_INTERVAL = 3000L
    }

    private var context: Context? = null

    private var locationRunnable: Runnable? = null

    private var locationCallback: ((Passenger?) -> Unit)? = null

    private var locator: AsyncRequester<WalkingParams, Passenger>? = null

    private var handler: Handler? = null

    private var passengerInfo: WalkingParams? = null

    private var listener: PsgStateListener? = null

    private var started = false

    private var active = true

    private var sourceId = 0

    /**
     * Maximum age of a location fix in milliseconds. It is copied from the role field of
     * WalkingParams and is 0 when that field is null.
     */
    private var maxAgeMs: Int = 0

    fun create(context: Context?, map: CommonMap?) {
        DLog.d(TAG, "Component create")
        this.context = context?.applicationContext
        this.handler = object : Handler(Looper.getMainLooper()) {

            override fun dispatchMessage(msg: Message) {
                // Posted runnables also pass through here with what set to 0, so only messages
                // tagged MSG_PSG_LOCATION reach updatePsgLocation.
                super.dispatchMessage(msg)
                if (msg.what == MSG_PSG_LOCATION && started) {
                    try {
                        updatePsgLocation(msg.obj as Passenger)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        this.locationCallback = createLocationCallback()
        this.locator = WalkingLocationDataStore()
    }

    fun destroy() {
        DLog.d(TAG, "Component destroy")
        if (started) {
            this.stop()
        }
        // Releasing the locator also drops the callback, so create must run again before the
        // component can start again.
        locator?.let {
            it.release()
            this.locator = null
            this.locationCallback = null
        }
        handler?.let {
            it.removeCallbacksAndMessages(null)
            this.handler = null
        }
        this.context = null
    }

    fun start() {
        DLog.d(TAG, "Component start")
        // listOfNotNull(...).size < 3 returns early when any of the three is null, so all of them
        // must be non-null for start to proceed.
        if (listOfNotNull(context, locator, passengerInfo?.passenger).size < 3 || started) {
            DLog.d(TAG, "Component params request not null.")
            return
        }

        //加载头像并回写到乘客信息中
        passengerInfo?.passenger?.avatarUrl?.let { avatarUrl ->
            if (avatarUrl.isNotEmpty()) {
                try {
                    Glide.with(context!!).asBitmap()
                        .load(avatarUrl)
                        .into(object : CustomTarget<Bitmap>(50, 50) {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                passengerInfo?.passenger?.avatar = resource
                            }
                        })
                } catch (e: Exception) {
                    DLog.d(TAG, "Glide load url error:$e")
                }
            }
        }

        if (locationRunnable == null) {
            locationRunnable = PsgWalkingLocationRunnable()
        }

        // Pending messages are cleared before posting, and started is set only if a handler
        // exists. The posted run executes on a later looper turn.
        handler?.let {
            it.removeCallbacksAndMessages(null)
            it.post(locationRunnable!!)
            started = true
        }
    }

    fun stop() {
        DLog.d(TAG, "Component stop")
        started = false
        handler?.let {
            it.removeCallbacksAndMessages(null)
        }
        locationRunnable = null
        // Because passengerInfo is cleared, setPassengerInfo must be called again before the next
        // start, or the null check in start returns early.
        passengerInfo = null
    }

    fun setPassengerInfo(passengerInfo: WalkingParams?) {
        this.passengerInfo = passengerInfo
        // maxAgeMs feeds the age check in updatePsgLocation; both fields default to 0 when
        // passengerInfo is null.
        this.sourceId = passengerInfo?.eventType ?: 0
        this.maxAgeMs = passengerInfo?.role ?: 0
    }

    inner class PsgWalkingLocationRunnable : Runnable {
        override fun run() {
            if (!started) {
                DLog.d(TAG, "PsgWalkingLocationRunnable run failed, because isStarted=$started")
                return
            }

            if (active) {
                locator?.request(passengerInfo, locationCallback)
            }

            // Reschedules itself every PSG_LOCATION_INTERVAL while started. stop removes the
            // pending post, and the early return above ends the chain.
            handler?.postDelayed(this, PSG_LOCATION_INTERVAL)
        }
    }

    private fun createLocationCallback(): (Passenger?) -> Unit {
        // Results are sent to the main looper as a message and are dropped when the component is
        // stopped or the handler is gone.
        return { passenger: Passenger? ->
            handler?.takeIf { started }?.let { handler ->
                val message = Message()
                message.what = MSG_PSG_LOCATION
                message.obj = passenger
                handler.sendMessage(message)
            }
        }
    }

    fun setListener(listener: PsgStateListener?) {
        this.listener = listener
    }

    private fun updatePsgLocation(passenger: Passenger?) {
        var valid = false
        if (passenger != null) {
            try {
                val location = passenger.location
                if (location != null) {
                    val ll = LatLng(location.latitude, location.longitude)
                    val isLatLngCorrect = GeoUtils.isValidLatLng(ll)
                    DLog.d(TAG, "LatLng correct:$isLatLngCorrect")

                    valid = isLatLngCorrect && let {
                        val currTime = System.currentTimeMillis()
                        val locTime = location.time
                        // The age must be positive and at most maxAgeMs. With maxAgeMs 5000, a fix
                        // taken 3000 ms ago passes and one taken 6000 ms ago fails. With maxAgeMs
                        // 0, only a fix stamped at the current millisecond or later passes.
                        val isNotTimeout = locTime > 0 && currTime - locTime <= maxAgeMs
                        DLog.d(TAG, "isNotTimeout:$isNotTimeout")
                        isNotTimeout
                    } && let {
                        val isNonNull = passengerInfo?.position != null
                        DLog.d(TAG, "isStartPointNonNull:$isNonNull")
                        isNonNull
                    } && let {
                        val distance = GeoUtils.distance(ll, passengerInfo!!.position)
                        // MAX_DISTANCE_GAP is compared in whatever unit GeoUtils.distance returns;
                        // a fix farther than 1000 from the passenger position is invalid.
                        val isValidDistance = distance <= MAX_DISTANCE_GAP
                        DLog.d(TAG, "isValidDistance:$isValidDistance")
                        isValidDistance
                    }

                    if (valid) {
                        DLog.d(TAG, "PsgLocation is valid.")
                    }
                }
            } catch (e: Exception) {
                DLog.d(TAG, "updatePsgLocation error: $e")
            }
        }

        // The listener is called on every update, with valid false for a null passenger, a missing
        // location, any failed check or an exception.
        listener?.onStateChanged(passenger, valid)
    }
}
