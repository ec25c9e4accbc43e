package triprecord

import app.driver.proxy.OrderFacade
import com.didi.velvebex.business.triprecording.TripRecordingManager
import io.flutter.plugin.common.BinaryMessenger

/**
 * Starts the trip recording that the safety detail's settings ask for. The record channels'
 * messenger is bound here once they are registered; without it the Flutter record page could
 * neither show nor stop the recording, so nothing is started.
 */
object TripRecordHelper {

    @Volatile
    private var messenger: BinaryMessenger? = null

    @JvmStatic
    fun bindMessenger(binaryMessenger: BinaryMessenger) {
        messenger = binaryMessenger
    }

    /** Records the current order; a running recording is kept as it is. */
    @JvmStatic
    fun startRecording() {
        if (messenger == null) {
            return
        }
        TripRecordingManager.instance.start(OrderFacade.getInstance().orderNo.orEmpty(), null)
    }
}
