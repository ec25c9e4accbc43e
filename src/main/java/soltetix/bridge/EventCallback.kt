package soltetix.bridge

import app.driver.proxy.ActionCallback
import java.util.concurrent.atomic.AtomicReference
import orderbridge.FlutterOrderBridge

class EventCallback internal constructor(
    private val scene: String,
    private val action: String,
    private val code: Int,
    private val params: HashMap<String, Any>,
    private val flag: AtomicReference<Boolean?>
) :ActionCallback {

    override fun reportStart() {
        FlutterOrderBridge.getInstance().reportStart(scene, action, code, params)
    }

    override fun reportEnd() {
        // Success is reported only when the flag holds true; false or a still-unset null both
        // count as failure.
        FlutterOrderBridge.getInstance().reportEnd(scene, action, code, flag.get() == true, params)
    }
}
