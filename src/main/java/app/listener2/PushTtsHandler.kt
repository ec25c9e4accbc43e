/*
 * Sends non-blank message text under key 301 to TtsPlayer.playPushTts, which parses it as JSON.
 */
package app.listener2

import app.push2.MessageHandler
import com.didiglobal.driver.util.ViewTextUtils
import registry.AutoRegistered

/**
 * 语音播报推送消息处理
 */
@AutoRegistered
class PushTtsHandler : MessageHandler {
    override fun key(): Int = 301

    override fun handle(text: String?) {
        if (ViewTextUtils.isNotBlank(text)) {
            TtsPlayer.playPushTts(text!!)
        }
    }
}
