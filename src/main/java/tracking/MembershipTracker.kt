package tracking

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

/**
 * The membership login's events: its start and end, each request's answer and the retry pages
 * shown.
 */
object MembershipTracker {

    @JvmStatic
    fun trackLoginStart() {
        OmegaSDKAdapter.trackEvent("fin_membership_login_st")
    }

    /** [result]: 0 when the login passed, 1 when it did not. */
    @JvmStatic
    fun trackLoginEnd(result: Int) {
        OmegaSDKAdapter.trackEvent("fin_membership_login_ed", mapOf("result" to result))
    }

    @JvmStatic
    fun trackLoginResult(state: String, message: String) {
        OmegaSDKAdapter.trackEvent("fin_membership_login_rs", mapOf("state" to state, "msg" to message))
    }

    @JvmStatic
    fun trackVerifyResult(state: String, message: String) {
        OmegaSDKAdapter.trackEvent("fin_membership_verify_rs", mapOf("state" to state, "msg" to message))
    }

    /** [pageType]: 0 intercept page, 1 failure page; [stage]: 0 login, 1 verify. */
    @JvmStatic
    fun trackRetryPage(pageType: Int, stage: Int) {
        OmegaSDKAdapter.trackEvent("fin_membership_retry_sw", mapOf("page_type" to pageType, "stage" to stage))
    }
}
