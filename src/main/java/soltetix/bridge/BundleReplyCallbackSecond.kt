/*
 * Passes every received parameter map straight to the wrapped ResultCallback's success, and
 * ignores it if that callback is null.
 */
package soltetix.bridge

import listenorder.ListenOrderBoardApi
import orderflow.ServingParamsCallback as BundleCallback

class BundleReplyCallbackSecond internal constructor(
    private val callback: ListenOrderBoardApi.ResultCallback<Map<String, Any>>?
) : BundleCallback {
    override fun onParams(bundleMap: Map<String, Any>) {
        callback?.success(bundleMap)
    }
}
