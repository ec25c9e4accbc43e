/*
 * Registers through DRouter as the LoginNavigator service and sends each login request to the
 * driver session's login screen.
 */
package com.didi.payment.base.provider

import android.content.Context
import com.didi.drouter.annotation.Service
import host.api.LoginNavigator
import session.DriverSession

@Service(function = [LoginNavigator::class])
class JumpLoginProvider : LoginNavigator
{
    override fun jumpLogin(context: Context)
    {
        DriverSession.getInstance().openLogin(context)
    }
}
