package homeroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.home.component.main.landscape.left.HomeMainLeftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home page's component tree: the root gathers the registered components, and in landscape
 * hosts those whose parent annotation names it (the left pane), which leave again in portrait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeRootComponentTest {

    @Test
    public void landscapeHostsTheLeftPaneAndPortraitDropsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeRootComponent root = new HomeRootComponent();

        root.init(activity, activity.getLifecycle(), true);
        ViewGroup view = (ViewGroup) root.createView();

        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof HomeMainLeftView);

        root.setMultiWindow(false);
        assertEquals(0, view.getChildCount());
    }
}
