/*
 * Registers the right-hand landscape component under the home root component and links it to its
 * presenter and drawer view. The framework calls createPresenter and createView to build the pair,
 * and getZIndex sets where the component stacks among the home page's native components.
 */
package com.didiglobal.driver.home.component.main.landscape.right;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.component.main.HomeMainComponentsZIndex;

import home.component.base.HomeComponentGroup;

import annotations.ComponentParentAnnotation;

import registry.AutoRegistered;

import homeroot.HomeRootComponent;

@AutoRegistered
@ComponentParentAnnotation(parent = HomeRootComponent.class)
public class HomeMainRightComponent extends HomeComponentGroup<HomeMainRightPresenter, HomeMainRightView> {

    @Override
    @NonNull
    public HomeMainRightPresenter createPresenter(Context context) {
        return new HomeMainRightPresenter(context);
    }

    @Override
    public HomeMainRightView createView(Context context,boolean landscape) {
        return new HomeMainRightView(context,landscape);
    }

    /**
     * The value is the enum constant's ordinal, so reordering the constants in
     * HomeMainComponentsZIndex changes the stacking value returned here.
     */
    @Override
    public int getZIndex() {
        // 这里使用自定义的zIndex,请注意好level的设置
        return HomeMainComponentsZIndex.HomePageNativeCompZIndex.ordinal();
    }
}
