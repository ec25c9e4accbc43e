package com.didichuxing.driver.app

/**
 * Turns one of the app's scenes into the scene the app's view model moves to: the home page
 * (reloaded), the broadcast order page or the order serving page.
 */
object SceneRouter {

    @JvmStatic
    fun of(scene: SceneInfo.Scene): SceneInfo2 = when (scene) {
        SceneInfo.Scene.HOME -> SceneInfo2.ReloadEvent()
        SceneInfo.Scene.BROAD_ORDER -> SceneInfo2.SolteTixScene()
        SceneInfo.Scene.ORDER_SERVING -> SceneInfo2.OrderServingScene()
    }
}
