/*
 * ViewModel that fetches account info on each loadData call. It sets the inherited isLoading flag
 * around the request and publishes valid results to accInfoData for observers.
 */
package com.didi.payment.wallet.global.wallet.view.activity.accInfo

import com.didi.payment.wallet.R
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class AccInfoVM(private val mContext: Application) : WBaseViewModel(mContext) {

    /**
     * Created lazily on the first loadData call, so no RPC service is built until then.
     */
    private val accInfo2NetModel:AccInfo2NetModel by lazy { AccInfo2NetModel(mContext)  }
    var accInfoData: MutableLiveData<AccInfoModel> = MutableLiveData()

    override fun loadData() {
        isLoading.value = true
        accInfo2NetModel.getAccInfo(object : RpcCallbacks.ResponseCallback<AccInfoModel> {
            override fun onSuccess(model: AccInfoModel?) {
                isLoading.value = false
                // Invalid responses leave accInfoData unchanged and show no message, unlike
                // network failures, which show an error toast.
                if (model?.isValid()==true) {
                    accInfoData?.value = model
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading.value = false
                WalletToast.showFailedMsg(mContext, mContext.getString(R.string.common_pay_wallet_net_error))
            }
        })
    }
}
