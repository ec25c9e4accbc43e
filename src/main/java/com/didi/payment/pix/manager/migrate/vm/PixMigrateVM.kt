/*
 * Holds the state and server calls for one Pix key's migration page: loading its detail, and
 * starting migrate-in, migrate-out, cancel of migrate-out or unbind. The key is identified by
 * keyType and keys, which every request reads with 0 and empty-string fallbacks. Requests that
 * answer errno 60201 hand over to the inherited polling in doPoll, tagged with a per-action poll
 * type, and the result lands in pollStatusResp. Other answers go to the action's own LiveData.
 * isLoading stays true from the request until either path finishes.
 */
package com.didi.payment.pix.manager.migrate.vm

import com.didi.payment.pix.R
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PixKeyMigrateInResp
import com.didi.payment.pix.net.response.PixMigrateDetail
import com.didi.payment.pix.net.response.PollStatusResp
import com.didi.payment.pix.utils.IPollResultCallback
import com.didi.payment.pix.utils.PollVM
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletToast
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class PixMigrateVM(application: Application) : PollVM(application) {
    var keyType:Int? = null
    var keys:String? = null
    /**
     * Overwritten by each successful detail load and sent with reqPixKeyMigrateIn, so the detail
     * should be loaded before migrating in. If it is still null, 0 is sent.
     */
    var status:Int? = null
    var migrateStatus:String? = null
    var deleteDetail: PixMigrateDetail.DeleteDetail? = null

    val migrateDetail = MutableLiveData<PixMigrateDetail.Data>()
    val migrateInData = MutableLiveData<PixKeyMigrateInResp>()
    val migrateUnbindData = MutableLiveData<WBaseResp>()
    val pollStatusResp = MutableLiveData<PollStatusResp>()
    val migrateOutData = MutableLiveData<WBaseResp>()

    private fun getPixMigrateDetail(keys :String?,migrateStatus :String?){
        isLoading.value = true
        netModel.getPixMigrateDetail(keys,migrateStatus,object :RpcCallbacks.ResponseCallback<PixMigrateDetail>{
            override fun onFailure(e: IOException?) {
                isLoading.value = false
                isNetError.value = true
            }

            override fun onSuccess(response: PixMigrateDetail?) {
                isLoading.value = false
                // A response without data is reported as a network error rather than published.
                if (response?.data != null) {
                    migrateDetail.value = response.data
                    status = response.data?.status
                } else {
                    isNetError.value = true
                }
            }
        })
    }
    override fun loadData() {
        getPixMigrateDetail(keys,migrateStatus)
    }

    //取消迁出
    fun cancelPixKeyMigrateOut(){
        // Each action resets the inherited pollCount before its request. Unlike the other actions,
        // cancel never enters polling, and a failure here only clears loading without setting
        // isNetError.
        pollCount = 0
        isLoading.value = true
        netModel.cancelPixKeyMigrateOut(keyType?:0, keys?:"",object :RpcCallbacks.ResponseCallback<WBaseResp>{

            override fun onSuccess(response: WBaseResp?) {
                isLoading.value = false
                response?.let {
                    migrateOutData.value = it
                    //成功时上报
                    if(it.errno == 0){
                        WalletPixOmegaUtil.traceCallbackSuccess(4)
                    }
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading.value = false
            }
        })
    }

    //发起迁入
    fun reqPixKeyMigrateIn(){
        pollCount = 0
        isLoading.value = true
        netModel.reqPixKeyMigrateIn(keyType ?: 0,keys ?: "",status ?: 0,object :RpcCallbacks.ResponseCallback<PixKeyMigrateInResp>{

            override fun onSuccess(response: PixKeyMigrateInResp?) {
                // For 60201 loading stays on and polling with type 5 takes over. Any other answer,
                // error codes included, goes to migrateInData.
                if (response?.errno == 60201) {
                    doPoll(pollType = 5)
                } else {
                    isLoading.value = false
                    response?.let {
                        migrateInData.value = it
                    }
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading.value = false
            }
        })
    }

    //发起迁出
    fun reqPixMigrateOut(){
        pollCount = 0
        isLoading.value = true
        netModel.reqPixKeyMigrateOut(keyType ?: 0, keys ?: "", object :RpcCallbacks.ResponseCallback<WBaseResp>{
            override fun onSuccess(response: WBaseResp?) {
                // Migrate-out polls with type 3. A direct errno 0 shows a success toast and is
                // traced with code 2, and all other codes are published for the page to handle.
                if (response?.errno == 60201) {
                    doPoll(pollType = 3)
                } else {
                    isLoading.value = false
                    response?.let {
                        migrateOutData.value = it
                        //成功时上报
                        if(it.errno == 0){
                            WalletToast.toastSuccess(getApplication(), UiUtils.getString(R.string.pix_wallet_pix_migrate_success_toast))
                            WalletPixOmegaUtil.traceCallbackSuccess(2)
                        }
                    }
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading.value = false
            }
        })
    }

    //解绑
    fun reqUnbindPixKey(){
        pollCount = 0
        isLoading.value = true
        netModel.reqUnbindPixKey(keyType?:0, keys?:"",object :RpcCallbacks.ResponseCallback<WBaseResp>{
            override fun onSuccess(response: WBaseResp?) {
                // Unbind polls with type 0; otherwise the response goes to migrateUnbindData.
                if (response?.errno == 60201) {
                    doPoll(pollType = 0)
                }  else {
                    isLoading.value = false
                    response?.let { migrateUnbindData.value = it }
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading.value = false
            }
        })
    }

    /**
     * Called by the three actions above after errno 60201. pollPixKeyStatus is inherited from
     * PollVM.
     */
    fun doPoll(pollType:Int){
        pollPixKeyStatus(keyType = keyType ?:0, keyVal = keys ?:"",pollType =pollType ,callback = object : IPollResultCallback {
            override fun onSuccess(response: PollStatusResp) {
                isLoading.value = false
                // Stamping pollType onto the data lets a single observer of pollStatusResp tell
                // which action finished, for example 3 after a migrate-out. When data is null, the
                // response is still published untagged.
                response.data?.let { it.pollType = pollType }
                pollStatusResp.value = response
            }

            override fun onFail(response: WBaseResp) {
                isLoading.value = false
                // A failed poll only shows the server's errmsg as a toast; nothing is posted to
                // pollStatusResp.
                WalletToast.toastFail(getApplication(), response.errmsg)
            }
        })
    }
}
