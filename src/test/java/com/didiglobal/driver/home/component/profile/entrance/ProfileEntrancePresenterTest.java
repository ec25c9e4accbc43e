package com.didiglobal.driver.home.component.profile.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.StringListBuilder;
import com.didiglobal.biz_flutter.profile.ProfileFlutterActivity;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.home.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fcm.RedDotRefreshEvent;
import homeroot.HomeRootComponent;
import homeroot.OpenPages;
import melbeza.DriverPreferences;
import profile.route.ProfileRoute;

/**
 * The home page's profile entrance: its red dot shows once the profile has news and a red dot
 * refresh is posted, and a tap opens the profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEntrancePresenterTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Test
    public void theEntranceShowsWaitingMessagesAndOpensTheProfilePage() {
        Nacho.builder(RuntimeEnvironment.getApplication()).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new ProfileRoute());
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        ProfileEntranceView entrance = find((View) root.createView(), ProfileEntranceView.class);
        assertNotNull(entrance);
        View dot = entrance.findViewById(R.id.profile_entrance_red_dot);
        assertEquals(View.GONE, dot.getVisibility());

        String flag = "flutter.Native_Entrance_RedDot_" + DriverPreferences.getInstance2().getDriverId();
        ImConfigPreferences.getInstance().putBoolean(flag, true); // the profile page's own red dot
        EventBus.getDefault().post(new RedDotRefreshEvent());
        assertEquals(View.VISIBLE, dot.getVisibility());

        entrance.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileFlutterActivity.class.getName(), intent.getComponent().getClassName());
        ImConfigPreferences.getInstance().putBoolean(flag, false);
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
