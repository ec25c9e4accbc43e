/*
 * Watches system volume-change broadcasts for the music stream and reports the new level to one
 * listener as a percentage. The receiver computes the percent and stores it in the shared volume
 * field. When the value changes, it restarts a 3-second delayed runnable on the main looper, so a
 * burst of changes produces one callback with the latest value. registerListener must run first
 * because it creates the receiver and handler, and unregisterListener drops the listener, the
 * receiver and any pending callback.
 */
package com.didichuxing.map.quarovan.sdk.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.didichuxing.bigdata.dp.locsdk.DLog
import com.didiglobal.driver.core.support.util.hook.ReceiverHook

class VolumeChangedManager(private var context: Context) {

    private var audioManager: AudioManager? = null
    /**
     * Last stored percentage, -1 until the first change. unregisterListener does not reset it, so
     * after re-registering an unchanged level is not reported again.
     */
    private var volume = -1
    private var listener: VolumeChangedListener? = null
    private var registered = false
    private var receiver: VolumeBroadcastReceiver? = null

    private var handler: Handler? = null
    /**
     * Reads volume when it runs, not when it is posted, so it reports the newest stored percent.
     */
    private val runnable = Runnable {
        MapUtils.logDebug(TAG, "volumeChangedRunnable run： $volume")
        listener?.onVolumeChanged(volume)
    }


    init {
        // Taken from the application context. A null service makes every later reading -1, which
        // the receiver ignores.
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    /**
     * 设置监听
     */
    @SuppressLint("WrongConstant")
    fun registerListener(listener: VolumeChangedListener) {
        MapUtils.logDebug(TAG, "registerReceiver: $registered")
        // A new listener replaces the old one even when the receiver is already registered.
        if (this.listener != listener) {
            MapUtils.logDebug(TAG, "listener changed")
            this.listener = listener
        }
        if (registered) {
            return
        }
        // Any exception here leaves registered false, so a later call tries again; the exception
        // itself is swallowed.
        try {
            val receiver = VolumeBroadcastReceiver()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
                ReceiverHook.registerReceiverWithFlags(context, receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
                ReceiverHook.registerReceiver(context, receiver, intentFilter)
            }
            this.receiver = receiver
            // The handler is created only here, so no callback can be scheduled before
            // registration succeeds.
            handler = Handler(Looper.getMainLooper())
            registered = true
        } catch (e: Exception) {
        }
    }

    /**
     * 移除监听
     */
    fun unregisterListener() {
        MapUtils.logDebug(TAG, "unregisterReceiver: $registered")
        if (!registered) {
            return
        }
        // Cleared before unregistering, so a failure inside the try still leaves the manager
        // marked unregistered.
        this.registered = false
        this.listener = null
        try {
            receiver?.run {
                context.unregisterReceiver(this)
                receiver = null
            }
            handler?.run {
                // Removes a pending notification, so a change received within the last 3 seconds
                // is never delivered.
                removeCallbacks(runnable)
                handler = null
            }
        } catch (e: Exception) {
        }
    }

    inner class VolumeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                    val extraType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                    if (extraType == AudioManager.STREAM_MUSIC) {
                        DLog.d("TARGET34_Mapkit, volume broadcast received!")
                        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
                        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            ?: -1
                        val percent = calculatePercent(maxVolume, volume)
                        if (percent != -1) {
                            // Only a changed percent restarts the timer; repeated broadcasts for
                            // the same level leave the pending callback alone.
                            if (percent != this@VolumeChangedManager.volume) {
                                this@VolumeChangedManager.volume = percent
                                handler?.run {
                                    removeCallbacks(runnable)
                                    postDelayed(runnable, 3 * 1000)
                                }
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    interface VolumeChangedListener {
        fun onVolumeChanged(volume: Int)
    }

    companion object {
        private const val TAG = "VolumeChangedManager"

        /**
         * Uses integer division, e.g. current 7 of max 15 gives 46. A negative input gives -1, and
         * a max of 0 throws on division, which is caught and also gives -1.
         */
        fun calculatePercent(max: Int, current: Int): Int {
            try {
                return if (max >= 0 && current >= 0) (current * 100 / max) else -1
            } catch (ignore: java.lang.Exception) {
            }
            return -1
        }
    }
}
