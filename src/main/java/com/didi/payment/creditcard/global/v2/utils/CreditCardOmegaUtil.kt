package com.didi.payment.creditcard.global.v2.utils

import com.didi.payment.base.tracker.FinOmegaSDK

/**
 * The credit card pages' events (the add-card dialogs, the billing information page), sent through the payment tracking (FinOmegaSDK).
 */
class CreditCardOmegaUtil {
    companion object {
        /** The card verification tip's drawer was shown. */
        @JvmStatic
        fun bindCardMarketingDialogShowTrace() {
            FinOmegaSDK.trackEvent("fin_add_card_verify_tip_popup_sw")
        }

        /** A button of the card verification tip's drawer: "close" or "ok". */
        @JvmStatic
        fun bindCardMarketingDialogCkTrace(buttonName: String) {
            FinOmegaSDK.trackEvent("fin_add_card_verify_tip_popup_ck", "button_name", buttonName)
        }

        /** The add-card questionnaire with the given number was shown. */
        @JvmStatic
        fun bindCardQuestionShowTrace(questionNo: String?) {
            FinOmegaSDK.trackEvent("fin_add_card_marketing_question_sw", "question_no", questionNo)
        }

        /** The questionnaire was left: by its close button or by its confirm with the answer picked. */
        @JvmStatic
        fun bindCardQuestionCkTrace(questionNo: String?, optionNo: String?, input: String?, isClose: Boolean) {
            FinOmegaSDK.trackEvent(
                "fin_add_card_marketing_question_ck", mapOf(
                    "question_no" to questionNo,
                    "option_no" to optionNo,
                    "input" to input,
                    "button_name" to if (isClose) "close" else "confirm"
                )
            )
        }

        /** The card billing information page was shown. */
        @JvmStatic
        fun billingInfoShowTrace() {
            FinOmegaSDK.trackEvent("fin_card_billing_info_sw")
        }

        /** The billing information's name field got the focus. */
        @JvmStatic
        fun billingInfoNameCkTrace() {
            FinOmegaSDK.trackEvent("fin_card_billing_info_name_ck")
        }

        /** The billing information's phone field got the focus. */
        @JvmStatic
        fun billingInfoPhoneCkTrace() {
            FinOmegaSDK.trackEvent("fin_card_billing_info_phone_ck")
        }

        /** The billing information's e-mail field got the focus. */
        @JvmStatic
        fun billingInfoEmailCkTrace() {
            FinOmegaSDK.trackEvent("fin_card_billing_info_email_ck")
        }

        /** The billing information's country code was tapped (the country picker opens). */
        @JvmStatic
        fun billingInfoAreaCkTrace() {
            FinOmegaSDK.trackEvent("fin_card_billing_info_area_ck")
        }

        /** The billing information's confirm was tapped. */
        @JvmStatic
        fun billingInfoConfirmCkTrace() {
            FinOmegaSDK.trackEvent("fin_card_billing_info_confirm_ck")
        }
    }
}
