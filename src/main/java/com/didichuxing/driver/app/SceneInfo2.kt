package com.didichuxing.driver.app

import android.os.Bundle

/**
 * Sealed so transition's when covers every subclass without an else branch.
 */
sealed class SceneInfo2(val bundle: Bundle?, val sceneName: String) {

    open class ReloadEvent(
        private var origin: SceneInfo2? = null,
        private val extras: Bundle? = null
    ) : SceneInfo2(extras, "HomePageActivity")


    open class BargainingOrderScene(
        private var origin: SceneInfo2? = ReloadEvent(),
        private val extras: Bundle? = null
    ) : SceneInfo2(extras, "bargaining_order")

    open class SolteTixScene(
        private var origin: SceneInfo2? = ReloadEvent(),
        private val extras: Bundle? = null
    ) : SceneInfo2(extras, "SolteTixActivity")

    /**
     * Defaults its origin to a SolteTixScene, whose own origin defaults to ReloadEvent.
     */
    open class OrderServingScene(
        private var origin: SceneInfo2? = SolteTixScene(),
        private val extras: Bundle? = null
    ) : SceneInfo2(extras, "OrderServingActivity")

    /**
     * A pause of the current scene, reached from the home scene unless another origin is given.
     */
    open class PauseEvent(
        private var origin: SceneInfo2? = ReloadEvent(),
        private val extras: Bundle? = null
    ) : SceneInfo2(extras, "PauseEvent")

    companion object {

    }
}
