/*
 * Maps a passenger to its order id, or to an empty string when the id is null.
 */
package com.didi.gsui.orderflow.tripendv2.view

import app.feedback2.UserInfo2

internal object CarpoolStarEvaluationControllerCarpoolOrderIdsClosure : (UserInfo2) -> CharSequence {
    override fun invoke(it: UserInfo2): CharSequence {
        return it.oid ?: ""
    }
}
