/*
 * Drives the penalty income page. Each public call launches a coroutine in viewModelScope and sets
 * the loading flag. It then runs a blocking PenaltyPageModel request through
 * WalletNet.withContext, clears the flag and posts a non-null result to its LiveData. Both
 * requests read governanceId and externalId from PenaltyRouter when they run.
 */
package com.didi.payment.wallet.global.wallet.penalty

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.wallet.global.wallet.penalty.resp.PenaltyInfo

import kotlinx.coroutines.launch

class PenaltyIncomeVM(application: Application) : WBaseViewModel(application) {

    private val viewModel: PenaltyPageModel = PenaltyPageModel(application)
    val penaltyInfoLiveData = MutableLiveData<PenaltyInfo?>()
    val uploadInfoLiveData = MutableLiveData<WBaseResp?>()

    override fun loadData() {
        viewModelScope.launch {
            isLoading().value = true

            val earning = WalletNet.withContext(this, {
                viewModel.getPenaltyInfo(PenaltyRouter.governanceId, PenaltyRouter.externalId, 1)
            })

            isLoading().value = false

            // A null result leaves penaltyInfoLiveData untouched, so observers only see successful
            // loads.
            earning?.let {
                penaltyInfoLiveData.value = it
            }
        }
    }

    fun uploadPenaltyInfo(incomeType: String?, isLast: Boolean) {
        viewModelScope.launch {
            isLoading().value = true

            val earning = WalletNet.withContext(this, {
                // Document info is always null here, so only the income page part is sent, and
                // isLast becomes the isSubmit flag.
                viewModel.uploadPenaltyInfo(
                    PenaltyRouter.governanceId,
                    PenaltyRouter.externalId,
                    incomeType,
                    null,
                    isLast
                )
            })

            isLoading().value = false

            earning?.let {
                uploadInfoLiveData.value = it
            }
        }
    }
}
