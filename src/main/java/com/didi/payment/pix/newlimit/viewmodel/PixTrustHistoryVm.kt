/*
 * Lists the trust history and lets the user delete an entry or limit it. Each action makes one
 * network call and posts its response to its own LiveData. getTrustList records pullSize and
 * treats -1 as the end of paging, so it makes no request; loadData starts at 0. deleteContact and
 * setLimit both call trustModify with the key and type 2 or 3, and setLimit puts the limit in the
 * seventh argument. Only the list fetch updates the network-error flag.
 */
package com.didi.payment.pix.newlimit.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.ModifyPixTrustResp
import com.didi.payment.pix.net.response.PixTrustListResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * 授信码历史
 */
class PixTrustHistoryVm(app: Application) : WBaseViewModel(app) {
    var netModel = PixNetModel(getApplication())
    var pixTrustListResp = MutableLiveData<PixTrustListResp>()
    var deletePixTrustResp = MutableLiveData<ModifyPixTrustResp>()
    var limitPixTrustResp = MutableLiveData<ModifyPixTrustResp>()
    /**
     * Holds the last value given to getTrustList. It is stored even when it is -1, so it reads -1
     * once paging has stopped.
     */
    var pullSize: Int = 0

    override fun loadData() {
        getTrustList(0)
    }

    /**
     *  获取授信列表
     */
    fun getTrustList(pullSize: Int) {
        this.pullSize = pullSize
        // Example: getTrustList(-1) sets pullSize to -1 and returns without a request, leaving
        // loading untouched.
        if (pullSize == -1) return

        isLoading().value = true
        netModel.getTrustHistoryList(pullSize, object : RpcCallbacks.ResponseCallback<PixTrustListResp> {
            override fun onSuccess(result: PixTrustListResp?) {
                isLoading().value = false
                isNetError().value = false
                result?.let {
                    pixTrustListResp.value = result
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading().value = false
                isNetError().value = true
            }
        })
    }


    //删除历史授信码
    fun deleteContact(pixTrustKey: String) {
        isLoading().value = true
        // Type 2 with only the key; every other field is null.
        netModel.trustModify(2, pixTrustKey, null, null, null, null, null, object : RpcCallbacks.ResponseCallback<ModifyPixTrustResp> {
            override fun onSuccess(result: ModifyPixTrustResp?) {
                isLoading().value = false
                result?.let { deletePixTrustResp.value = result }
            }

            override fun onFailure(e: IOException?) {
                // Failure clears loading but sets no error flag and posts no value.
                isLoading().value = false
            }
        })
    }

    //限制历史授信码额度
    fun setLimit(limit: String, pixTrustKey: String) {
        isLoading().value = true
        // Type 3 sends the limit string unchanged in the seventh argument, together with the key.
        netModel.trustModify(3, pixTrustKey, null, null, null, null, limit, object : RpcCallbacks.ResponseCallback<ModifyPixTrustResp> {
            override fun onSuccess(result: ModifyPixTrustResp?) {
                isLoading().value = false
                result?.let { limitPixTrustResp.value = result }
            }

            override fun onFailure(e: IOException?) {
                // As with delete, failure only clears loading.
                isLoading().value = false
            }
        })

    }

}
