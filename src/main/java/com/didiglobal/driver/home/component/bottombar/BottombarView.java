/*
 * Bottom-bar container that fills itself with its layout while being constructed.
 */
package com.didiglobal.driver.home.component.bottombar;

import android.content.Context;
import android.widget.FrameLayout;

import pay.ViewFactoryProxy;

public class BottombarView extends FrameLayout {

    public BottombarView(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Runs from the constructor, so the child views exist as soon as the view is built.
     */
    private void inflateLayout(Context context) {
        // bottombar layout resource
        ViewFactoryProxy.getInstance().createViewNoAttach(getContext(), this, 2131493176);
    }
}
