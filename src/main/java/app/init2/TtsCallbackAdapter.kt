/*
 * Forwards status and error codes unchanged from the global player's StatusListener to a map
 * SpeechCallback. If the callback is null, both methods do nothing.
 */
package app.init2

import app.listener2.StatusListener
import speech.SpeechCallback

/**
 * TTS状态监听器适配器实现
 *
 * 将全局语音播放的状态回调转发给地图语音播放的回调
 */
internal class TtsCallbackAdapter(private val callback: SpeechCallback?) : StatusListener {

    /**
     * 播放状态变化回调
     *
     * @param status 播放状态码
     */
    override fun onStatus(status: Int) {
        // The null check lets callers pass a null callback to TtsPlayerAdapter without any failure
        // here.
        if (callback != null) {
            callback.onStatus(status)
        }
    }

    /**
     * 播放错误回调
     *
     * @param code 错误代码
     */
    override fun onError(code: Int) {
        if (callback != null) {
            callback.onError(code)
        }
    }
}
