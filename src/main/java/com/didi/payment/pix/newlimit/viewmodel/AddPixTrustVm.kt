/*
 * Loads the trust creation details and checks a key, running a verification step when the server
 * asks for one. loadData fetches the details for the current tag and posts them to
 * addPixTrustResp. confirmCheck sends the key. If PullVerifySdkManager starts verification, its
 * callback either repeats the check with the returned credentials or sets finishPage so the screen
 * closes. Otherwise the check result is posted to pixTrustCheckResp. Both paths share the loading
 * flag.
 */
package com.didi.payment.pix.newlimit.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.common.PullVerifySdkManager
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.AddPixTrustResp
import com.didi.payment.pix.net.response.AddTrustConPage
import com.didi.payment.pix.net.response.PixTrustCheckResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * @description 创建授信vm
 */
class AddPixTrustVm(app: Application) : WBaseViewModel(app) {
    var netModel = PixNetModel(getApplication())
    var addPixTrustResp = MutableLiveData<AddPixTrustResp>()
    var pixTrustCheckResp = MutableLiveData<PixTrustCheckResp>()
    /**
     * Passed to getPixAddDetail. It is 1 unless setTag runs before loadData.
     */
    private var tag = 1
    var addTrustConPage: AddTrustConPage? = null

    fun setTag(tag: Int) {
        this.tag = tag
    }
    var finishPage = MutableLiveData<Boolean>() //验证未通过时关闭页面


    /**
     * 校验pix key，需要时拉起验证SDK后重新校验
     */
    fun confirmCheck(
        key: String,
        eventLinkId: String? = null,
        verifyToken: String? = null,
        verifyCode: String? = null
    ) {

        // The first call passes null for eventLinkId, verifyToken and verifyCode. A retry fills
        // them from the verification callback.
        isLoading().value = true
        netModel.checkKey(
            key,
            eventLinkId,
            verifyToken,
            verifyCode,
            object : RpcCallbacks.ResponseCallback<PixTrustCheckResp> {
                override fun onSuccess(result: PixTrustCheckResp?) {
                    isLoading().value = false

                    // When this returns true, verification has taken over and the result is not
                    // posted. The lambda runs later, and jump decides between retrying and
                    // closing.
                    if (PullVerifySdkManager.judgeAndPullVerifySdk(result?.data?.eventLinkId, result?.data?.atoDomain) { token, code, jump ->
                            if (jump) {
                                // The retry runs the whole check again, so loading turns back on
                                // and the server may ask for another round of verification.
                                confirmCheck(
                                    key,
                                    result?.data?.eventLinkId,
                                    verifyToken = token,
                                    verifyCode = code
                                )
                                return@judgeAndPullVerifySdk
                            } else {
                                finishPage.value = true
                                return@judgeAndPullVerifySdk
                            }

                        }) {
                        return
                    } else {
                        result?.let {
                            pixTrustCheckResp.value = result
                        }
                    }
                }

                override fun onFailure(e: IOException?) {
                    // Failure only clears loading. Unlike loadData, it leaves the network-error
                    // flag untouched.
                    isLoading().value = false
                }

            })

    }

    override fun loadData() {
        isLoading().value = true
        // A successful call with a null result clears the loading and error flags but posts
        // nothing.
        netModel.getPixAddDetail(tag, object : RpcCallbacks.ResponseCallback<AddPixTrustResp> {
            override fun onSuccess(result: AddPixTrustResp?) {
                isLoading().value = false
                isNetError().value = false
                result?.let {
                    addPixTrustResp.value = result
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading().value = false
                isNetError().value = true
            }
        })
    }
}
