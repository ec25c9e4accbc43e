package driver.route

import com.didichuxing.driver.app.AppEvent
import com.didichuxing.driver.app.BaseApplication
import calratro.MessageHandler
import lifecycle.ActivityStack
import registry.AutoRegistered
import routing.RouteWhitelist

@AutoRegistered
class RouteGuard : MessageHandler {
    override fun handle(routePath: String) {
        val activity = ActivityStack.getInstance().getTopActivity()
        activity?.run {
            val viewModel = BaseApplication.getAppViewModel()
            viewModel.postEvent(AppEvent.ReloadEvent())
            ActivityStack.getInstance().recreate(this)
        }
    }

    override fun canHandle(routePath: String): Boolean {
        return RouteWhitelist.instance.routes().contains(routePath)
    }
}
