package scenewatch

import app.core.log.DriverLogger
import com.didichuxing.driver.app.SceneInfo2
import map.settings.AppHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Watches the home page's scene switches (the AppHolder events the home page posts) while the home
 * page is up, and logs each switch with the scene it left.
 */
object SceneWatcher {

    private var current: SceneInfo2? = null

    fun register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
        current = null
    }

    @Subscribe
    fun onSceneChanged(event: AppHolder) {
        val previous = current
        current = event.app
        DriverLogger.getInstance().logWithDefaultTag(
            "SceneWatcher scene " + previous?.sceneName + " -> " + event.app?.sceneName
        )
    }
}
