package com.didi.payment.pix.contacts.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.net.PixKeyVerifyResp
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.common.PullVerifySdkManager
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.HistoryPixPayeeResp
import com.didi.payment.pix.net.response.Payee
import com.didi.payment.pix.net.response.RecentPixPayeeResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * The contacts page's data: the payees paid before, a page at a time ([payeeListLD]), the payees
 * paid most often ([recentPayee]), and the accounts a PIX key names: a typed key's in
 * [verifyPixAccount], a known payee's key's in [doubleCheckPixAccount]; a refused lookup in
 * [verifyPixErr].
 */
class HistoryContacksVM(app: Application) : WBaseViewModel(app) {

    private val netModel = PixNetModel(app)

    val payeeListLD = MutableLiveData<List<Payee>>()
    val recentPayee = MutableLiveData<MutableList<RecentPixPayeeResp.Entry>>()
    val verifyPixAccount = MutableLiveData<PixKeyVerifyResp.Data>()
    val doubleCheckPixAccount = MutableLiveData<PixKeyVerifyResp.Data>()
    val verifyPixErr = MutableLiveData<WBaseResp>()

    /** The start of the next page of payees; -1 once the last page came. */
    private var nextIndex = 0
    private var loadingPage = false
    private var pageRequest = 0

    /** The first page of the payees paid before. */
    override fun loadData() {
        nextIndex = 0
        loadingPage = false
        pageRequest++
        loadTransContacts()
    }

    /** The next page of the payees paid before, unless one is on its way or the last one came. */
    fun loadTransContacts() {
        if (loadingPage || nextIndex < 0) {
            return
        }
        loadingPage = true
        val request = pageRequest
        netModel.getHistoryPayees(nextIndex, object : RpcCallbacks.ResponseCallback<HistoryPixPayeeResp> {
            override fun onSuccess(result: HistoryPixPayeeResp?) {
                if (request != pageRequest) {
                    return
                }
                loadingPage = false
                if (result == null || !result.isValid) {
                    return
                }
                nextIndex = result.data.nextIndex ?: -1
                payeeListLD.value = result.data.payeeList ?: emptyList()
            }

            override fun onFailure(e: IOException?) {
                if (request == pageRequest) {
                    loadingPage = false
                }
            }
        })
    }

    fun loadRecentTransfer() {
        netModel.getRecentPayees(object : RpcCallbacks.ResponseCallback<RecentPixPayeeResp> {
            override fun onSuccess(result: RecentPixPayeeResp?) {
                if (result != null && result.isValid) {
                    recentPayee.value = result.data.entryList.orEmpty().toMutableList()
                }
            }

            override fun onFailure(e: IOException?) {
            }
        })
    }

    /** Checks a known payee's key again before paying it. */
    fun doublecheckPixKey(key: String?) {
        key?.let { checkPixKey(it, true, true) }
    }

    /**
     * The accounts that [key] names ([isExact]: the key as the server knows it), answered to
     * [doubleCheckPixAccount] for a known payee's key ([isDoubleCheck]), else to [verifyPixAccount].
     * When the server asks for the risk check first, the key is asked again once it is passed.
     */
    fun checkPixKey(
        key: String, isExact: Boolean, isDoubleCheck: Boolean,
        eventLinkId: String? = null, riskToken: String? = null, userFK: String? = null
    ) {
        isLoading.value = true
        netModel.verifyPixKey(key, isExact, eventLinkId, riskToken, userFK,
            object : RpcCallbacks.ResponseCallback<PixKeyVerifyResp> {
                override fun onSuccess(value: PixKeyVerifyResp) {
                    isLoading.value = false
                    val data = value.data
                    if (PullVerifySdkManager.judgeAndPullVerifySdk(data?.eventLinkId, data?.atoDomain) { exchangeId, token, isWhite ->
                            if (isWhite) {
                                checkPixKey(key, isExact, isDoubleCheck, data?.eventLinkId, exchangeId, token)
                            }
                        }) {
                        return
                    }
                    if (value.errno != 0) {
                        verifyPixErr.value = value
                        return
                    }
                    (if (isDoubleCheck) doubleCheckPixAccount else verifyPixAccount).value = data
                }

                override fun onFailure(e: IOException?) {
                    isLoading.value = false
                    verifyPixErr.value = WBaseResp().onRequestFail()
                }
            })
    }
}
