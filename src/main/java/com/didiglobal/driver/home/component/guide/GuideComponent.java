/*
 * Registers the guide component under HomeRootComponent with z-index 0. It supplies no view of its
 * own, since createView returns null. Its behavior comes entirely from the GuidePresenter it
 * builds from the given context.
 */
package com.didiglobal.driver.home.component.guide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import registry.AutoRegistered;

import annotations.ComponentAnnotation;
import annotations.ComponentParentAnnotation;

import home.component.base.HomeComponent;

import homeroot.HomeRootComponent;

@AutoRegistered
@ComponentAnnotation(parent = HomeRootComponent.class)
@ComponentParentAnnotation(parent = HomeRootComponent.class)
public class GuideComponent extends HomeComponent<GuidePresenter, View> {

    @Override
    public int getZIndex() {
        return 0;
    }

    @Override
    public View createView(Context context, boolean attachToRoot) {
        return null;
    }

    @NonNull
    @Override
    public GuidePresenter createPresenter(Context context) {
        return new GuidePresenter(context);
    }
}
