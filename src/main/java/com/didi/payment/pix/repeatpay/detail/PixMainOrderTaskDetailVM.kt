/*
 * Fetches a recurring Pix order's main detail and sub-task list, and sends reschedule, cancel and
 * modify requests for it, each inside viewModelScope through WalletNet.withContext. Every request
 * raises the shared isLoading() flag, clears it once the call returns, and posts only a non-null
 * result to a LiveData that the screen observes. The three write requests share judgeErrno. It
 * sends certain error numbers to pwdDataLiveData for a payment password step and every other
 * response to mPixModifyCancelResp.
 */
package com.didi.payment.pix.repeatpay.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PixModifyCancelResp
import com.didi.payment.pix.net.response.PixOrderMainTaskDetailResp
import com.didi.payment.pix.net.response.PixOrderSubTaskListResp
import com.didi.payment.pix.repeat.RepeatInfoParam
import com.didi.payment.wallet.password.PasswordDataVo
import kotlinx.coroutines.launch

class PixMainOrderTaskDetailVM(application: Application) : WBaseViewModel(application) {

    /**
     * getOrderMainTaskDetail calls it directly, while the other requests pass this view model to
     * closure objects instead.
     */
    var netModel: PixNetModel = PixNetModel(application)

    val mPixMainOrderDetailResp = MutableLiveData<PixOrderMainTaskDetailResp>()
    val mPixOrderSubDetailResp = MutableLiveData<PixOrderSubTaskListResp>()
    /**
     * Receives every write response whose errno is not one of the password-related codes,
     * successful ones included.
     */
    val mPixModifyCancelResp = MutableLiveData<PixModifyCancelResp>()
    /**
     * Set only by judgeErrno, after a reschedule, cancel or modify request.
     */
    val pwdDataLiveData = MutableLiveData<PasswordDataVo>()

    fun getOrderMainTaskDetail(mainOrderId: String?) {
        // A null id returns at once, leaving isLoading untouched and posting nothing.
        if (mainOrderId == null) {
            return
        }
        isLoading().value = true
        viewModelScope.launch {
            val pixMainOrderDetailResp = WalletNet.withContext(this) {
                netModel.getOrderMainTaskDetail(mainOrderId)
            }
            // Loading is cleared before the null check, so it also ends when no response comes
            // back.
            isLoading().value = false
            pixMainOrderDetailResp?.let {
                mPixMainOrderDetailResp.value = pixMainOrderDetailResp
            }
        }

    }

    fun getOrderSubTaskList(mainOrderId: String?) {
        if (mainOrderId == null) {
            return
        }
        isLoading().value = true
        viewModelScope.launch {
            // The request is built from this view model and the id, then run by
            // WalletNet.withContext in this coroutine.
            val subOrderList = WalletNet.withContext(
                this,
                PixMainOrderTaskDetailVMGetOrderSubTaskListInfoClosure1x1(
                    this@PixMainOrderTaskDetailVM,
                    mainOrderId
                )
            )
            isLoading().value = false
            subOrderList?.let {
                mPixOrderSubDetailResp.value = subOrderList
            }

        }
    }

    override fun loadData() {
    }

    fun rescheduleRepeat(mainOrderId: String?, passwordToken: String, repeat: RepeatInfoParam) {
        if (mainOrderId == null) {
            return
        }
        viewModelScope.launch {
            // Here isLoading is set inside the launched coroutine rather than before launch as in
            // the other requests.
            isLoading().value = true
            val rescheduleResp = WalletNet.withContext(
                this,
                PixMainOrderTaskDetailVMRescheduleRepeatInfoClosure1x1(
                    this@PixMainOrderTaskDetailVM,
                    mainOrderId,
                    passwordToken,
                    repeat
                )
            )
            isLoading().value = false
            // Only a non-null response reaches judgeErrno; otherwise just the loading flag
            // changes.
            rescheduleResp?.let {
                judgeErrno(rescheduleResp)
            }

        }

    }

    fun subTaskCancel(mainOrderId: String?, subOrderId: List<String>?, passwordToken: String) {
        if (mainOrderId == null) {
            return
        }
        // Both ids must be non-null, but an empty list passes this check and is still sent.
        if (subOrderId == null) {
            return
        }
        isLoading().value = true
        viewModelScope.launch {
            val rescheduleResp = WalletNet.withContext(
                this,
                PixMainOrderTaskDetailVMSubTaskCancelInfoClosure1x1(
                    this@PixMainOrderTaskDetailVM,
                    mainOrderId,
                    subOrderId,
                    passwordToken
                )
            )
            isLoading().value = false
            rescheduleResp?.let {
                judgeErrno(rescheduleResp)
            }

        }
    }

    /**
     * amount goes out unchanged with the sub-task ids and token, and the reply is routed like a
     * cancel.
     */
    fun subTaskModify(
        mainOrderId: String?,
        subOrderId: List<String>?,
        amount: Long,
        passwordToken: String
    ) {
        if (mainOrderId == null) {
            return
        }
        if (subOrderId == null) {
            return
        }
        isLoading().value = true
        viewModelScope.launch {
            val rescheduleResp = WalletNet.withContext(
                this,
                PixMainOrderTaskDetailVMSubTaskModifyInfoClosure1x1(
                    this@PixMainOrderTaskDetailVM,
                    mainOrderId,
                    subOrderId,
                    amount,
                    passwordToken
                )
            )
            isLoading().value = false
            rescheduleResp?.let {
                judgeErrno(rescheduleResp)
            }

        }
    }

    /**
     * Routes a write response by errno: two codes ask for password entry, one carries notice texts
     * alongside the password session, and anything else goes to mPixModifyCancelResp.
     */
    private fun judgeErrno(resp: PixModifyCancelResp) {
        when (resp.errno) {
            60231, 60232 -> {
                // paySessionId is null when data or paymentPasswordInfo is absent, and the four
                // notice fields are left null.
                pwdDataLiveData.value = PasswordDataVo(1, "", resp.data?.paymentPasswordInfo?.paySessionId, null, null, null, null)
            }
            60233 -> {//对应为弹窗
                val paymentPasswordInfo = resp.data?.paymentPasswordInfo
                val noticeInfo = resp.data?.noticeInfo
                // If noticeInfo is missing, nothing is posted for this errno, so observers see no
                // change.
                noticeInfo?.let {
                    pwdDataLiveData.value = PasswordDataVo(0,"", paymentPasswordInfo?.paySessionId, noticeInfo.title, noticeInfo.content, noticeInfo.confirmButton, noticeInfo.cancelButton)
                }
            }
            else -> {
                mPixModifyCancelResp.value = resp
            }
        }
    }
}
