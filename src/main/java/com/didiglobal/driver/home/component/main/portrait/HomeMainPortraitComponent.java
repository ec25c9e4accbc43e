/*
 * Registers the portrait home main component under the home root component and builds its
 * presenter and drawer view, passing the portrait flag on to the view. getZIndex returns 0, while
 * getLevel returns the ordinal of the native component entry.
 */
package com.didiglobal.driver.home.component.main.portrait;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.component.main.HomeMainComponentsZIndex;

import home.component.base.HomeComponentGroup;

import annotations.ComponentAnnotation;

import registry.AutoRegistered;

import homeroot.HomeRootComponent;

@ComponentAnnotation(parent = HomeRootComponent.class)
@AutoRegistered
public class HomeMainPortraitComponent extends HomeComponentGroup<HomeMainPortraitPresenter, HomeMainPortraitView> {

    @NonNull
    @Override
    public HomeMainPortraitPresenter createPresenter(Context context) {
        return new HomeMainPortraitPresenter(context);
    }

    @NonNull
    @Override
    public HomeMainPortraitView createView(Context context, boolean isPortrait) {
        return new HomeMainPortraitView(context, isPortrait);
    }

    /**
     * Ordinal of the enum constant, so the value shifts if the constants in
     * HomeMainComponentsZIndex are reordered.
     */
    public int getLevel() {
        // 这里使用自定义的zIndex,请注意好level的设置
        return HomeMainComponentsZIndex.HomePageNativeCompZIndex.ordinal();
    }

    /**
     * Fixed at 0 for this component, unlike the landscape right component, which returns the enum
     * ordinal.
     */
    @Override
    public int getZIndex() {
        return 0;
    }
}
