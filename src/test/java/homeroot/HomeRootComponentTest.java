package homeroot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.main.HomeMainView;
import com.didiglobal.driver.home.component.main.landscape.left.HomeMainLeftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.Rule;

/**
 * The home page's component tree: the root gathers the registered components, and in landscape
 * hosts those whose parent annotation names it (the left pane), which leave again in portrait.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRootComponentTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Test
    public void landscapeHostsTheLeftPaneAndPortraitDropsIt() {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();

        root.init(activity, activity.getLifecycle(), true);
        HomeMainView view = (HomeMainView) root.createView();

        boolean hosted = false;
        for (int i = 0; i < view.getContainer().getChildCount(); i++) {
            hosted |= view.getContainer().getChildAt(i) instanceof HomeMainLeftView;
        }
        assertTrue(hosted);

        root.setMultiWindow(false);
        for (int i = 0; i < view.getContainer().getChildCount(); i++) {
            assertFalse(view.getContainer().getChildAt(i) instanceof HomeMainLeftView);
        }
    }
}
