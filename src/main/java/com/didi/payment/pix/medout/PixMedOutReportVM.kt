/*
 * Drives a report screen for one order. loadData fetches the order's info into a LiveData,
 * uploadFilesInfo sends file paths and publishes the returned file info, and submitInfo posts the
 * report with an optional password token, face session, file list and text. Each request runs in
 * viewModelScope through WalletNet.withContext, and the shared loading flag is on for the length
 * of the call. A null response leaves every LiveData unchanged. A valid submit shows a success
 * toast and sets isFinishPage to true.
 */
package com.didi.payment.pix.medout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.documentupload.DocumentUploadModel
import com.didi.payment.commonsdk.documentupload.FilesInfo
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.R
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PixMedOutInfoResp
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.getString
import kotlinx.coroutines.launch

class PixMedOutReportVM(application: Application) : WBaseViewModel(application) {
    private val netModel = PixNetModel(application)
    private val uploadNetModel = DocumentUploadModel(application)
    private val pixMedOutInfoData = MutableLiveData<PixMedOutInfoResp>()
    private val filesLiveData = MutableLiveData<FilesInfo>()
    val isFinishPage = MutableLiveData<Boolean>()

    /**
     * This override does nothing, so callers must use the orderId overload.
     */
    override fun loadData() {
    }

    fun loadData(orderId: String?) {
        // A null or empty id returns before the loading flag is set, so the flag is never left on.
        if (orderId.isNullOrEmpty()) {
            return
        }
        isLoading().value = true
        viewModelScope.launch {
            val resp = WalletNet.withContext(this, { netModel.getPixMedOutInfo(orderId) })
            isLoading().value = false
            // An invalid response is dropped with no message, unlike in submitInfo.
            if (resp != null && resp.isValid()) {
                pixMedOutInfoData.value = resp
            }
        }
    }

    fun submitInfo(reason: String, orderId: String, passwordToken: String? = null, faceSessionId: String? = null, fileList: List<String>? = null, inputStr: String? = null) {
        viewModelScope.launch {
            isLoading().value = true
            val resp = WalletNet.withContext(this, { netModel.submitMedOutReport(reason, orderId, passwordToken, faceSessionId, fileList, inputStr) })
            isLoading().value = false
            // A null response shows no toast and leaves isFinishPage unset.
            if (resp != null) {
                if (resp.isValid()) {
                    WalletToast.toastSuccess(getApplication<Application>(), getString(R.string.pix_360_report_success))
                    isFinishPage.value = true
                } else {
                    // An invalid response shows the server's errmsg.
                    WalletToast.toastFail(getApplication<Application>(), resp.errmsg)
                }
            }
        }
    }

    /**
     * 上传文件信息
     */
    fun uploadFilesInfo(files: List<String>) {
        viewModelScope.launch {
            isLoading().value = true
            val resp = WalletNet.withContext(this, { uploadNetModel.uploadFilesInfo(files) })
            isLoading().value = false
            if (resp != null) {
                filesLiveData.value = resp
            }
        }
    }

    fun getFilesLiveData(): MutableLiveData<FilesInfo> {
        return filesLiveData
    }

    fun getPixMedOutInfoData(): MutableLiveData<PixMedOutInfoResp> {
        return pixMedOutInfoData
    }
}
