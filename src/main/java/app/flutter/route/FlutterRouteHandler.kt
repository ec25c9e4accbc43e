/*
 * Handles Flutter routing: an error is saved to shared preferences as a crumb holding the path and
 * "true" or "false" for app foreground, and a route goes to the first loaded MessageHandler whose
 * canHandle accepts it.
 */
package app.flutter.route

import app.flutter.router.FlutterRouter
import app.services.ServiceLocator
import app.tracking2.SharedPrefs
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.flutter.FWhiteErrorObject
import driver.support.ActivityStateChecker
import calratro.MessageHandler

open class FlutterRouteHandler : FlutterRouter {

    override fun sendRouteError(routePath: String) {
        val errorCrumb = FWhiteErrorObject().apply {
            message = ActivityStateChecker.isAppForeground(DriverApplication.getInstance()).toString()
            items.add(routePath)
        }
        SharedPrefs.putParcelable("id_business_flutter", "key_business_flutter", errorCrumb)
    }

    override fun dispatchRoute(routePath: String) {
        val handlers = ServiceLocator.load(MessageHandler::class.java)
        // With no handlers loaded, or none accepting the path, the route is dropped silently.
        val messageHandler = handlers?.find { it.canHandle(routePath) }?:return
        messageHandler.handle(routePath)
    }

    //ignore
    override fun onRouteChanged(from: String?, to: String?) {
    }
}
