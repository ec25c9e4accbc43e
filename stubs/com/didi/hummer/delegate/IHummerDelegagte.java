package com.didi.hummer.delegate;

import android.view.View;

/**
 * Stand-in for the Hummer JavaScript engine's page delegate contract (the engine is not rebuilt
 * here): prepare the page, then hand out its view.
 */
public interface IHummerDelegagte {
    void prepare();

    View getView();

    /**
     * Hands the back key to the page's script; this stand-in runs no script, so nothing takes it.
     */
    default void onBackPressed() {
    }
}
