/*
 * Implements the serving controller and night-mode listener contracts with every method left
 * empty, so a caller can hold a controller that attaches nothing, handles no intents and ignores
 * orientation and theme changes.
 */
package com.didiglobal.driver.main.serving.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.didichuxing.nightmode.sdk.NightModeState;
import com.didiglobal.driver.main.serving.ServingFlutterFragmentPresenter;

import nightmode.NavSkinListener;

public class NoOpServingController implements ServingViewController, NavSkinListener {
    /**
     * The context is ignored and no state is kept.
     */
    public NoOpServingController(Context context) {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void setLandscape(boolean isLandscape) {

    }

    @Override
    public void attach(View rootView, ServingFlutterFragmentPresenter fragmentPresenter) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNightModeStateChange(NightModeState nightModeState) {

    }
}
