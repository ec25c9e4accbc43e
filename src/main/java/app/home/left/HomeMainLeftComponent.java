/*
 * Auto-registered home component placed under HomeRootComponent. It builds a HomeMainLeftPresenter
 * and a HomeMainLeftView from a Context, and createView ignores isFullScreenWindow.
 */
package app.home.left;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.component.main.HomeMainComponentsZIndex;
import com.didiglobal.driver.home.component.main.landscape.left.HomeMainLeftPresenter;
import com.didiglobal.driver.home.component.main.landscape.left.HomeMainLeftView;

import home.component.base.HomeComponentGroup;

import registry.AutoRegistered;

import annotations.ComponentParentAnnotation;

import homeroot.HomeRootComponent;

@AutoRegistered
@ComponentParentAnnotation(parent = HomeRootComponent.class)
public class HomeMainLeftComponent extends HomeComponentGroup<HomeMainLeftPresenter, HomeMainLeftView> {

    @Override
    @NonNull
    public HomeMainLeftPresenter createPresenter(Context context) {
        return new HomeMainLeftPresenter(context);
    }

    @Override
    public HomeMainLeftView createView(Context context, boolean isFullScreenWindow) {
        return new HomeMainLeftView(context);
    }

    /**
     * The z-index is the ordinal of HomePageNativeCompZIndex, so reordering that enum changes this
     * component's stacking.
     */
    @Override
    public int getZIndex() {
        return HomeMainComponentsZIndex.HomePageNativeCompZIndex.ordinal();
    }
}
