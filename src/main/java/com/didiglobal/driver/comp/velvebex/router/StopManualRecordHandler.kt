/*
 * Handles record/stopAudioRec by calling stopRecording on TripManualRecordManager with a null
 * argument. It reads no request data and leaves the router Result untouched.
 */
package com.didiglobal.driver.comp.velvebex.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.comp.velvebex.record.TripManualRecordManager

/**
 * 手动停止录音
 */
@Router(uri = "unidriver://record/stopAudioRec")
class StopManualRecordHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        TripManualRecordManager.instance.stopRecording(null)
    }
}
