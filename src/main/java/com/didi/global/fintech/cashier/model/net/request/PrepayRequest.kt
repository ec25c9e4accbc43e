package com.didi.global.fintech.cashier.model.net.request

import java.io.Serializable

/**
 * The prepay request of the cashier; ThreeDSV2 is the Cybs 3DS result it carries.
 */
class PrepayRequest : Serializable {

    class ThreeDSV2 : Serializable
}
