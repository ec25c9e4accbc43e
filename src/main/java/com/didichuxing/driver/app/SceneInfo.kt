package com.didichuxing.driver.app

class SceneInfo {
    /**
     * sceneName matches the names SceneInfo2 subclasses pass up, e.g. BROAD_ORDER and
     * SolteTixScene.
     */
    enum class Scene(val sceneName: String) {
        HOME("HomePageActivity"),
        BROAD_ORDER("SolteTixActivity"),
        ORDER_SERVING("OrderServingActivity");
    }

    var scene: Scene = Scene.HOME

}
