/*
 * Coordinates trip audio recording on top of the shared AudioRecordManager and fans its state,
 * duration and error events out to listeners. The one lazily created instance gives the recorder
 * the TripService record config and registers its listeners once, at construction. start() stores
 * the oid, then resumes a paused session or starts a new one. The recorder's state callbacks, not
 * start() itself, set the recording flag and mirror it into TripService. Errors notify both the
 * callback passed to start() and the registered list, then stop recording and report the error
 * with the current oid.
 */
package com.didi.velvebex.business.triprecording

import app.AppContext
import audiorecord.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Recorder
import com.didi.sdk.audiorecorder.model.RecordResult
import app.services.ServiceLocator
import app.log.Logger2
import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs
import service.TripService
import upload.Uploader
import java.util.concurrent.CopyOnWriteArrayList

class TripRecordingManager private constructor() {
    private val tag = "Trip-recording"

    /**
     * The callback from the latest accepted start() call, notified before the registered list.
     */
    private var callback: RecordingCallback? = null
    /**
     * Copy-on-write, so a listener may add or remove callbacks while an event is being dispatched
     * without breaking the loop.
     */
    private val callbacks = CopyOnWriteArrayList<RecordingCallback>()

    /**
     * Written only by the recorder's state callbacks and read by start() and isRecording.
     */
    @Volatile
    private var recording = false
    private var currentModel: RecordingModel? = null
    private var tripService: TripService? = null

    private val timeListeners = mutableListOf<TimeListener?>()

    private fun registerRecorderCallbacks() {
        AudioRecordManager.get().setStateListener(stateCallback)
        AudioRecordManager.get().setDurationListener(timeCallback)
        AudioRecordManager.get().setErrorListener(errorCallback)
        AudioRecordManager.get().setUploadListener(object : Uploader.UploadListener {
            override fun onSuccess(recordResult: RecordResult?) {
            }

            override fun onFailure(recordResult: RecordResult?, errorCode: Int, error: Throwable?) {
                // The oid is null if no start() has been accepted yet.
                EventParamsFactory.onUploadError(errorCode.toString(), currentModel?.oid)
            }

        })
    }

    private val timeCallback = object : Recorder.OnDurationListener {
        override fun onDurationChanged(time: Int) {
            timeListeners.forEach {
                // The reported time is divided by 1000 before formatting, so 3725000 becomes 3725
                // and is shown as "01:02:05".
                it?.onTimeChanged(formatDuration(time / 1000))
            }
        }

    }

    private val errorCallback = object : Recorder.OnErrorListener {
        override fun onError(errorCode: Int) {
            callback?.onError(errorCode)
            callbacks.forEach {
                it.onError(errorCode)
            }
            // Listeners are told about the error before the recorder is stopped.
            stop()
            EventParamsFactory.onRecordError(errorCode.toString(), currentModel?.oid)
            Logger2.info(tag, "Recording onError callback : $errorCode")
        }
    }

    private val stateCallback = object : Recorder.OnStateListener {
        override fun onPause() {
            recording = false
            callback?.onPause()
            callbacks.forEach {
                it.onPause()
            }
            getTripService()?.setRecording(false)
            Logger2.info(tag, "Recording onPause callback")
        }

        override fun onResume() {
            recording = true
            callback?.onResume()
            callbacks.forEach {
                it.onResume()
            }
            getTripService()?.setRecording(true)
            Logger2.info(tag, "Recording onResume callback")
        }

        override fun onStart() {
            recording = true
            callback?.onStart()
            callbacks.forEach {
                it.onStart()
            }
            getTripService()?.setRecording(true)
            Logger2.info(tag, "Recording onStart callback")
        }

        override fun onStop() {
            recording = false
            callback?.onStop()
            callbacks.forEach {
                it.onStop()
            }
            getTripService()?.setRecording(false)
            Logger2.info(tag, "Recording onStop callback")
        }
    }

    /**
     * This block must stay below the three callback properties, because Kotlin initializes in
     * declaration order and would otherwise register listeners that are still null.
     */
    init {
        AudioRecordManager.get().setRecordConfig(getTripService()?.getRecordConfig())
        registerRecorderCallbacks()
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to at least two digits; for
     * example, 3725 gives hour 1, 125 % 60 → minute 2, seconds 5, so the result is "01:02:05".
     * Hours are not capped, so 360000 gives "100:00:00".
     */
    private fun formatDuration(secondsTime: Int): String {
        val hour: Int = if (secondsTime >= 60 * 60) {
            secondsTime / (60 * 60)
        } else {
            0
        }

        val minute: Int = if (secondsTime % (60 * 60) >= 60) {
            (secondsTime % (60 * 60)) / 60
        } else {
            0
        }

        val seconds = (secondsTime % (60 * 60)) % 60

        val sb = StringBuilder()
        if (hour < 10) {
            sb.append("0")
        }
        sb.append(hour)
        sb.append(":")
        if (minute < 10) {
            sb.append("0")
        }
        sb.append(minute)
        sb.append(":")
        if (seconds < 10) {
            sb.append("0")
        }
        sb.append(seconds)

        return sb.toString()
    }

    /**
     * Replaces the model only when the oid changes, so repeated starts for the same trip keep one
     * instance.
     */
    private fun updateCurrentModel(oid: String) {
        if (oid != currentModel?.oid) {
            currentModel = RecordingModel(oid)
        }
    }

    /**
     * Loads the service through ServiceLocator on first use and caches it; a null result is not
     * cached, so the next call tries again.
     */
    fun getTripService(): TripService? {
        if (tripService == null) {
            tripService = ServiceLocator.load(
                TripService::class.java,
                AppContext.getInstance().getContext()
            ).get() as TripService?
        }
        return tripService
    }

    fun resumeUpload() {
        AudioRecordManager.get().resumeUploadTasks()
        Logger2.info(tag, "Recording resumeUploadTasks")
    }

    fun start(oid: String, callback: RecordingCallback?) {
        // A start while already recording is ignored and keeps the earlier callback and oid.
        if (recording) {
            return
        }

        updateCurrentModel(oid)
        // The oid is saved to preferences before the recorder is asked to start.
        SafetyToolkitPrefs.getInstance().setRecordingOid(oid)
        this.callback = callback
        // Resume a paused recording, otherwise start a new one
        if (AudioRecordManager.get().isPaused()) {
            AudioRecordManager.get().resume()
        } else {
            AudioRecordManager.get().start()
        }
        Logger2.info(tag, "Recording start")
    }

    fun stop() {
        AudioRecordManager.get().stop()
        Logger2.info(tag, "Recording stop")
    }

    fun stopAndUpload() {
        // Recording stops first, so the finished file can join the pending upload tasks that
        // resumeUpload() restarts.
        stop()
        resumeUpload()
        Logger2.info(tag, "Recording stopAndUpload")
    }

    fun addCallback(callback: RecordingCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: RecordingCallback) {
        callbacks.remove(callback)
    }

    val isRecording: Boolean
        get() = recording

    fun addTimeListener(timeListener: TimeListener) {
        timeListeners.add(timeListener)
    }

    fun removeTimeListener(timeListener: TimeListener) {
        timeListeners.remove(timeListener)
    }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first accesses still create
         * only one manager.
         */
        private val instanceLazy = lazy { TripRecordingManager() }

        val instance: TripRecordingManager
            get() = instanceLazy.value
    }
}
