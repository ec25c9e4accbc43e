/*
 * Runs config updates on the main looper: each send method queues an init message carrying a
 * reason string, handleMessage passes that reason to DownloadService.getUpdates, and a poll
 * message runs the update and then reschedules itself, so one schedulePoll call starts a repeating
 * cycle.
 */
package lanvidex.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.didichuxing.pkg.download.core.DownloadMgr
import app.logging.PkgLogger

class DownloadConfigHandler : Handler(Looper.getMainLooper()) {

    companion object {
        const val MSG_ACTION_INIT: Int = 100
        const val MSG_ACTION_POLL: Int = 101
    }

    private fun updateConfig(reason: String) {
        PkgLogger.log("DownloadHandler $reason updateConfig")
        DownloadService.instance.getUpdates(reason)
    }

    /**
     * 以 front_end_switch 为原因触发更新
     */
    fun sendFrontEndSwitch() {
        val message = obtainMessage()
        message.what = MSG_ACTION_INIT
        message.obj = "front_end_switch"  // 触发原因
        sendMessage(message)
    }

    /**
     * 外部调起更新
     */
    fun sendExternalCallUpdate() {
        val message = obtainMessage()
        message.what = MSG_ACTION_INIT
        message.obj = "external_call_update"  // 触发原因
        sendMessage(message)
    }

    fun sendInit() {
        val message = obtainMessage()
        message.what = MSG_ACTION_INIT
        message.obj = "init"  // 触发原因
        sendMessage(message)
    }

    fun schedulePoll() {
        val message = obtainMessage()
        message.what = MSG_ACTION_POLL
        message.obj = "poll"

        // 每隔一段时间重新触发一次更新
        // 优先使用配置中的间隔（秒），默认为3分钟
        val refreshTime: Int? = DownloadMgr.m().c()

        // A configured value of 30 gives a 30,000 ms delay; null, zero or negative falls back to
        // 180,000 ms.
        if (refreshTime != null && refreshTime > 0) {
            sendMessageDelayed(message, refreshTime * 1000L)
        } else {
            sendMessageDelayed(message, 3 * 60 * 1000L)
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_ACTION_INIT -> {
                // A message whose obj is not a String is dropped with no update.
                val reason:String = msg.obj as? String ?: return
                updateConfig(reason)
            }

            MSG_ACTION_POLL -> {
                val reason:String = msg.obj as? String ?: return
                updateConfig(reason)
                // Each schedulePoll call queues its own poll message, so calling it twice keeps
                // two loops running.
                schedulePoll()
            }
        }
    }

}
