package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo2;
import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.AppContextHolder;
import driver.home.menu.GoOnlineAssistGuideShowEvent;
import homeroot.HomeRootComponent;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The home guide asks the registry's status source (HomeBackGuard) whether the app stands in the
 * home scene: during a trip the guide stays hidden, back home it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBackGuardTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Test
    public void theHomeGuideShowsOnlyInTheHomeScene() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = pages.open();
        LifecycleRegistry lifecycle = new LifecycleRegistry(activity);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, lifecycle, false);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        BaseApplication.getViewModel().switchScene(new SceneInfo2.OrderServingScene());
        EventBus.getDefault().post(new GoOnlineAssistGuideShowEvent());
        assertNull(decor.findViewById(R.id.guide_card_title));

        BaseApplication.getViewModel().switchScene(new SceneInfo2.ReloadEvent());
        EventBus.getDefault().post(new GoOnlineAssistGuideShowEvent());
        TextView title = decor.findViewById(R.id.guide_card_title);
        assertEquals(activity.getString(R.string.driver_home_guide_income_title), title.getText().toString());
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        root.release();
    }
}
