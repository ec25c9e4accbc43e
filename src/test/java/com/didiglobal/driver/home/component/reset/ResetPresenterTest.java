package com.didiglobal.driver.home.component.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.flag.ResetShowEvent;
import homeroot.HomeRootComponent;
import homeroot.OpenPages;
import map.settings.Stub;

/**
 * The home map's reset button shows while the map is off the driver, and a tap resets the map's
 * location and takes the button down.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPresenterTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    public static class MapSide {
        int resets;

        @Subscribe
        public void onReset(Stub stub) {
            resets++;
        }
    }

    private final MapSide map = new MapSide();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(map);
    }

    @Test
    public void theButtonFollowsTheMapAndATapResetsIt() {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        ResetView reset = find((View) root.createView(), ResetView.class);
        assertNotNull(reset);
        assertEquals(View.GONE, reset.getVisibility());
        EventBus.getDefault().register(map);

        EventBus.getDefault().post(new ResetShowEvent(true));
        assertEquals(View.VISIBLE, reset.getVisibility());

        reset.getButton().performClick();
        assertEquals(1, map.resets);
        assertEquals(View.GONE, reset.getVisibility());

        EventBus.getDefault().post(new ResetShowEvent(true));
        EventBus.getDefault().post(new ResetShowEvent(false));
        assertEquals(View.GONE, reset.getVisibility());
        root.release();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
