package app.home.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.earningnotice.flutterFragment.EarningNoticeFlutterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.router.RouterFacade;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import models.ItemModel;
import push.message2.EarningNoticePageEvent;
import push.message2.PushMessage;

/**
 * The home page's earning notice card: the home page's component tree hosts it; asked to show, it
 * adds its Flutter card to the home page, which hears the pushed notices; the card goes when the
 * page pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningNoticeCardsComponentTest {

    public static class PageRecorder {
        final List<Boolean> pushed = new ArrayList<>();

        @Subscribe
        public void onPage(EarningNoticePageEvent event) {
            pushed.add(event.getPushed());
        }
    }

    private Object oldBus;

    private static Object swapDefaultBus(Object bus) throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, bus);
        return old;
    }

    @Before
    public void setUp() throws Exception {
        // Home presenters that earlier tests' pages left registered hear the default bus too.
        oldBus = swapDefaultBus(null);
    }

    @After
    public void tearDown() throws Exception {
        swapDefaultBus(oldBus);
    }

    @Test
    public void theHomePageShowsTheCardWhichHearsPushedNoticesUntilItPauses() {
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create().start().resume();
        FragmentActivity activity = controller.get();
        Result[] result = new Result[1];
        RouterFacade.build("/main/homepage").start(activity, r -> result[0] = r);
        Fragment home = result[0].getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home, "/main/homePage").commitNow();
        PageRecorder recorder = new PageRecorder();
        EventBus.getDefault().register(recorder);

        EventBus.getDefault().post(new ItemModel());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment card = home.getChildFragmentManager().findFragmentByTag("home_income_card_flutter_fragment");
        assertNotNull(card);
        assertEquals(List.of(true), recorder.pushed);

        List<Object> notices = new ArrayList<>();
        new BasicMessageChannel<Object>(((EarningNoticeFlutterFragment) card).getFlutterEngine().getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.EarningNoticeController.showCard", new StandardMessageCodec())
                .setMessageHandler((message, reply) -> notices.add(((Map<?, ?>) message).get("pushMsg")));
        EventBus.getDefault().post(new PushMessage("income +12"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("income +12"), notices);

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getChildFragmentManager().findFragmentByTag("home_income_card_flutter_fragment"));
        assertEquals(List.of(true, false), recorder.pushed);
        EventBus.getDefault().unregister(recorder);
        controller.stop().destroy();
    }
}
