package global.didi.pay.threeds.network.model

import java.io.Serializable

/**
 * The payload of a 3DS step's result; on failure it may carry the server's own error.
 */
class ThreedsCybsDataResponse : Serializable {
    var threedsError: ThreedsError? = null
}
