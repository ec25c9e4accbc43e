/*
 * Speaks text from push JSON, OtherTtsModel, plain strings and PlayData lists through Tts, and
 * records each play with TtsTracker. Single-text entry points funnel into speak, which chooses
 * filtered speaking or queueing and fills in a listener when none is given. playText and
 * playWithKey reduce to playTextWithPriority with PUSH_MSG. The list methods bypass speak and hand
 * whole PlayData lists to Tts.speakList.
 */
package app.listener2

import com.didichuxing.driver.sdk.tts.PlayData
import com.didichuxing.driver.sdk.tts.Priority
import com.didiglobal.driver.core.sdk.tts.model.OtherTtsModel
import com.didiglobal.driver.core.sdk.tts.model.PushTtsModel
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.core.log.DriverLogger
import app.tts2.Tts
import app.tts2.TtsListener
import app.ui.util.ToastUtil
import tts.tracking.TtsTracker
import tech.alsanix.adapter.GsonHolder

object TtsPlayer {

    /**
     * Fallback listener attached by speak when it receives no listener, which in this object
     * happens only on the playTextWithPriority path; it tracks one fixed event when speech ends.
     */
    private class TtsTrackingListener : TtsListener {
        override fun onStart(id: Int) = Unit
        override fun onEnd(id: Int) {
            OmegaSDKAdapter.trackEvent("ibt_gd_voice_broadcast_sw")
        }
    }

    /**
     * highPriority selects Tts.speakTextFiltered, otherwise the text is queued; both paths receive
     * a non-null listener.
     */
    private fun speak(text: String, highPriority: Boolean, priority: Priority, listener: TtsListener?) {
        val safeListener = listener ?: TtsTrackingListener()
        if (highPriority) {
            Tts.speakTextFiltered(text, priority, safeListener)
        } else {
            Tts.enqueueTextWithListener(text, priority, safeListener)
        }
    }

    @JvmStatic
    fun playOtherTts(model: OtherTtsModel, highPriority: Boolean, priority: Priority) {
        // Blank ttsText skips both speaking and tracking, and any exception is reported to
        // TtsTracker and logged instead of thrown.
        try {
            if (ViewTextUtils.isNotBlank(model.ttsText)) {
                speak(model.ttsText!!, highPriority, priority, object : TtsListener {
                    override fun onStart(id: Int) = Unit
                    override fun onEnd(id: Int) {
                        TtsTracker.trackVoiceBroadcastSwitch(model.msgId, model.templateId)
                    }
                })
                TtsTracker.trackTtsPlayWithControl(model.msgId, model.templateId, model.ttsText, 1, priority.value)
            }
        } catch (e: Exception) {
            TtsTracker.reportTtsPlayError("otherTtsPlay", e.message)
            DriverLogger.getInstance().logW("otherTtsPlay msg err : ${e.message}")
        }
    }

    @JvmStatic
    fun playPushTts(json: String) {
        try {
            // Gson throws on malformed JSON, and the catch below turns that into an error report;
            // a null model or blank ttsText plays nothing.
            val model = GsonHolder.getGson().fromJson(json, PushTtsModel::class.java)
            if (model != null && ViewTextUtils.isNotBlank(model.ttsText)) {
                // Show type 1 adds a toast alongside the speech, and only when toastText is
                // non-empty.
                if (model.ttsShowType == 1) {
                    if (model.toastText?.isNotEmpty() == true) {
                        ToastUtil.showMessage(model.toastText)
                    }
                }

                // Push speech is always queued. The speech uses resolvePriority(), while the
                // tracking below records the stored model.priority.
                speak(model.ttsText!!, false, model.resolvePriority(), object : TtsListener {
                    override fun onStart(id: Int) = Unit
                    override fun onEnd(id: Int) {
                        TtsTracker.trackVoiceBroadcastSwitch(model.msgId, model.templateId)
                    }
                })
                TtsTracker.trackTtsPlayWithControl(model.msgId, model.templateId, model.ttsText, 1, model.priority)
            }
        } catch (e: Exception) {
            TtsTracker.reportTtsPlayError("pushTtsPlay", e.message)
            DriverLogger.getInstance().logW("pushTtsPlay msg err : ${e.message}")
        }
    }

    @JvmStatic
    fun playText(tag: String, ttsText: String) {
        playTextWithPriority(tag, ttsText)
    }

    /** The same as [playText], under the name the serving page uses. */
    @JvmStatic
    fun playWithKey(tag: String, ttsText: String) {
        playText(tag, ttsText)
    }

    @JvmStatic
    fun playTextWithPriority(tag: String, ttsText: String, priority: Priority = Priority.PUSH_MSG) {
        // Blank text returns before speaking, so nothing is tracked either.
        if (!ViewTextUtils.isNotBlank(ttsText)) return
        speak(ttsText, false, priority, null)
        TtsTracker.trackTtsPlayWithoutControl(tag, ttsText, priority.value)
    }

    @JvmStatic
    fun playQueue(tag: String, arr: ArrayList<PlayData>, priority: Priority) {
        // The whole list goes to Tts.speakList with no listener, blank items included; only
        // non-blank items are tracked.
        Tts.speakList(arr, priority, null as TtsListener?)
        arr.forEach { item ->
            if (ViewTextUtils.isNotBlank(item.text)) {
                TtsTracker.trackTtsPlayWithoutControl(tag, item.text, priority.value)
            }
        }
    }

    @JvmStatic
    fun playQueueWithCallback(
        tag: String,
        arr: ArrayList<PlayData>,
        priority: Priority,
        listener: StatusListener
    ): Int {
        // Tracking happens before speaking here. The returned Int is whatever Tts.speakList
        // returns, and each start id is forwarded to listener.onStatus.
        arr.forEach { item ->
            if (ViewTextUtils.isNotBlank(item.text)) {
                TtsTracker.trackTtsPlayWithoutControl(tag, item.text, priority.value)
            }
        }

        return Tts.speakList(arr, priority, object : TtsListener {
            override fun onStart(id: Int) {
                listener.onStatus(id)
            }

            override fun onEnd(id: Int) {
                listener.onError(id)
            }
        })
    }
}
