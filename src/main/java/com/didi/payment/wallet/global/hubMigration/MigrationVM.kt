/*
 * Drives the hub migration screen: each request method raises the loading flag, calls
 * MigrationModel, then turns the callback into LiveData updates (pageData, diFaceParams,
 * finishPage) or a failure toast. A successful account opening chains into a non-poll
 * migration-result query with source "transferAccount", so pageData is refreshed from the server.
 * MigrationModel's service asks for callbacks on the main thread, which is why these handlers can
 * assign LiveData.value directly.
 */
package com.didi.payment.wallet.global.hubMigration

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet.global.hubMigration.resp.DiFaceParamsResp
import com.didi.payment.wallet.global.hubMigration.resp.MigrationModel
import com.didi.payment.wallet.global.hubMigration.resp.MigrationResp
import com.didi.payment.wallet_ui.WalletToast
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class MigrationVM(application: Application) : WBaseViewModel(application) {
    /**
     * One network model per ViewModel; every request in this class goes through it.
     */
    private var netModel = MigrationModel()
    val pageData = MutableLiveData<MigrationResp.Data>()
    val diFaceParams = MutableLiveData<DiFaceParamsResp.Data>()
    val finishPage = MutableLiveData<Boolean>()
    override fun loadData() {
    }

    /**
     * fromPoll marks a background poll. It skips the spinner and the failure toast, and it is
     * copied onto the returned data so observers can tell a poll result from a user-triggered one.
     * A network failure still sets isNetError in both cases.
     */
    fun requestMigrationResult(fromPoll: Boolean, source: String? = null) {
        if (!fromPoll) {
            isLoading.value = true
        }
        netModel.getMigrationResult(source,object : RpcCallbacks.ResponseCallback<MigrationResp> {
            override fun onFailure(e: IOException?) {
                isLoading.value = false
                isNetError.value = true
            }

            override fun onSuccess(resp: MigrationResp?) {
                isLoading.value = false
                // A null response and one failing isValid are handled the same way: pageData keeps
                // its previous value.
                if (resp != null && resp.isValid) {
                    resp.data?.apply {
                        this.fromPoll = fromPoll
                        pageData.value = this
                    }
                } else {
                    if (!fromPoll){
                        WalletToast.toastFail(getApplication(), resp?.errmsg)
                    }
                }
            }
        })
    }
    /**
     * fromH5 decides whether a failure closes the page through finishPage. On success the page is
     * not closed; it refreshes through requestMigrationResult instead.
     */
    fun requestOpenAccount(fromH5:Boolean=false,faceSessionId: String?,signAgreements:List<Int>?){
        isLoading.value = true
        netModel.openAccount(faceSessionId, signAgreements,object : RpcCallbacks.ResponseCallback<WBaseResp> {
            override fun onFailure(e: IOException?) {
                isLoading.value = false
                if (fromH5){
                    finishPage.value = true
                }

            }

            override fun onSuccess(resp: WBaseResp?) {
                isLoading.value = false
                // The follow-up result query runs with fromPoll false, so it shows its own spinner
                // and toasts on error.
                if (resp != null && resp.isValid) {
                    //处理成功
                    requestMigrationResult(false,"transferAccount")

                } else {
                    WalletToast.toastFail(getApplication(), resp?.errmsg)
                    if (fromH5){
                        finishPage.value = true
                    }
                }
            }
        })
    }

    fun getDiFaceParams(scene:String?){
        isLoading.value = true
        netModel.getDiFaceParams(scene,object : RpcCallbacks.ResponseCallback<DiFaceParamsResp> {
            override fun onFailure(e: IOException?) {
                isLoading.value = false
                // A network failure shows a fixed string resource, while an invalid response below
                // shows the server's errmsg.
                WalletToast.toastFail(getApplication(), getString(2131825279))
            }

            override fun onSuccess(resp: DiFaceParamsResp?) {
                isLoading.value = false
                if (resp != null && resp.isValid) {
                    //处理成功
                    diFaceParams.value =resp.data

                } else {
                    WalletToast.toastFail(getApplication(), resp?.errmsg)
                }
            }
        })
    }
}
