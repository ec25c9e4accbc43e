package global.didi.pay.threeds.network.model

import java.io.Serializable

/**
 * The payload of a 3DS step's result; on failure it may carry the server's own error.
 * Init gives the channel's reference ([channelInfo]); the authentication step gives either the
 * result at once or the issuer's challenge ([authId], its page [stepUpUrl] and the address
 * [returnUrl] that the page goes to when it is done); verify gives the challenge's result.
 */
class ThreedsCybsDataResponse : Serializable {
    var threedsError: ThreedsError? = null
    var tdsVersion: String? = null
    var channelInfo: ThreedsChannelInfo? = null
    var authId: String? = null
    var stepUpUrl: String? = null
    var returnUrl: String? = null
    var resultOf3ds: ThreedsResultOf3ds? = null
}
