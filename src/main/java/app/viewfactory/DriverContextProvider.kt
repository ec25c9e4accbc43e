/*
 * Provides DriverApplication's application context, which is not bound to any activity.
 */
package app.viewfactory

import android.content.Context
import registry.AutoRegistered
import com.didichuxing.driver.sdk.DriverApplication

@AutoRegistered
class DriverContextProvider : app.context2.ContextProvider {

    override fun getContext(): Context {
        return DriverApplication.getInstance().applicationContext
    }

}
