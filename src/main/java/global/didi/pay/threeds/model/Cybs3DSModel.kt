package global.didi.pay.threeds.model

/**
 * The payment session to verify and the 3DS channel that the cashier named for it.
 */
class Cybs3DSModel {
    var sessionId: String? = null
    var channelNameOf3ds: String? = null
}
