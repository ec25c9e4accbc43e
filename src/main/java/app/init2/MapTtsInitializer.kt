/*
 * Startup job that registers a new TtsPlayerAdapter with TtsEngine, so that map speech requests
 * reach the app's TtsPlayback queue.
 */
package app.init2

import app.startup3.InitJob
import com.didichuxing.driver.sdk.ApplicationHost
import registry.AutoRegistered
import speech.TtsEngine

/**
 * 地图播报内核初始化器
 *
 * 负责注册自定义的TTS播放器，将地图导航的语音播报
 * 交由全局TTS播放系统处理
 */
@AutoRegistered
class MapTtsInitializer : InitJob() {
    override fun getName(): String = "MapTTS"

    override fun init(context: ApplicationHost) {
        registerTtsPlayer()
    }

    /**
     * 注册TTS播放器
     *
     * 将自定义的TTS适配器注册到地图服务的播放引擎中
     */
    private fun registerTtsPlayer() {
        // A new adapter is registered each time this runs.
        TtsEngine.register(TtsPlayerAdapter())
    }
}
