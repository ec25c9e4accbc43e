package com.didi.hummer.render.style;

import android.content.Context;

import com.facebook.yoga.android.YogaLayout;

/**
 * Stand-in for the Hummer JavaScript engine's root view (the engine is not rebuilt here): an empty
 * flexbox container that no script fills.
 */
public class HummerLayout extends YogaLayout {
    public HummerLayout(Context context) {
        super(context);
    }
}
