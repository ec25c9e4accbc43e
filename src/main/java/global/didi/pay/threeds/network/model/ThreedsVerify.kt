/*
 * Request model that adds optional session and auth ids to the base request.
 */
package global.didi.pay.threeds.network.model

class ThreedsVerify(sessionId: String? = null, authId: String? = null) : ThreedsBaseRequest() {
    var sessionId = sessionId
    var authId = authId
}
