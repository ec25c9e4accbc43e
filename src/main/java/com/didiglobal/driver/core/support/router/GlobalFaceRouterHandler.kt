/*
 * Handles the face-verify route. It reads a session id and a business code from the request
 * extras, logs both, and passes them to the face recognizer's count only when a session id is
 * present. The companion exposes the extra keys so callers can build requests that use matching
 * names.
 */
package com.didiglobal.driver.core.support.router

import android.text.TextUtils
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import proxy.FaceRecognizer
import app.core.log.DriverLogger

@Router(uri = "unidriver://business/faceVerify")
class GlobalFaceRouterHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        DriverLogger.getInstance().logTagged(
            "GlobalFaceRouterHandler", "handle"
        )

        var sessionId = request.extra.getString(sessionIdKey)

        // getInt yields 0 when the extra is absent, so a request with no code is recorded with
        // code 0.
        var bizCode = request.extra.getInt(bizCodeKey)

        DriverLogger.getInstance().logTagged("GlobalFaceRouterHandler", "handle sessionId = " + sessionId + " bizCode = " + bizCode)

        if(!TextUtils.isEmpty(sessionId)) {
            FaceRecognizer.getInstance().recordCount(sessionId, bizCode)
        }
    }

    companion object {

        private var sessionIdKey = "session_id"
        private var bizCodeKey = "biz_code"

        fun getSessionIdKey(): String {
            return sessionIdKey
        }

        fun getBizCodeKey(): String {
            return bizCodeKey
        }
    }

}
