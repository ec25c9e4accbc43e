/*
 * Public entry point for membership login: it tracks the start, runs the login in a new
 * MembershipController, then tracks the result and forwards it to the caller.
 */
package com.didi.global.fintech.membership

import android.app.Activity
import tracking.MembershipTracker

object Membership {

    /**
     * Overwritten by the controller from the verification step's extra data.
     */
    internal var scene: Int = 1

    internal var token: String = ""

    internal var ticket: String = ""

    /**
     * @param [activity] 必须是ACTIVITY context
     * @param [listener]   - success : true 成功 false 失败
     */
    fun login(activity: Activity, listener: ((success: Boolean) -> Unit)?) {

        MembershipTracker.trackLoginStart()

        MembershipController().login(activity) { success: Boolean ->
            MembershipTracker.trackLoginEnd(
                if (!success) 1 else 0
            )
            listener?.invoke(success)

        }
    }

}
