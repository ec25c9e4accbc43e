package global.didi.pay.threeds.method.cybs

import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.network.model.ThreedsCybsDataResponse
import global.didi.pay.threeds.network.model.ThreedsError

/**
 * The outcome of a Cybs 3DS verification: the server's result, a failure, or the user's cancel.
 */
interface ICybs3DSListener {
    fun onSuccess(data: ThreedsCybsDataResponse)

    fun onFailure(threeError: ThreedsError, model: ThreeDSFactory.ThreeDSModel)

    fun onCancel(threeError: ThreedsError, model: ThreeDSFactory.ThreeDSModel)
}
