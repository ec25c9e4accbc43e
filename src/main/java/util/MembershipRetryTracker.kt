package util

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

/**
 * The retry page's clicks.
 */
object MembershipRetryTracker {

    /** [isRetry]: 1 for the retry button; [button]: the button's flag; [type]: 0 login, 1 verify. */
    @JvmStatic
    fun trackClick(isRetry: Int, button: Int, type: Int) {
        OmegaSDKAdapter.trackEvent("fin_membership_retry_ck", mapOf("is_retry" to isRetry, "button" to button, "type" to type))
    }
}
