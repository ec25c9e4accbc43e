/*
 * Request model that adds an optional session id to the base request.
 */
package global.didi.pay.threeds.network.model

class ThreedsInit (sessionId : String? = null) : ThreedsBaseRequest() {
    var sessionId : String? = sessionId
}
