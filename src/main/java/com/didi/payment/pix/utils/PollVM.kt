/*
 * Base view model that polls a pix key's status while the server answers errno 60201. Each call
 * bumps pollCount and sends a request. A 60201 reply schedules a retry one second later, until the
 * count limit sends it to callback.onFail. Any other reply goes to callback.onSuccess. Network
 * failures only clear isLoading and never reach the callback.
 */
package com.didi.payment.pix.utils

import android.app.Application
import com.didi.payment.commonsdk.net.WNetCallback
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PollStatusResp
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

abstract class PollVM(application: Application): WBaseViewModel(application) {
    protected val netModel = PixNetModel(application)
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Not reset in this class, so a later round of polling in the same instance starts from the
     * old count.
     */
    protected var pollCount = 0

    override fun onCleared() {
        super.onCleared()
        // shutdown accepts no new retries; under the executor's default policy a retry already
        // scheduled still runs.
        executor.shutdown()
    }

    fun pollPixKeyStatus(keyType: Int, keyVal: String, pollType: Int, callback: IPollResultCallback) {
        pollCount++
        netModel.pollPixKeyStatus(keyType, keyVal, pollType,
            object : WNetCallback<PollStatusResp>(){
                override fun onFailure(e: IOException?) {
                    super.onFailure(e)
                    isLoading.value = false
                }

                override fun onSuccess(response: PollStatusResp) {
                    super.onSuccess(response)
                    // errno 60201: poll again after 1 second, at most 5 polls in total
                    if (response.errno == 60201) {
                        // Example: requests 1 to 5 see pollCount 1 to 5 and reschedule, so a sixth
                        // request is sent; if it returns 60201, pollCount is 6 and onFail fires.
                        if (pollCount <= 5) {
                            // Once onCleared has shut the executor down, a 60201 reply schedules
                            // nothing and the callback is never called.
                            if (!executor.isShutdown) {
                                executor.schedule({
                                    pollPixKeyStatus(keyType, keyVal, pollType, callback)
                                }, 1, TimeUnit.SECONDS)
                            }
                        } else {
                            callback.onFail(response)
                        }
                    } else {
                        callback.onSuccess(response)
                    }
                }
            })
    }
}
