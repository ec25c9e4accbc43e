package com.didi.global.fintech.membership.state

/**
 * The step a retry page is shown for: login, verification, or a failed request; [value] travels in
 * the page's intent.
 */
enum class MembershipState(val value: Int) {
    LOGIN(0),
    VERIFY(1),
    ERROR(2)
}
