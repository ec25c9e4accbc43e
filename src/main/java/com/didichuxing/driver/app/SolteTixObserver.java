/*
 * Links a lifecycle listener to the scene LiveData of the shared view model. Each posted
 * SceneInfo2 becomes onReady for a reload event and onCancel for a pause event, delivered while
 * the owner is active.
 */
package com.didichuxing.driver.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.proxy.LifecycleListenerRegistry;
import registry.AutoRegistered;

/**
 * 补充监听生命周期
 */
@AutoRegistered
public class SolteTixObserver implements LifecycleListenerRegistry {

    @Override
    public void bind(@NonNull LifecycleOwner owner, @NonNull LifecycleListener callback) {
        BaseApplication.getViewModel().getSceneLiveData().observe(owner, sceneInfo2 -> {
            dispatchEvent(callback, sceneInfo2);
        });
    }

    /**
     * Any other SceneInfo2 type, and null, are ignored.
     */
    private static void dispatchEvent(LifecycleListener callback, SceneInfo2 sceneInfo2) {
        if (sceneInfo2 instanceof SceneInfo2.ReloadEvent) {
            callback.onReady();
        } else if (sceneInfo2 instanceof SceneInfo2.PauseEvent) {
            callback.onCancel();
        }
    }

}
