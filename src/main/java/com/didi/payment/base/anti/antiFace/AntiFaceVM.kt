/*
 * Holds the state of one face check. It first fetches init data carrying a session id, then polls
 * the result endpoint for that session. Init data, the result and a loading flag are exposed as
 * LiveData for the activity. `source` and `faceScene` should be set before requesting, since each
 * network call reads them.
 */
package com.didi.payment.base.anti.antiFace

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import app.util6.MainThreadHandler as MainHandler
import kotlinx.coroutines.launch

class AntiFaceVM(application: Application) : AndroidViewModel(application) {
    companion object {
        const val VERIFY_TYPE_CNH = 2001
        const val VERIFY_TYPE_RG = 2002
        const val TYPE_CNH = "cnh"
        const val TYPE_RG = "rg"
        const val FACE_SCENE_BLOCK = 1;
        private const val MAX_POLL_COUNT = 10;
        const val NET_ERR_CODE_OK = 0
        const val NET_ERR_CODE_POLL = 60201

    }

    val netModel: AntiNetModel = AntiNetModel(application)
    val faceInitLD = MutableLiveData<FaceInitResp.Data>()
    val faceResultLD = MutableLiveData<FaceResultResp>()
    val showLoading = MutableLiveData<Boolean>()
    var source: Int = 0;
    var faceScene: Int = 0;
    /**
     * Retries made for the current result request, reset by `reqFaceResult`.
     */
    private var pollCount = 0

    fun reqFaceResult(faceScene: Int) {
        // Without a session from init, nothing is sent and `faceResultLD` never fires.
        val sessionId = faceInitLD.value?.sessionId ?: ""
        if (sessionId.isEmpty()) {
            return
        }
        pollCount = 0;
        reqFaceResultImpl(sessionId, faceScene)
    }

    private fun reqFaceResultImpl(sessionId: String, faceScene: Int) {
        viewModelScope.launch {
            showLoading.value = true
            // A null response hides the loader and publishes nothing.
            val resp = WalletNet.withContext(this, {
                netModel.reqFaceResult(sessionId, source, faceScene)
            }) ?: run {
                showLoading.value = false
                return@launch
            }
            if (resp.errno == NET_ERR_CODE_POLL) {
                // Result still pending: ask again after 2 s, up to MAX_POLL_COUNT times
                if (pollCount < MAX_POLL_COUNT) {
                    // The loader stays on between retries. With a limit of 10, pollCount runs 0
                    // through 10, so at most 11 requests are sent before the still-pending
                    // response is published.
                    MainHandler.postDelayed({
                        pollCount++
                        reqFaceResultImpl(sessionId, faceScene)
                    }, 2000)
                } else {
                    // Publishing the pending response gives the activity a non-zero errno, so it
                    // shows the message and closes.
                    showLoading.value = false
                    faceResultLD.value = resp
                }
            } else {
                showLoading.value = false
                faceResultLD.value = resp
            }
        }
    }

    fun reqFaceInitInfo(srcFrom: Int) {
        viewModelScope.launch {
            showLoading.value = true
            val resp = WalletNet.withContext(this, {
                netModel.reqFaceInitInfo(srcFrom, source, faceScene)
            })

            // `resp?.data` can be null; the activity treats that as a failed init.
            showLoading.value = false
            faceInitLD.value = resp?.data
        }
    }

}
