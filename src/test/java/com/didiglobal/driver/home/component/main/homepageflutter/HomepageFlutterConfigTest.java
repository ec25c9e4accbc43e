package com.didiglobal.driver.home.component.main.homepageflutter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.main.HomeMainView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import homeroot.HomeRootComponent;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The registered Flutter home component: the home page's root hosts its container while the
 * Flutter home experiment is on; once the experiment turns off the home leaves, and stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageFlutterConfigTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Before
    @After
    public void resetFlag() {
        HomepageFlutterConfig.FlutterHomeHelper.setEnabledFlag(null);
    }

    private void setExperiment(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_flutter_home_v1_toggle",
                        on ? "{\"allow\":true,\"params\":{\"flutter\":1}}" : "{\"allow\":false}")
                .commit();
    }

    private int flutterContainers() {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        ViewGroup view = ((HomeMainView) root.createView()).getContainer();
        int count = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof HomePageFlutterContainerView) {
                count++;
            }
        }
        root.release();
        return count;
    }

    @Test
    public void theRootHostsTheFlutterHomeWhileItsExperimentIsOnAndNotAfter() {
        setExperiment(true);
        HomepageFlutterConfig.FlutterHomeHelper.refreshEnabledState();
        assertEquals(1, flutterContainers());

        setExperiment(false);
        HomepageFlutterConfig.FlutterHomeHelper.refreshEnabledState();
        assertEquals(0, flutterContainers());

        setExperiment(true);
        HomepageFlutterConfig.FlutterHomeHelper.refreshEnabledState();
        assertEquals(0, flutterContainers());
    }
}
