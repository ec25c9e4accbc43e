package app.init2

import androidx.annotation.RawRes
import com.didichuxing.driver.sdk.tts.PlayData
import com.didichuxing.driver.sdk.tts.Priority
import playback.TtsPlayback
import speech.SpeechCallback
import speech.SpeechPlayer
import app.tts2.Tts

/**
 * 语音播放器适配器实现
 *
 * 提供地图导航语音播放功能，支持文本播放、资源播放和回调处理
 */
internal class TtsPlayerAdapter : SpeechPlayer {

    /**
     * 播放语音并设置回调
     *
     * @param resId 语音资源ID
     * @param tag 播报文本
     * @param priority 播放优先级（索引从0开始）
     * @param callback 播放状态回调
     * @return 播放接口的返回值
     */
    override fun playWithCallback(resId: Int, tag: String?, priority: Int, callback: SpeechCallback?): Int {
        // priority is used as an index into Priority.values(). A value outside that range throws
        // ArrayIndexOutOfBoundsException. The resource is queued before the text.
        return TtsPlayback.playQueueWithCallback(TAG, arrayListOf(
            PlayData(resId), PlayData(tag)), Priority.values()[priority],
            TtsCallbackAdapter(callback)
        )
    }

    /**
     * 播放原始语音资源
     *
     * @param resId 语音资源ID
     * @param tts 播报文本
     * @param priority 播放优先级（索引从0开始）
     * @return 总是返回-1
     */
    override fun playRawResource(@RawRes resId: Int, tts: String, priority: Int): Int {
        // The resource and the text are queued together, so they play in that order with the same
        // priority.
        TtsPlayback.playQueue(TAG, arrayListOf(
            PlayData(resId), PlayData(tts)
        ), Priority.values()[priority])
        // The queue call gives no id back, so -1 is always returned.
        return -1
    }

    /**
     * 播放文本语音
     *
     * @param tts 要播放的文本内容
     * @param priority 播放优先级（索引从0开始）
     * @return 总是返回-1
     */
    override fun playText(tts: String, priority: Int): Int {
        // Priority is indexed the same way as above, so an out-of-range value throws.
        TtsPlayback.playTextWithPriority(TAG, tts, Priority.values()[priority])
        return -1
    }

    /**
     * 停止语音播放
     *
     * @param tag 要停止的播放标签
     * @return 总是返回true
     */
    override fun stop(tag: Int): Boolean {
        // The integer tag goes straight to Tts. This differs from the string TAG that is used for
        // playback.
        Tts.stopByTag(tag)
        return true
    }

    /**
     * One shared tag groups all map-originated playback.
     */
    companion object {
        /**
         * TTS播放器标签标识符
         */
        private const val TAG = "dDriverMap"
    }
}
