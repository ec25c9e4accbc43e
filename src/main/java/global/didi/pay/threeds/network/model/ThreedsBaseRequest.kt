package global.didi.pay.threeds.network.model

import java.io.Serializable

/**
 * Common base of the 3DS request bodies (init, verify, auth code); each subclass adds its own ids.
 * The shared fields say who asks, from which app, and through which 3DS channel.
 */
open class ThreedsBaseRequest : Serializable {
    var uid: String? = null
    var token: String? = null
    var terminalId: String? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var testEnv = false
    var channelNameOf3ds: String? = null
}
