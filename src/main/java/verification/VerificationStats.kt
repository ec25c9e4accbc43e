/*
 * Sends tracking events for the verification flow. Each report method either picks an event name
 * from the VerifyType or uses a fixed one. It then attaches parameters such as the session id, a
 * 1/0 success flag or the button state, and calls track. When a type has no event name for a
 * method, the builder is null and nothing is sent. The methods are stateless companion functions,
 * so they can be called in any order.
 */
package verification

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.rcv.net.response.VerifyType
import tracking.EventBuilder

class VerificationStats {

    companion object {

        /**
         * errmsg, exitStatus and domainResponse are optional, and the button state is sent under
         * both button and button_name.
         */
        fun reportButtonClick(
            type: VerifyType,
            buttonState: String,
            errmsg: String? = null,
            exitStatus: Int = 0,
            domainResponse: RCVAtoDomainResponse?
        ) {
            // The when covers every VerifyType without an else branch, so adding a type needs a
            // new branch here before the code compiles; VOICE_CODE_VERIFY maps to no event.
            val eventBuilder: EventBuilder? = when (type) {
                VerifyType.SMS_VERIFY -> EventBuilder("fin_verification_captcha_ck")
                VerifyType.EMAIL_VERIFY -> EventBuilder("fin_verification_email_ck")
                VerifyType.CARD_VERIFY -> EventBuilder("fin_verification_card_ck")
                VerifyType.CPF_VERIFY -> EventBuilder("fin_verification_cpf_ck")
                VerifyType.FINTECH_CURP_VERIFY -> EventBuilder("fin_verification_complete_curp_ck")
                VerifyType.CURP_VERIFY, VerifyType.FINTECH_CURP_SUFFIX_VERIFY -> EventBuilder("fin_sofi_risk_control_curp_ck")
                VerifyType.FACE_REC_VERIFY, VerifyType.FINTECH_FACE_REC_VERIFY -> EventBuilder("fin_verification_facial_sw")
                VerifyType.FULL_KYC_VERIFY -> EventBuilder("fin_verification_kyc_sw")
                VerifyType.VOICE_CODE_VERIFY -> null
            }

            eventBuilder?.apply {
                errmsg?.let {
                    // result_status is 1 when errmsg contains a plus sign and 0 otherwise; for
                    // example, "a+b" gives 1. A null errmsg leaves the key out.
                    put("result_status", if (it.contains("+")) "1" else "0")
                }
                put("button", buttonState)
                put("button_name", buttonState)
                put("exit_status", exitStatus)
                // A null domainResponse sends a null session_id.
                put("session_id", domainResponse?.sessionId)
                track()
            }
        }

        /**
         * Sends a _sw event with the session id for the SMS, email, card, CPF and CURP types.
         */
        fun reportSwitchOn(type: VerifyType, domainResponse: RCVAtoDomainResponse) {
            when (type) {
                VerifyType.SMS_VERIFY -> {
                    EventBuilder("fin_verification_captcha_sw").put(
                        "session_id",
                        domainResponse.sessionId
                    ).track()
                }

                VerifyType.EMAIL_VERIFY -> {
                    EventBuilder("fin_verification_email_sw").put(
                        "session_id",
                        domainResponse.sessionId
                    ).track()
                }

                VerifyType.CARD_VERIFY -> {
                    EventBuilder("fin_verification_card_sw").put("session_id", domainResponse.sessionId)
                        .track()
                }

                VerifyType.CPF_VERIFY -> {
                    EventBuilder("fin_verification_cpf_sw").put("session_id", domainResponse.sessionId)
                        .track()
                }

                VerifyType.FINTECH_CURP_VERIFY -> {
                    EventBuilder("fin_verification_complete_curp_sw").put(
                        "session_id",
                        domainResponse.sessionId
                    ).track()
                }

                VerifyType.CURP_VERIFY, VerifyType.FINTECH_CURP_SUFFIX_VERIFY -> {
                    EventBuilder("fin_sofi_risk_control_curp_sw").put(
                        "session_id",
                        domainResponse.sessionId
                    ).track()
                }

                // The face, KYC and voice types send no switch-on event.
                VerifyType.FACE_REC_VERIFY, VerifyType.FINTECH_FACE_REC_VERIFY, VerifyType.FULL_KYC_VERIFY, VerifyType.VOICE_CODE_VERIFY -> {}
            }
        }

        /**
         * source is sent under the key success exactly as given, not mapped to 1/0.
         */
        fun reportPullUp(source: Int, sessionId: String?) {
            EventBuilder("fin_verification_method_pulls_up_bt")
                .put("success", source)
                .put("session_id", sessionId)
                .track()
        }

        fun reportVerifyResult(
            domainResponse: RCVAtoDomainResponse,
            type: VerifyType,
            success: Boolean
        ) {
            // Only the SMS, fintech CURP, CURP suffix and both face types get an event; the else
            // branch drops all other types, including new ones. The SMS event name is the same one
            // reportFailState uses.
            val eventBuilder: EventBuilder? = when (type) {
                VerifyType.SMS_VERIFY -> EventBuilder("fin_verification_captcha_fail_st")
                VerifyType.FINTECH_CURP_VERIFY -> EventBuilder("fin_verification_complete_curp_pulls_up_bt")
                VerifyType.FINTECH_CURP_SUFFIX_VERIFY -> EventBuilder("fin_sofi_risk_control_curp_pulls_up_bt")
                VerifyType.FINTECH_FACE_REC_VERIFY, VerifyType.FACE_REC_VERIFY -> EventBuilder("fin_verification_facial_pulls_up_bt")
                else -> null
            }
            eventBuilder?.apply {
                // true is sent as "1" and false as "0".
                put("success", if (success) "1" else "0")
                put("session_id", domainResponse.sessionId)
                track()
            }
        }

        fun reportFailState(
            domainResponse: RCVAtoDomainResponse,
            type: VerifyType,
            success: Boolean,
            toastSw: Boolean? = null
        ) {
            // The two fintech CURP types and voice send nothing here, while CURP_VERIFY has its
            // own event.
            val eventBuilder: EventBuilder? = when (type) {
                VerifyType.SMS_VERIFY -> EventBuilder("fin_verification_captcha_fail_st")
                VerifyType.EMAIL_VERIFY -> EventBuilder("fin_verification_email_fail_st")
                VerifyType.CARD_VERIFY -> EventBuilder("fin_verification_card_fail_st")
                VerifyType.CPF_VERIFY -> EventBuilder("fin_verification_cpf_fail_st")
                VerifyType.FINTECH_CURP_VERIFY -> null
                VerifyType.FINTECH_CURP_SUFFIX_VERIFY -> null
                VerifyType.CURP_VERIFY -> EventBuilder("fin_sofi_risk_control_curp_st")
                VerifyType.FINTECH_FACE_REC_VERIFY, VerifyType.FACE_REC_VERIFY -> EventBuilder("fin_verification_facial_fail_st")
                VerifyType.FULL_KYC_VERIFY -> EventBuilder("fin_verification_kyc_fail_st")
                VerifyType.VOICE_CODE_VERIFY -> null
            }
            eventBuilder?.apply {
                put("success", if (success) "1" else "0")
                put("session_id", domainResponse.sessionId)
                // toast_sw is added only when toastSw is given, as 1 or 0.
                toastSw?.let {
                    put("toast_sw", if (it) "1" else "0")
                }
                track()
            }
        }

        /**
         * asaiResp is already a session id string and is sent unchanged as session_id.
         */
        fun reportVerificationTime(pageType: String, asaiResp: String?) {
            EventBuilder("fin_verification_time_ex")
                .put("session_id", asaiResp)
                .put("page_type", pageType)
                .track()
        }

        /**
         * str is sent as popup_type, and a null asaiResp sends a null session_id.
         */
        fun reportBlockPopup(str: String, asaiResp: RCVAtoDomainResponse?) {
            EventBuilder("fin_verification_block_sw")
                .put("popup_type", str)
                .put("session_id", asaiResp?.sessionId)
                .track()
        }
    }
}
