/*
 * Implements LogSink by forwarding every call unchanged to an EventBridge method, chosen by
 * argument shape: a key alone, a key with data, a key with an engine id and data, or an integer
 * code with data.
 */
package app.plugin.registry

import app.broadcast.EventBridge
import registry.AutoRegistered
import pay.LogSink

@AutoRegistered
open class StorageBridge : LogSink {

    override fun logMessage(key: String) {
        EventBridge.sendEvent(key)
    }

    override fun logKeyValue(key: String, data: String) {
        EventBridge.postMessage(key, data)
    }

    override fun logTriple(key: String, engineId: String, data: String) {
        EventBridge.postToEngine(key, engineId, data)
    }

    override fun logCode(code: Int, data: String) {
        EventBridge.postToChannel(code, data)
    }

}
