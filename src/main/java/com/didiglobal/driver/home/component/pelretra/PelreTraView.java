/*
 * Full-width, wrap-height FrameLayout that acts as its own child container and sits at the bottom
 * of its parent. Its layout params follow the orientation flag: FrameLayout params when portrait,
 * LinearLayout params otherwise, both with bottom gravity.
 */
package com.didiglobal.driver.home.component.pelretra;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import home.component.base.Context2;

import app.orientation.VisibilityListener;

public class PelreTraView extends FrameLayout implements Context2, VisibilityListener {

    public PelreTraView(Context context, boolean isPortrait) {
        super(context);
        updateLayoutParams(isPortrait);
    }

    private void updateLayoutParams(boolean isPortrait) {
        // A new params object is built on each call, so margins or other settings on the previous
        // params are replaced.
        if (isPortrait) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            setLayoutParams(lp);
        }
    }

    @Override
    public ViewGroup getContainer() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean portrait) {
        // Reapplies the layout params, choosing the params type from the flag passed in.
        updateLayoutParams(portrait);
    }
}
