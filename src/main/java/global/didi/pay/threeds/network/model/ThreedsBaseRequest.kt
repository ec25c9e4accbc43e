package global.didi.pay.threeds.network.model

import java.io.Serializable

/**
 * Common base of the 3DS request bodies (init, verify, auth code); each subclass adds its own ids.
 */
open class ThreedsBaseRequest : Serializable
