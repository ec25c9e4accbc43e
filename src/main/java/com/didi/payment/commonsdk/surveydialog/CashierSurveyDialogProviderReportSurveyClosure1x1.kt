/*
 * Suspending call that reports a survey answer through the provider's net model, sending the
 * question id and tag from info along with type, and returning the response or null.
 */
package com.didi.payment.commonsdk.surveydialog

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.commonsdk.net.WBaseResp

internal class CashierSurveyDialogProviderReportSurveyClosure1x1(
    private val provider: CashierSurveyDialogProvider,
    private val info: CommonSurveyDialogData,
    private val type: String?
) : suspend () -> WBaseResp? {

    override suspend fun invoke(): WBaseResp? {
        return provider.netModel.reportSurvey(
            info.questionId,
            info.tag,
            type
        )
    }
}
