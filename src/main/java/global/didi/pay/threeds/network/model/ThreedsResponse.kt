package global.didi.pay.threeds.network.model

import java.io.Serializable

/**
 * The body of a 3DS call: errNo 0 is success, and data.result3Ds holds the 3DS step's own status
 * and payload.
 */
class ThreedsResponse : Serializable {
    var errNo: Int? = null
    var data: Data? = null

    class Data : Serializable {
        var result3Ds: Result3Ds? = null
    }

    class Result3Ds : Serializable {
        var errNo: Int? = null
        var data: ThreedsCybsDataResponse? = null
    }
}
