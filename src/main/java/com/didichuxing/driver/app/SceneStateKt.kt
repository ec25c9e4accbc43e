/*
 * Builds SceneInfo2 objects: transition creates a new scene of the target's type chained to the
 * current one, and fromScene maps each legacy enum value to a default SceneInfo2.
 */
package com.didichuxing.driver.app

import android.os.Bundle

/**
 * Only the target's type matters; its own bundle is dropped. For example,
 * ReloadEvent.transition(SolteTixScene(), b) gives SolteTixScene(origin = that ReloadEvent, extras
 * = b).
 */
fun SceneInfo2.transition(target: SceneInfo2, bundle: Bundle?): SceneInfo2 {
    return when (target) {
        is SceneInfo2.ReloadEvent -> SceneInfo2.ReloadEvent(this, bundle)
        is SceneInfo2.BargainingOrderScene -> {
            SceneInfo2.BargainingOrderScene(this, bundle)
        }

        is SceneInfo2.SolteTixScene -> SceneInfo2.SolteTixScene(this, bundle)
        is SceneInfo2.OrderServingScene -> SceneInfo2.OrderServingScene(this, bundle)
        is SceneInfo2.PauseEvent -> SceneInfo2.PauseEvent(this, bundle)
    }
}

fun SceneInfo.Scene.fromScene(): SceneInfo2 {
    return when (this) {
        SceneInfo.Scene.HOME -> SceneInfo2.ReloadEvent()


        SceneInfo.Scene.BROAD_ORDER -> SceneInfo2.SolteTixScene()

        SceneInfo.Scene.ORDER_SERVING -> SceneInfo2.OrderServingScene()
    }
}
