/*
 * Turns a UserInfo2 into its oid, with a null oid becoming an empty string.
 */
package com.didi.gsui.orderflow.tripendv2.viewmodel

import app.feedback2.UserInfo2

internal object TripEndViewModelFetchCommentTagOidsClosure : (UserInfo2) -> CharSequence {
    override fun invoke(it: UserInfo2): CharSequence {
        return it.oid ?: ""
    }
}
