package com.didiglobal.driver.home.component.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.guide.GuideController;
import com.didiglobal.driver.guide.GuideStep;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tracking2.SharedPrefs;
import appcontext.AppContextHolder;
import driver.home.menu.HomeGuideCloseEvent;
import driver.home.menu.MenuItemState;
import guide.IncomeCardGuide;
import guide.ToolsGuide;
import guide.TripSettingsGuide;
import homeroot.HomeRootComponent;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The home guide: the root component hosts it from the registry, and its steps show one after
 * another over the page, each card going on with its button or a tap on the mask.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideComponentTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Test
    public void theHomeRootHostsTheGuideWhichFollowsTheTripCenterAndSavesItsClose() {
        FragmentActivity activity = pages.open();
        LifecycleOwner page = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry lifecycle = (LifecycleRegistry) page.getLifecycle();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, lifecycle, false);
        assertTrue(HomeRootComponent.components.get(GuideComponent.class).getPresenter() instanceof GuidePresenter);

        MenuItemState state = new MenuItemState();
        state.setEnabled(true);
        EventBus.getDefault().post(state);
        assertTrue(GuidePresenter.getTripCenterShown());

        assertFalse(SharedPrefs.getBoolean("app_visit_info", "home_guide_shown", false));
        EventBus.getDefault().post(new HomeGuideCloseEvent());
        assertTrue(SharedPrefs.getBoolean("app_visit_info", "home_guide_shown", false));

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        root.release();
        assertFalse(GuidePresenter.getTripCenterShown());
    }

    @Test
    public void theStepsShowInTurnAndTheLastCompletesTheGuide() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = pages.open();
        GuideController controller = new GuideController(activity);
        GuideStep[] steps = {new IncomeCardGuide(), new ToolsGuide(), new TripSettingsGuide()};
        for (GuideStep step : steps) {
            controller.addGuide(step.getGuideBuilder(), step.getGuideComponent());
        }
        boolean[] completed = {false};
        controller.setCompleteListener(() -> {
            completed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        controller.show();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertEquals(activity.getString(R.string.driver_home_guide_income_title), title(decor));

        decor.findViewById(R.id.guide_card_btn_next).performClick();
        TextView tools = decor.findViewById(R.id.guide_card_title);
        assertEquals(activity.getString(R.string.driver_home_guide_tools_title), tools.getText().toString());

        // A tap on the mask outside the card goes on too.
        View layer = (View) tools.getParent().getParent();
        long now = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertEquals(activity.getString(R.string.driver_home_guide_trip_settings_title), title(decor));
        // With no trip center entry the last card's button reads "got it".
        TextView next = decor.findViewById(R.id.guide_card_btn_next);
        assertEquals(activity.getString(R.string.driver_home_guide_got_it), next.getText().toString());
        assertFalse(completed[0]);

        next.performClick();
        assertTrue(completed[0]);
        assertFalse(controller.isShown());
        assertEquals(null, decor.findViewById(R.id.guide_card_title));
    }

    private static String title(ViewGroup decor) {
        return ((TextView) decor.findViewById(R.id.guide_card_title)).getText().toString();
    }
}
