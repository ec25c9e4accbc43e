package tripstate

import app.core.log.DriverLogger
import app.driver.proxy.VoiceApi

/**
 * Collects the voice state (mute, pause) while the order list listens to the voice facade.
 */
class StatsCollector : VoiceApi.Listener {
    var isMute = false
        private set
    var isPause = false
        private set

    override fun onMuteChanged(isMute: Boolean) {
        this.isMute = isMute
        DriverLogger.getInstance().debugMessageWithTag("StatsCollector", "mute: $isMute")
    }

    override fun onPauseChanged(isPause: Boolean) {
        this.isPause = isPause
        DriverLogger.getInstance().debugMessageWithTag("StatsCollector", "pause: $isPause")
    }
}
