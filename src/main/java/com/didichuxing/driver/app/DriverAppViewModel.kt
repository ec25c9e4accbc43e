/*
 * Keeps the current scene in a LiveData that starts as a ReloadEvent and changes only through
 * navigateTo, which switchScene forwards to. Only SolteTixScene targets can be blocked by the
 * interceptor; a blocked request is logged and leaves the value unchanged. Otherwise the current
 * scene's transition builds the next scene. After onCleared resets the value and drops the
 * interceptor, no request is blocked.
 */
package com.didichuxing.driver.app

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.log.DriverLogger

/**
 * @Description: Activity状态管理类
 */
class DriverAppViewModel(app: Application) : AndroidViewModel(app) {
    private val application: Application = app


    private val _sceneLiveData: MutableLiveData<SceneInfo2> =
        MutableLiveData(SceneInfo2.ReloadEvent())
    val sceneLiveData: LiveData<SceneInfo2> get() = _sceneLiveData

    private var interruptSwitch: SolteTixInterceptor? = SolteTixInterceptor()

    /**
     * Falls back to a new ReloadEvent if the LiveData holds null, so callers never get null.
     */
    val currentScene: SceneInfo2
        get() = _sceneLiveData.value ?: SceneInfo2.ReloadEvent()

    private fun shouldInterrupt(scene: SceneInfo2, bundle: Bundle?): Boolean {
        if (scene is SceneInfo2.SolteTixScene) {
            // Only SolteTixScene targets are checked; a null bundle is replaced by an empty one
            // before asking the interceptor.
            return interruptSwitch?.shouldInterrupt(bundle ?: Bundle()) == true
        }
        return false
    }

    fun navigateTo(targetScene: SceneInfo2, bundle: Bundle? = null) {
        val current: SceneInfo2 = currentScene
        if (shouldInterrupt(targetScene, bundle)) {
            DriverLogger.getInstance().logWithDefaultTag("DriverAppViewModel interrupt switch ${targetScene.sceneName} base on ${current.sceneName}")
            return
        }
        DriverLogger.getInstance().logWithDefaultTag("DriverAppViewModel ${current.sceneName} => ${targetScene.sceneName}")
        // Assigning value uses LiveData.setValue, so this must run on the main thread; observers
        // then receive the new scene.
        _sceneLiveData.value = current.transition(targetScene, bundle)
    }

    override fun onCleared() {
        super.onCleared()
        _sceneLiveData.value = SceneInfo2.ReloadEvent()
        interruptSwitch = null
        DriverLogger.getInstance().logWithDefaultTag("DriverAppViewModel onCleared")
    }

    /**
     * Lets Java callers omit the bundle.
     */
    @JvmOverloads
    fun switchScene(targetScene: SceneInfo2, bundle: Bundle? = null) {
        navigateTo(targetScene, bundle)
    }
}
