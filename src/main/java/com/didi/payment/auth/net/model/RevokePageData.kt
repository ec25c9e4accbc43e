/*
 * Revoke response that may carry a popup, a question page, both or neither.
 */
package com.didi.payment.auth.net.model

data class RevokePageData(
        val popup: RevokePopupData? = null,
        val questionPage: RevokeQuestionData? = null,
) : BaseFinAuthResponse()
