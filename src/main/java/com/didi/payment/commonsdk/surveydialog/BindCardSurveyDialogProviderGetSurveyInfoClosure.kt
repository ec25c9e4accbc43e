/*
 * Fetches survey dialog data for the given type inside the supplied coroutine scope via
 * WalletNet.withContext and passes the data to the optional callback.
 */
package com.didi.payment.commonsdk.surveydialog

import app.config.remote.ResultCallback
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.net.WalletNet
import kotlinx.coroutines.CoroutineScope

internal class BindCardSurveyDialogProviderGetSurveyInfoClosure(
    private val callback: ResultCallback<CommonSurveyDialogData>?,
    private val provider: BindCardSurveyDialogProvider,
    private val type: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * get 拿数据
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = WalletNet.withContext(
            scope,
            BindCardSurveyDialogProviderGetSurveyInfoValueClosure1x1(provider, type)
        )
        // Only a non-null, valid result reaches the callback; a null or invalid result is dropped
        // silently, so the caller then gets no call at all.
        if (result != null && result.isValid()) {
            callback?.onResult(result.data)
        }
    }
}
