package app.message4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.main.HomeMainView;
import com.didiglobal.driver.home.component.message.MessageAreaView;
import com.didiglobal.driver.home.component.message.base.CardSlot;
import com.didiglobal.driver.home.component.message.base.MessageCardHost;
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ban.AirportMessage;
import homeroot.HomeRootComponent;

/**
 * The message area as the home page starts it: the root component, in portrait, hosts it from
 * the registry, and once the page is created its presenter hands the last airport push to the
 * card host.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAreaComponentTest {

    @Test
    public void theHomeRootHostsTheMessageAreaWhichRecoversTheAirportPush() {
        List<CardSlot> shown = new ArrayList<>();
        MessageManager.getInstance().setCardListener(new MessageCardHost() {
            @Override public int getMaxCount() { return 1; }
            @Override public void setMaxCount(int type) { }
            @Override public int getCurrentCount() { return 0; }
            @Override public void addSlot(@NonNull CardSlot slot) { shown.add(slot); }
        });
        AirportPushSender.INSTANCE.sendAirportPush(2003, "{\"msg\":\"Queue 7\"}");
        shown.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LifecycleOwner page = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry lifecycle = (LifecycleRegistry) page.getLifecycle();

        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, lifecycle, false);
        ViewGroup view = ((HomeMainView) root.createView()).getContainer();
        // The root also hosts the home page's other portrait groups.
        int areas = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            areas += view.getChildAt(i) instanceof MessageAreaView ? 1 : 0;
        }
        assertEquals(1, areas);

        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(1, shown.size());
        assertEquals("Queue 7", ((AirportMessage) shown.get(0)).getPushData().getMsg());
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        root.release();
    }
}
