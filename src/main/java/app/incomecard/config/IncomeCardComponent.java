/*
 * A home-screen card component that HomeComponentGroup mounts under HomeMainRightComponent when
 * refreshed with visible true, and under HomeMainPortraitComponent when refreshed with false, as
 * read from its two annotations. It takes part only while the Flutter homepage is unavailable, and
 * on attach it builds an IncomeCardPresenter and an IncomeCardView.
 */
package app.incomecard.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.base.HomeComponentZIndex;
import com.didiglobal.driver.home.component.incomecard.IncomeCardPresenter;
import com.didiglobal.driver.home.component.incomecard.IncomeCardView;
import com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig;
import com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent;
import com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent;

import home.component.base.HomeComponent;

import registry.AutoRegistered;
import annotations.ComponentAnnotation;
import annotations.ComponentParentAnnotation;

@AutoRegistered
@ComponentAnnotation(parent = HomeMainPortraitComponent.class)
@ComponentParentAnnotation(parent = HomeMainRightComponent.class)
public class IncomeCardComponent extends HomeComponent<IncomeCardPresenter, IncomeCardView> {
    @Override
    public boolean isAvailable() {
        // Returning false here makes HomeComponentGroup.refreshChildren skip this component
        // entirely.
        return !HomepageFlutterConfig.isFlutterHomeAvailable();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_poi_stable_container;
    }

    @Override
    public int getZIndex() {
        // Uses the ordinal of its enum constant, so its order among sibling components follows the
        // declaration order in HomeComponentZIndex.
        return HomeComponentZIndex.IncomeCardComponentZIndex.ordinal();
    }

    @NonNull
    @Override
    public IncomeCardPresenter createPresenter(Context context) {
        return new IncomeCardPresenter(context);
    }

    @NonNull
    @Override
    public IncomeCardView createView(Context context, boolean visible) {
        return new IncomeCardView(context, visible);
    }
}
