/*
 * Sends KYC click and page-view analytics events through KycOmega.trackEvent. Each function builds
 * a new LinkedHashMap of parameters, so the keys reach the tracker in insertion order. It then
 * sends the map under a fixed event name. The functions share no state and can be called in any
 * order.
 */
package com.didi.payment.kycservice.cpf.omega

import com.didi.payment.commonsdk.utils.KycOmega
import java.util.LinkedHashMap

object CpfOmega {

    /**
     * 人脸认证引导点击埋点
     */
    fun trackCpfFaceGuideCK(buttonName: String) {
        // The event name is fixed for each function, and only the parameter values change with the
        // caller's arguments.
        KycOmega.trackEvent("fin_face_document_guide_ck", LinkedHashMap<String, Any>().apply {
            put("button_name", buttonName)
        })
    }

    /**
     * 是否继续人脸验证点击按钮埋点
     */
    fun trackCpfFaceGuideDialogCK(buttonName: String, buttonType: String) {
        KycOmega.trackEvent(
            "fin_face_document_guide_popup_ck",
            LinkedHashMap<String, Any>().apply {
                put("button_name", buttonName)
                put("button_type", buttonType)
            }
        )
    }

    /**
     * 开始jumio的引导页点击按钮埋点
     */
    fun trackCpfJumioGuideCK(buttonName: String, verificationType: Int) {
        KycOmega.trackEvent(
            "fin_authentication_boot_page_ck",
            LinkedHashMap<String, Any>().apply {
                put("button_name", buttonName)
                // verificationType is stored as an Int rather than a string, so the tracker
                // receives a number.
                put("verification_type", verificationType)
            }
        )
    }

    /**
     * jumio引导页点击去实名点击按钮埋点
     */
    fun trackCpfJumioGuideDialogCK(buttonName: String) {
        KycOmega.trackEvent("fin_authentication_boot_page_popup_ck", LinkedHashMap<String, Any>().apply {
            put("button_name", buttonName)
        })
    }

    /**
     * 占用弹框点击埋点
     */
    fun trackCpfOccupyDialogCK(buttonName: String) {
        KycOmega.trackEvent("fin_uid_popup_ck", LinkedHashMap<String, Any>().apply {
            put("button_name", buttonName)
        })
    }

    /**
     * 每次页面返回结果和点击按钮的统计事件
     */
    fun trackEventButtonCK(resultStatus: Int, buttonName: String?) {
        KycOmega.trackEvent(
            "fin_successful_for_result_ck",
            LinkedHashMap<String, Any>().apply {
                // The map holds non-null Any values, so a null buttonName is sent as an empty
                // string instead.
                put("button_name", buttonName ?: "")
                put("result_status", resultStatus)
            }
        )
    }

    /**
     * 每次页面返回结果页SW埋点统计事件
     */
    fun trackEventCpfResultPageSW(resultStatus: Int) {
        KycOmega.trackEvent("fin_successful_for_result_sw", LinkedHashMap<String, Any>().apply {
            // Only the status is sent here, while the matching click event also carries the button
            // name.
            put("result_status", resultStatus)
        })
    }

    /**
     * 账号选择点击埋点
     */
    fun trackSelectItemCK(buttonName: String) {
        KycOmega.trackEvent("fin_account_selection_ck", LinkedHashMap<String, Any>().apply {
            put("button_name", buttonName)
        })
    }

    /**
     * 账号选择弹框点击埋点
     */
    fun trackLoginDialogCK(buttonName: String) {
        KycOmega.trackEvent("fin_account_selection_popup_ck", LinkedHashMap<String, Any>().apply {
            put("button_name", buttonName)
        })
    }

    /**
     * 补全手机号页面点击埋点
     */
    fun trackPhoneNumberCK(buttonName: String = "", error_number: String = "", message: String = "") {
        // Every argument defaults to an empty string, so callers can pass only the fields they
        // have, and all three keys are always sent.
        KycOmega.trackEvent(
            "fin_completion_phone_number_ck",
            LinkedHashMap<String, Any>().apply {
                put("button_name", buttonName)
                put("error_number", error_number)
                // The parameter named message is sent under the key error_message, while the other
                // two keys match their parameter names.
                put("error_message", message)
            }
        )
    }
}
