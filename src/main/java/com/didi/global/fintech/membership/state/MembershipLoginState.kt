package com.didi.global.fintech.membership.state

/**
 * The login answer's status; the server's code is the ordinal.
 */
enum class MembershipLoginState {
    LOGIN_SUCCESS,
    LOGIN_INTERCEPT,
    VERIFY_REQUIRED
}
