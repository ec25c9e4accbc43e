/*
 * Full-size FrameLayout that serves as the left-hand landscape container. Child components go
 * straight into it, because getContainer returns the view itself.
 */
package com.didiglobal.driver.home.component.main.landscape.left;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import home.component.base.Context2;

public class HomeMainLeftView extends FrameLayout implements Context2 {

    public HomeMainLeftView(@NonNull Context context) {
        super(context);
        // Matching the parent in both directions makes the container fill whatever space its
        // parent gives it.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ViewGroup getContainer() {
        return this;
    }
}
