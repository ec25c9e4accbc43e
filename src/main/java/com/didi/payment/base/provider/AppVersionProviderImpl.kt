package com.didi.payment.base.provider

import com.didi.drouter.annotation.Service
import host.api.AppVersionProvider
import session.DriverSession

/**
 * Exposed through DRouter as AppVersionProvider: the wallet's pages ask it for the app's version
 * name, which the driver session reads from the package.
 */
@Service(function = [AppVersionProvider::class])
class AppVersionProviderImpl : AppVersionProvider
{
    override fun getAppVersion(): String?
    {
        return DriverSession.getInstance().appVersion
    }
}
