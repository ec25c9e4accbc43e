package com.didi.hummer.delegate;

import android.view.View;

/**
 * Stand-in for the Hummer JavaScript engine's page delegate contract (the engine is not rebuilt
 * here): prepare the page, then hand out its view.
 */
public interface IHummerDelegagte {
    void prepare();

    View getView();
}
