/*
 * Mutable request result; defaults are success, status -1, empty message.
 */
package app.net.config

class RequestState {
    var extras: Map<*, *>? = null
    var statusCode: Int = -1
    var message: String = ""
    var success: Boolean = true

    companion object RequestStateFactory
}
