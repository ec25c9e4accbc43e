package com.didichuxing.driver.app;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.proxy.LifecycleListenerRegistry;
import app.proxy.LifecycleListenerRegistryProxy;

/**
 * The registry's lifecycle listener registry (SolteTixObserver, through its facade) tells a bound
 * page of the app's scene changes while the page lives: the home scene as ready, a pause as
 * cancel, other scenes not at all.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixObserverTest {

    @Test
    public void aBoundPageHearsTheHomeSceneAndThePauseWhileItLives() {
        LifecycleOwner page = new LifecycleOwner() {
            private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            {
                lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        DriverAppViewModel scenes = BaseApplication.getViewModel();
        scenes.switchScene(new SceneInfo2.OrderServingScene());
        List<String> heard = new ArrayList<>();
        LifecycleListenerRegistryProxy.getInstance().bind(page, new LifecycleListenerRegistry.LifecycleListener() {
            @Override
            public void onReady() {
                heard.add("ready");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        });

        scenes.switchScene(new SceneInfo2.PauseEvent());
        scenes.switchScene(new SceneInfo2.ReloadEvent());
        scenes.switchScene(new SceneInfo2.OrderServingScene());
        ((LifecycleRegistry) page.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        scenes.switchScene(new SceneInfo2.ReloadEvent());

        assertEquals(List.of("cancel", "ready"), heard);
    }
}
