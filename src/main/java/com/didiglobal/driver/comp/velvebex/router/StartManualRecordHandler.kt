/*
 * Handles record/startAudioRec by asking TripManualRecordManager to start a manual recording.
 */
package com.didiglobal.driver.comp.velvebex.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.comp.velvebex.record.TripManualRecordManager
import java.util.UUID

/**
 * 手动开始录音
 */
@Router(uri = "unidriver://record/startAudioRec")
class StartManualRecordHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // Each call passes a newly generated random UUID string and a null callback, and leaves
        // the router Result untouched.
        TripManualRecordManager.instance.startRecordingWithCallback(UUID.randomUUID().toString(), null)
    }
}
