package com.didi.global.fintech.membership.state

/**
 * The verify answer's status; [value] is the server's code.
 */
enum class MembershipVerifyState(val value: Int) {
    VERIFY_SUCCESS(0),
    VERIFY_FAILURE(1)
}
