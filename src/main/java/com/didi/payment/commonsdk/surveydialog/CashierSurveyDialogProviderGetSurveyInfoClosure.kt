/*
 * Fetches the survey question of the given type through the provider's net model inside
 * WalletNet.withContext, and passes its data to callback only when the response is valid.
 */
package com.didi.payment.commonsdk.surveydialog

import app.config.remote.ResultCallback
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.net.WalletSurveyDialogResp
import kotlinx.coroutines.CoroutineScope

internal class CashierSurveyDialogProviderGetSurveyInfoClosure(
    private val callback: ResultCallback<CommonSurveyDialogData>?,
    private val provider: CashierSurveyDialogProvider,
    private val type: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resp: WalletSurveyDialogResp? = WalletNet.withContext(scope) {
            provider.netModel.getSurveyQuestion(type)
        }

        // A null or invalid response is dropped silently, so callback is never invoked in that
        // case.
        if (resp?.isValid() == true) {
            callback?.onResult(resp.data)
        }
    }
}
