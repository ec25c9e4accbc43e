/*
 * Plays the alert for a single order. On construction it may start a looping vibration, queues a
 * TTS play list built from the order's tts data at ORDER priority, and notifies the Flutter
 * manager that the order changed. The play id returned by Tts.speakList is what later lets
 * playback be stopped by tag. A delayed RepeatTask, posted ten seconds after scheduling, brings
 * the app to the foreground when voice is still playing, a session token exists, the order is
 * present and the player is enabled.
 */
package app.order.presenter

import android.content.Context
import android.os.Vibrator
import app.driver.proxy.UserSession
import app.driver.proxy.VoiceFacade
import app.tts2.Tts
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.tts.PlayData
import com.didichuxing.driver.sdk.tts.Priority
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.util.ViewTextUtils
import driver.support.ActivityStateChecker
import app.concurrent.BackgroundExecutor
import experiment.ExperimentManager
import java.lang.ref.WeakReference

/**
 * 播单环境，播放单条订单，判断单条订单是否存在
 */
class OrderAlertPlayer(private val context: Context, private var solteTix: SolteTix?) {

    /**
     * Delay in milliseconds that scheduleRepeat uses before running RepeatTask.
     */
    private val repeatDelay = 10000
    private var repeatTask: RepeatTask? = null

    var enabled = true

    /**
     * -1 means nothing has been queued yet; stopPlayback skips any negative id.
     */
    private var playId = -1

    private var vibrator: Vibrator? = null

    /**
     * Returns the experiment's "delay" parameter, falling back to 500 when the experiment result
     * is invalid or the parameter is absent.
     */
    fun getRepeatDelay(): Int =
        ExperimentManager.getResult("gd_android_solteTix_map_reMargin_delay", false).let {
            if (it.isValid) {
                it.params.getInt("delay", 500)
            } else {
                500
            }
        }

    init {
        if (ImConfigPreferences.getInstance().isShakeEnabled()) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // The first value is the wait before vibrating and the second is the vibration length.
            // Repeat index 0 loops the whole pattern (1000 ms off, 1000 ms on) until cancel is
            // called.
            val pattern = longArrayOf(1000, 1000)
            vibrator?.let { it.vibrate(pattern, 0) }
        }
        applyPlayList(buildPlayList())

        FlutterSolteTixManager.getInstance().notifyOrderChanged()
    }


    fun stopVibrate() {
        vibrator?.cancel()
        vibrator = null
    }

    /**
     * 构造播放列表
     */
    private fun buildPlayList(): ArrayList<PlayData> {
        // If tts is null, the list holds only the alarm sound. If is_play_default is 1 and content
        // is non-empty outside the "australia" region, the list is the alarm followed by the
        // spoken content. If is_play_default is 0 inside that region, the list is empty.
        val playList = ArrayList<PlayData>()
        val playData = PlayData(R.raw.order_alarm)
        if (solteTix?.tts == null) {
            playList.add(playData)
        } else {
            solteTix?.tts?.run {
                if (is_play_default == 1) {
                    playList.add(playData)
                }

                if (RegionChecker.isNotRegion("australia")) {
                    content?.let {
                        if (it.isNotEmpty()) {
                            playList.add(PlayData(it))
                        }
                    }
                }
            }
        }
        return playList
    }

    /**
     * There is only one RepeatTask per player. Calling this again removes the pending post and
     * restarts the ten-second timer instead of queuing a second run.
     */
    fun scheduleRepeat() {
        if (repeatTask == null) {
            repeatTask = RepeatTask(this)
        } else {
            HandlerUtils.removeCallbacks(repeatTask)
        }
        HandlerUtils.postDelayed(repeatTask, repeatDelay.toLong())
    }

    fun cancelRepeat() {
        repeatTask?.let { HandlerUtils.removeCallbacks(it) }
    }

    /**
     * When the async experiment is valid, the stop runs on the background executor, and playId is
     * copied into tid first so the task stops the id that was current at call time.
     */
    fun stopPlayback() {
        if (playId >= 0) {
            val paramsGetTask = ExperimentManager.getResultOrNull("global_driver_audio_stop_play_async")
            if (paramsGetTask != null && paramsGetTask.isValid
            ) {
                val bgExecutor = BackgroundExecutor.getInstance()
                val tid = playId
                bgExecutor.execute { Tts.stopByTag(tid) }
            } else {
                Tts.stopByTag(playId)
            }
        }
    }

    private fun applyPlayList(playList: List<PlayData>) {
        playId = Tts.speakList(playList, Priority.ORDER, null)
    }


    /**
     * Holds the player weakly so that a pending post does not keep it alive; if the player has
     * already been collected, run simply returns.
     */
    private class RepeatTask(presenter: OrderAlertPlayer) : Runnable {
        private val presenterRef: WeakReference<OrderAlertPlayer> = WeakReference(presenter)

        override fun run() {
            val token = UserSession.getInstance().token
            if (VoiceFacade.getInstance().isPlaying && !ViewTextUtils.isEmpty(token)
            ) {
                val presenter = presenterRef.get() ?: return
                val context = presenter.context
                if (presenter.solteTix != null && presenter.enabled) {
                    // The launcher is started only when the app is not already in the foreground.
                    if (!ActivityStateChecker.isAppForeground(context)) {
                        ActivityStateChecker.startLauncher(context)
                    }
                }
            }
        }
    }

}
