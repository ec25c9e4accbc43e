/*
 * Adds two optional session identifiers, both null by default, to ThreedsBaseRequest.
 */
package global.didi.pay.threeds.network.model

class ThreedsAuthCode(

    var sessionId: String? = null,
    var consumerSessionId: String? = null,
) : ThreedsBaseRequest()
