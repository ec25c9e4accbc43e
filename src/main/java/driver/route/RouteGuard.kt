/*
 * For a route path found in the whitelist, this handler sends a reload navigation event to the app
 * view model and recreates the top activity. Nothing happens when no activity is on top.
 */
package driver.route

import activity.ActivityManager2
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo2
import calratro.MessageHandler
import registry.AutoRegistered
import page.route.RouteWhitelist

@AutoRegistered
class RouteGuard : MessageHandler {
    override fun handle(routePath: String) {
        val activity = ActivityManager2.getInstance().getTopActivity()
        activity?.run {
            val viewModel = BaseApplication.getViewModel()
            viewModel.navigateTo(SceneInfo2.ReloadEvent())
            ActivityManager2.getInstance().recreate(this)
        }
    }

    override fun canHandle(routePath: String): Boolean {
        return RouteWhitelist.instance.routes.contains(routePath)
    }
}
