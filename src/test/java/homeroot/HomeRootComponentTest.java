package homeroot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.home.component.main.landscape.left.HomeMainLeftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page's component tree: the root gathers the registered components, and in landscape
 * hosts those whose parent annotation names it (the left pane), which leave again in portrait.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRootComponentTest {

    @Test
    public void landscapeHostsTheLeftPaneAndPortraitDropsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeRootComponent root = new HomeRootComponent();

        root.init(activity, activity.getLifecycle(), true);
        ViewGroup view = (ViewGroup) root.createView();

        boolean hosted = false;
        for (int i = 0; i < view.getChildCount(); i++) {
            hosted |= view.getChildAt(i) instanceof HomeMainLeftView;
        }
        assertTrue(hosted);

        root.setMultiWindow(false);
        for (int i = 0; i < view.getChildCount(); i++) {
            assertFalse(view.getChildAt(i) instanceof HomeMainLeftView);
        }
    }
}
