/*
 * Loads penalty information, uploads picked files and submits document page data for the penalty
 * document screen, each through the PenaltyPageModel held in viewModel. Every request runs in
 * viewModelScope inside WalletNet.withContext. Each one raises the shared loading flag first and
 * lowers it once the call returns, whatever the result. Only a non-null result is posted to that
 * request's LiveData, so a failed call leaves the last value and observers in place. Screens read
 * results and the submit-enabled flag through the getters.
 */
package com.didi.payment.wallet.global.wallet.penalty

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.documentupload.FilesInfo
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.wallet.global.wallet.penalty.resp.DocumentPageInfo
import com.didi.payment.wallet.global.wallet.penalty.resp.PenaltyInfo
import kotlinx.coroutines.launch

class PenaltyDocVM(application: Application) : WBaseViewModel(application) {
    /**
     * All three requests are delegated to this model, so call arguments and parsing live there
     * rather than here.
     */
    internal val viewModel = PenaltyPageModel(application)

    private val penaltyInfoLiveData = MutableLiveData<PenaltyInfo>()
    private val uploadInfoLiveData = MutableLiveData<WBaseResp>()
    private val filesLiveData = MutableLiveData<FilesInfo>()
    /**
     * No method in this class writes this flag. Callers set it through getEnableLiveData, as the
     * file callback does after a pick error, a delete or a reported error.
     */
    private val enableLiveData = MutableLiveData<Boolean>() // 页面是否可提交

    override fun loadData() {
        viewModelScope.launch {
            isLoading().value = true
            var it: PenaltyInfo? = WalletNet.withContext(
                this,
                { viewModel.getPenaltyInfo(PenaltyRouter.governanceId, PenaltyRouter.externalId, 2) }
            )
            // The flag is lowered before the null check, so the spinner also stops when the
            // request returns null.
            isLoading().value = false
            it?.let {
                penaltyInfoLiveData.value = it
            }
        }
    }

    fun uploadFilesInfo(files: List<String>) {
        viewModelScope.launch {
            isLoading().value = true
            var it: FilesInfo? = WalletNet.withContext(
                this,
                { viewModel.uploadFilesInfo(files) }
            )
            // The uploaded file details reach the screen only through filesLiveData. Nothing is
            // returned to the caller.
            isLoading().value = false
            it?.let {
                filesLiveData.value = it
            }
        }
    }

    /**
     * The third model argument is always null here. isLast is passed through unchanged.
     */
    fun uploadPenaltyInfo(docInfo: DocumentPageInfo?, isLast: Boolean) {
        viewModelScope.launch {
            isLoading().value = true
            val it: WBaseResp? = WalletNet.withContext(
                this,
                {
                    viewModel.uploadPenaltyInfo(
                        PenaltyRouter.governanceId,
                        PenaltyRouter.externalId,
                        null,
                        docInfo,
                        isLast
                    )
                })
            isLoading().value = false
            it?.let {
                uploadInfoLiveData.value = it
            }
        }
    }

    /**
     * The getters hand out the mutable LiveData itself, so callers can write values as well as
     * observe them.
     */
    fun getPenaltyInfoLiveData(): MutableLiveData<PenaltyInfo> {
        return penaltyInfoLiveData
    }

    fun getUploadInfoLiveData(): MutableLiveData<WBaseResp> {
        return uploadInfoLiveData
    }

    fun getFilesLiveData(): MutableLiveData<FilesInfo> {
        return filesLiveData
    }

    fun getEnableLiveData(): MutableLiveData<Boolean> {
        return enableLiveData
    }
}
