package app.message4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.main.HomeMainView;
import com.didiglobal.driver.home.component.message.MessageAreaView;
import com.didiglobal.driver.home.component.message.card.MessageCardView;
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;
import com.didiglobal.driver.home.component.message.view.AirportMessageCard;
import com.didiglobal.driver.home.component.message.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import homeroot.HomeRootComponent;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The message area as the home page starts it: the root component, in portrait, hosts it from
 * the registry, and once the page is created its presenter hands the last airport push to the
 * home message card, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAreaComponentTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Test
    public void theHomeRootHostsTheMessageAreaWhichRecoversTheAirportPush() {
        MessageManager.getInstance().setCardListener(null);
        MessageManager.getInstance().notifyCards(); // resumes the card controllers an earlier page paused
        AirportPushSender.INSTANCE.sendAirportPush(2001, "{\"msg\":\"Queue 7\"}");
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

        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, lifecycle, false);
        ViewGroup view = ((HomeMainView) root.createView()).getContainer();
        // The root also hosts the home page's other portrait groups.
        MessageAreaView area = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            area = view.getChildAt(i) instanceof MessageAreaView ? (MessageAreaView) view.getChildAt(i) : area;
        }
        MessageCardView card = null;
        for (int i = 0; i < area.getChildCount(); i++) {
            card = area.getChildAt(i) instanceof MessageCardView ? (MessageCardView) area.getChildAt(i) : card;
        }
        assertEquals(View.GONE, card.getVisibility());

        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(View.VISIBLE, card.getVisibility());
        AirportMessageCard airport = (AirportMessageCard) ((ViewGroup) card.findViewById(R.id.msg_area_msg_card)).getChildAt(0);
        assertEquals("Queue 7", ((TextView) airport.findViewById(R.id.title)).getText().toString());
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        root.release();
    }
}
