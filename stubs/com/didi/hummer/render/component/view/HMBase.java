package com.didi.hummer.render.component.view;

import android.content.Context;
import android.view.View;

import app.jsbridge.JsEngine;
import hummer.factory.HummerContext;

/**
 * Stand-in for the Hummer engine's base of a script-made view (the engine itself is not rebuilt):
 * it creates the component's view in the page's context and keeps it; a style the component does
 * not take is not applied.
 */
public abstract class HMBase<T extends View> {
    private final T view;

    public HMBase(HummerContext context, JsEngine jsEngine, String viewId) {
        view = createViewInstance(context);
    }

    protected abstract T createViewInstance(Context context);

    public T getView() {
        return view;
    }

    public boolean setStyle(String name, Object value) {
        return false;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
