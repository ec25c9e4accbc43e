package com.didichuxing.driver.ui.scene;

import com.didichuxing.driver.sdk.mvp.BaseFragment;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;

/**
 * A page of one of the app's scenes (broadcast order, refused order, order serving), shown as a
 * fragment in the scene's host, with its presenter as in BaseFragment. The host tells it when its
 * scene is left, paused or resumed; a page does nothing then unless it overrides these.
 */
public abstract class BaseSceneFragment<P extends PresenterGroup> extends BaseFragment<P> {

    public void onExitScene() {
    }

    public void onPauseScene() {
    }

    public void onResumeScene() {
    }
}
