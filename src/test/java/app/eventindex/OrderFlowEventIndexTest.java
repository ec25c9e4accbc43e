package app.eventindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didi.gsui.orderflow2.common.comp.statusbar.StatusBarPresenter;
import com.didi.gsui.orderflow2.common.comp.statusbar.StatusBarViewFactory;
import com.didichuxing.driver.sdk.mvp.BaseFragment;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.init.EventBusInit;
import app.services.ServiceLocator;
import app.tracking2.ShadowMMKV;
import nav.NavHandleVisibleEvent;
import pay.EventBusIndexProvider;

/**
 * The registry's order flow index goes into the default bus that the start's EventBus job
 * installs; the serving page's status bar, hosted as the serving controllers host it, hears the
 * navigation's handle events through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OrderFlowEventIndexTest {

    private Object oldBus;

    public static class Page extends BaseFragment<PresenterGroup> {
        StatusBarViewFactory bar;

        @Override
        protected PresenterGroup createPresenter() {
            return new PresenterGroup(getActivity(), null);
        }

        @Override
        protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle state) {
            bar = new StatusBarViewFactory();
            bar.init(getActivity(), null, null);
            mPresenter.addChildPresenter(bar.getPresenter());
            return bar.getView().getView();
        }
    }

    private static Object swap(Class<?> holder, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    @Before
    public void setUp() throws Exception {
        // The job installs the default bus once per process; earlier tests may have made it.
        oldBus = swap(EventBus.class, "defaultInstance", null);
        swap(EventBusInit.class, "initialized", false);
        // The pull guide's pulse never ends; this driver has seen it.
        ImConfigPreferences.getInstance().incrementCount("gd_serving_v2_status_bar_pull_drag_guide");
    }

    @After
    public void tearDown() throws Exception {
        swap(EventBus.class, "defaultInstance", oldBus);
    }

    @Test
    public void theStatusBarHearsTheHandleEventsThroughTheIndex() {
        boolean indexed = false;
        for (EventBusIndexProvider provider : ServiceLocator.load(EventBusIndexProvider.class)) {
            indexed |= provider.getSubscriberIndex().getSubscriberInfo(StatusBarPresenter.class) != null;
        }
        assertTrue(indexed);
        EventBusInit.init();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View handle = page.bar.getView().getView().findViewById(com.didiglobal.R.id.sb_handle);

        EventBus.getDefault().post(new NavHandleVisibleEvent(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, handle.getVisibility());
        EventBus.getDefault().post(new NavHandleVisibleEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, handle.getVisibility());
    }
}
