/*
 * Home component group, placed under both the portrait main component and the landscape right
 * component. It builds its presenter from the context and its view from the context and the layout
 * direction.
 */
package pelretra.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.component.pelretra.PelreTraPresenter;
import com.didiglobal.driver.home.component.pelretra.PelreTraView;

import registry.AutoRegistered;

import home.component.base.HomeComponentGroup;

import annotations.ComponentAnnotation;
import annotations.ComponentParentAnnotation;

import com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent;

import com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent;

/**
 * 侧边工具栏 组件模板
 */
@AutoRegistered
@ComponentAnnotation(parent = HomeMainPortraitComponent.class)
@ComponentParentAnnotation(parent = HomeMainRightComponent.class)
public class PelreTraComponent extends HomeComponentGroup<PelreTraPresenter, PelreTraView> {

    @NonNull
    @Override
    public PelreTraPresenter createPresenter(Context context) {
        return new PelreTraPresenter(context);
    }

    @NonNull
    @Override
    public PelreTraView createView(Context context, boolean isRTL) {
        // Unlike the presenter, the view also receives the layout direction flag.
        return new PelreTraView(context, isRTL);
    }

    @Override
    public int getZIndex() {
        // A fixed z-index of 1 rather than an enum position.
        return 1;
    }

}
