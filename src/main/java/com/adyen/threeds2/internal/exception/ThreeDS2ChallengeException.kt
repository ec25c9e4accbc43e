package com.adyen.threeds2.internal.exception

import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType
import com.adyen.threeds2.internal.result.MessageField
import com.adyen.threeds2.internal.result.ResultCode

class ThreeDS2ChallengeException @JvmOverloads constructor(
    message: String,

    /**
     * [ErrorType] associated with this error.
     */

    val protocolErrorType: ErrorType,

    /**
     * [ResultCode] associated with this error.
     */

    val resultCode: ResultCode,

    /**
     * [MessageField] which was invalid.
     */

    val messageField: MessageField = MessageField.NONE,
) : Exception(message) {

    companion object
}
