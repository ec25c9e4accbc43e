/*
 * Home screen component for daily income, placed under both the portrait main component and the
 * landscape right component. It pairs a presenter and a view that are created from the context. It
 * is offered only while the Flutter homepage config is disabled.
 */
package dailyincome.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.base.HomeComponentZIndex;
import com.didiglobal.driver.home.component.dailyincome.DailyIncomePresenter;
import com.didiglobal.driver.home.component.dailyincome.DailyIncomeView;
import com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig;
import com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent;
import com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent;

import registry.AutoRegistered;

import home.component.base.HomeComponent;

import annotations.ComponentAnnotation;
import annotations.ComponentParentAnnotation;

/**
 * 每日收入
 */
@AutoRegistered
@ComponentAnnotation(parent = HomeMainPortraitComponent.class)
@ComponentParentAnnotation(parent = HomeMainRightComponent.class)
public class DailyIncomeComponent extends HomeComponent<DailyIncomePresenter, DailyIncomeView> {

    @Override
    public boolean isAvailable() {
        return !HomepageFlutterConfig.isEnabled();
    }

    @Override
    public int getLayoutRes() {
        return 2131493167;
    }

    @Override
    public int getZIndex() {
        // The z-index is the enum constant's position, so reordering HomeComponentZIndex changes
        // how this component stacks.
        return HomeComponentZIndex.DailyIncomeComponentZIndex.ordinal();
    }

    @NonNull
    @Override
    public DailyIncomePresenter createPresenter(Context context) {
        return new DailyIncomePresenter(context);
    }

    @NonNull
    @Override
    public DailyIncomeView createView(Context context, boolean rtl) {
        return new DailyIncomeView(context);
    }

}
