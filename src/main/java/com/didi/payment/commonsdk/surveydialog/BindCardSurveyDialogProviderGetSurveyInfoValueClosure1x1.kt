/*
 * Suspend function object that fetches survey questions for its stored type through the provider's
 * netModel and returns that result or null.
 */
package com.didi.payment.commonsdk.surveydialog

import com.didi.payment.commonsdk.net.WalletSurveyDialogResp

/**
 * 获取问卷调查问题
 */
internal class BindCardSurveyDialogProviderGetSurveyInfoValueClosure1x1(
    private val commonViewModel: BindCardSurveyDialogProvider,
    private val type: String
) : suspend () -> WalletSurveyDialogResp? {
    override suspend fun invoke(): WalletSurveyDialogResp? {
        return commonViewModel.netModel.getSurveyQuestion(type)
    }
}
