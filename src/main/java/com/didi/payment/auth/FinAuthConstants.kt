/*
 * Constants for the authorization feature, grouped by use. Router holds the link scheme, host,
 * paths, query keys, the result key and a request builder. Api holds request parameter values, and
 * Omega holds tracking event and parameter names. FinAuthActionHandler's @Router annotation uses
 * SCHEME, HOST and PATH_ROUTER, so changing those changes which links reach that handler.
 */
package com.didi.payment.auth

import android.net.Uri
import com.didi.drouter.router.Request
import app.router.RouterFacade

class FinAuthConstants {
    companion object {
        const val FIN_AUTH_NAME = "99Pay"
    }

    object Router {
        const val SCHEME = ".*"
        const val HOST = "one"
        const val PATH_ROUTER = "ddw_pay_authorization_action"
        const val PATH_MANAGE_PAGE = "ddw_pay_authorization_manage"
        const val PATH_MAIN_PAGE = "ddw_pay_authorization_home"

        const val QUERY_ACTION = "action"
        /**
         * Compared with the action query parameter in FinAuthActionHandler.handle.
         */
        const val AUTH = "authorize"
        const val QUERY_AUTH_RES_ID = "resource_id"
        const val QUERY_AUTH_CODE = "auth_code"
        const val QUERY_AUTH_STATE = "auth_state"
        const val QUERY_KYC_STATUS = "kyc_status"
        const val QUERY_SCOPE_TYPE = "scope_type"
        const val QUERY_CLIENT_ID = "client_id"
        const val QUERY_STATE = "state"
        /**
         * Parsed as an Int by the handler, which defaults to 12 when this is absent or not
         * numeric.
         */
        const val QUERY_SOURCE_ID = "source_id"
        const val QUERY_SIGN_FLOW = "sign_flow"

        /**
         * The same key is used both in the returned activity Intent and in the router result.
         */
        const val OPERATE_RESULT = "operate_result"

        /**
         * Request code for the inner page opened during the sign flow.
         */
        const val REQUEST_CODE = 100

        /**
         * Builds an unstarted router Request for one of this feature's paths, so the caller must
         * still start it. For example, path PATH_MAIN_PAGE with args {state=x} gives
         * ".../one/ddw_pay_authorization_home?state=x". Uri.Builder encodes the query values, and
         * their order follows the map's key order.
         */
        fun instance(path: String, args: Map<String, String>): Request {
            val uriBuilder = Uri.Builder()
                .scheme("GuaranaOneTravel")
                .authority(HOST)
                .appendPath(path)
            args.keys.forEach { key ->
                uriBuilder.appendQueryParameter(key, args[key])
            }
            return RouterFacade.build(uriBuilder.build().toString())
        }
    }

    object Api {
        const val AUTH_SCOPES = "AGREEMENT_PAY"
        /**
         * Channel passed to FinSignFlowSingleton.doSign.
         */
        const val CHANNEL_190 = 190
        const val TERMINAL_TYPE_VALUE = "SAME_APP"
    }

    object Omega {
        /**
         * Event and parameter names sent to tracking. Renaming one changes the reported data.
         */
        const val fin_authorize_manage_sw = "fin_authorize_manage_sw"
        const val fin_authorize_manage_ck = "fin_authorize_manage_ck"
        const val fin_authorize_manage_popup_sw = "fin_authorize_manage_popup_sw"
        const val fin_authorize_manage_popup_ck = "fin_authorize_manage_popup_ck"
        const val fin_authorize_manage_toast_sw = "fin_authorize_manage_toast_sw"
        const val fin_authorize_manage_retain_survey_sw = "fin_authorize_manage_retain_survey_sw"
        const val fin_authorize_manage_retain_survey_ck = "fin_authorize_manage_retain_survey_ck"
        const val fin_authorize_guide_sw = "fin_authorize_guide_sw"
        const val fin_authorize_guide_popup_sw = "fin_authorize_guide_popup_sw"
        const val fin_authorize_guide_popup_ck = "fin_authorize_guide_popup_ck"
        const val fin_authorize_guide_ck = "fin_authorize_guide_ck"
        const val fin_authorize_fail_sw = "fin_authorize_fail_sw"
        const val fin_authorize_fail_ck = "fin_authorize_fail_ck"
        const val fin_pmmethod_sign_success_sw = "fin_pmmethod_sign_success_sw"
        const val error_code = "error_code"
        const val error_msg = "error_msg"
        const val button_name = "button_name"
        const val source_id = "source_id"
        const val kyc_status = "kyc_status"
        const val list = "list"
    }
}
