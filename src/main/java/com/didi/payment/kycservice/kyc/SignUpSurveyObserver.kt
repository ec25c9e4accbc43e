/*
 * Asks SignUpVM for guide-scene survey info only when the observed value is true; false and null
 * do nothing.
 */
package com.didi.payment.kycservice.kyc

/**
 * 调查问卷弹窗
 * questionIn 为 true 时获取引导页问卷信息
 */
internal class SignUpSurveyObserver(private val vm: SignUpVM) : Function1<Boolean?, Unit> {
    override operator fun invoke(questionIn: Boolean?) {
        if (questionIn == true) {
            vm.getSurveyInfo(SignUpPageScene.GUIDE)
        }
    }
}
