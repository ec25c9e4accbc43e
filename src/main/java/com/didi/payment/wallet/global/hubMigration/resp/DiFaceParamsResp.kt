package com.didi.payment.wallet.global.hubMigration.resp

import androidx.annotation.Keep
import com.didi.payment.commonsdk.net.WBaseResp

/**
 * The face check session of a scene (/api/v0/identity/face/session): status 1 when a check is to
 * be made, the face SDK's session and business code, and the session the account opening sends.
 */
@Keep
class DiFaceParamsResp : WBaseResp() {
    var data: Data? = null

    @Keep
    class Data {
        var status: Int? = null
        var faceSessionId: String? = null
        var extraInfo: ExtraInfo? = null
    }

    @Keep
    class ExtraInfo {
        var sessionId: String? = null
        var bizCode: String? = null
    }
}
