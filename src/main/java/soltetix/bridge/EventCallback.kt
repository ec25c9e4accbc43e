/*
 * Reports an action's outcome to FlutterOrderBridge, passing along the scene, action, code and
 * params it was built with.
 */
package soltetix.bridge

import app.driver.proxy.ActionCallback
import java.util.concurrent.atomic.AtomicReference
import driver.flutter.bridge.FlutterOrderBridge

class EventCallback internal constructor(
    private val scene: String,
    private val action: String,
    private val code: Int,
    private val params: HashMap<String, Any>,
    private val flag: AtomicReference<Boolean?>
) :ActionCallback {

    override fun onSuccess() {
        FlutterOrderBridge.getInstance().onStriveSuccess(scene, action, code, params)
    }

    override fun onFailure() {
        // The flag is read when the failure happens, not at construction, and a null value counts
        // as false.
        FlutterOrderBridge.getInstance().onStriveFail(scene, action, code, flag.get() == true, params)
    }
}
