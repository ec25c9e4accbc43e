/*
 * Runs a card verification call and publishes its outcome through LiveData. The loading flag turns
 * true when verify starts and false when either callback fires. A response goes to responseLD, and
 * a network failure sets netErrorLD.
 */
package com.didiglobal.pay.cardverify.cn

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.didichuxing.foundation.rpc.RpcService
import com.didiglobal.pay.cardverify.base.CardVerifyBaseVM
import com.didiglobal.pay.cardverify.net.CardVerifyBaseResponse
import com.didiglobal.pay.cardverify.net.CardVerifyResponse

import java.io.IOException

import request.CardVerifyRequest

class CNCardVerifyVM(application: Application) : CardVerifyBaseVM(application) {

    /**
     * The request object is created on the first verify call and reused after that.
     */
    private val request by lazy { CardVerifyRequest() }

    val responseLD = MutableLiveData<CardVerifyBaseResponse<CardVerifyResponse>>()

    val netErrorLD = MutableLiveData<Boolean>()

    fun verify(userName: String, certId: String, phone: String?, sessionId: String) {
        showLoading()
        request.verify(userName, certId, phone, sessionId,
            object : RpcService.Callback<CardVerifyBaseResponse<CardVerifyResponse>> {
                override fun onSuccess(response: CardVerifyBaseResponse<CardVerifyResponse>?) {
                    showLoading(false)
                    // A null response clears loading but emits nothing, so observers see no
                    // result.
                    if (response != null) {
                        responseLD.value = response
                    }
                }

                override fun onFailure(e: IOException?) {
                    showLoading(false)
                    // Only true is ever posted, so a second failure emits true again; setting
                    // value requires these callbacks to run on the main thread.
                    netErrorLD.value = true
                }
            })
    }
}
