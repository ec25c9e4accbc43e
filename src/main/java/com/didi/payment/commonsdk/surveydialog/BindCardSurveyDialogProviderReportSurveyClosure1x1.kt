/*
 * Sends the survey's question id and tag, with the type, through the provider's network model as a
 * suspending call.
 */
package com.didi.payment.commonsdk.surveydialog

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.commonsdk.net.WBaseResp

/**
 * 上报问卷结果
 */
internal class BindCardSurveyDialogProviderReportSurveyClosure1x1(
    private val provider: BindCardSurveyDialogProvider,
    private val info: CommonSurveyDialogData,
    private val type: String
) : suspend () -> WBaseResp {

    override suspend fun invoke(): WBaseResp {
        // The response is returned as is, with no validity check here.
        return provider.netModel.reportSurvey(info.questionId, info.tag, type)
    }

}
