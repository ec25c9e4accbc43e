package app.home.safetools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.R;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.bubble.SafeBubbleView;
import com.didiglobal.driver.comp.velvebex.bubble.viewv2.SafeBubbleViewV2;
import com.didiglobal.driver.home.component.pelretra.PelreTraView;
import com.didiglobal.driver.home.component.safetoolskit.SFHomePresenter;
import com.didiglobal.driver.home.component.safetoolskit.SFHomeView;
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;
import com.didiglobal.driver.home.setting.settingDrawer.SettingInfoHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ban.TimedMessage;
import app.omega.OnlineStatusManager;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;
import driver.home.menu.IndexSettingEvent;
import push.message.PushMessage;
import driver.home.menu.MessageHallEnterEvent;
import driver.home.menu.MotionEventHolder;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;

import homeroot.HomeRootComponent;
import textutil.OptionalText;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The home page's safety bubble as the home root makes it: the portrait group hosts the side tools,
 * whose left column hosts the safety tools' view; a push id that the bus carries has the bubble's
 * presenter fetch the detail (local server), and the view shows its bubble (with the bubbles toggle
 * on, the second bubble view and its presenter play it); each column's menu shows
 * its menus (left, right) of the settings that the home page posts; the side tools hide while the message
 * hall is open, until a tap outside it closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeToolsHomeComponentTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    private HttpServer server;
    private final List<String> pushIds = new ArrayList<>();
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
        // The recording manager, made once per process on the first detail, reads the recording
        // experiment then; the toolkit's other tests set the same.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_audio_recording_toggle_v2", "{\"allow\":true,\"params\":{\"enable\":1}}").commit();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/bubbles", exchange -> {
            pushIds.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("push_id").getAsString());
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"data_version\":\"h1\",\"setting\":{},\"bubbles\":[{\"type\":2,\"content\":\"Stay safe\",\"show\":5,\"show_duration\":5}]}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        // Home presenters that earlier tests' pages left registered hear the default bus too.
        oldBus = swapDefaultBus(null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        SafetyToolkitCenter.clear();
        swapDefaultBus(oldBus);
    }

    @Test
    public void theHomeRootHostsTheBubbleInTheLeftSideToolsAndItShowsWhatAPushFetches() throws Exception {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);

        activity.setContentView((View) root.createView());
        SFHomeView home = find((View) root.createView());
        assertNotNull(home);
        assertEquals(R.id.side_tool_left_flex_container, ((View) home.getParent()).getId());

        EventBus.getDefault().post(new OptionalText("p7"));
        for (int i = 0; i < 800 && pushIds.isEmpty(); i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("p7"), pushIds);
        assertEquals("Stay safe", ((SafeBubbleView) home.getView()).getCurrentBubbleData().content);
        root.release();
    }

    @Test
    public void withTheBubblesToggleOnTheSecondBubblePlaysWhatAPushFetches() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_safety_bubbles_toggle", "{\"allow\":true}").commit();
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        activity.setContentView((View) root.createView());
        SafeBubbleViewV2 bubble = (SafeBubbleViewV2) find((View) root.createView()).getView();

        EventBus.getDefault().post(new OptionalText("p8"));
        for (int i = 0; i < 800 && pushIds.isEmpty(); i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("p8"), pushIds);
        assertEquals("Stay safe", bubble.getMCurSwitchView().getSwitchViewData().getBubble().content);
        root.release();
    }

    @Test
    public void aCreatedPresenterAsksForTheDetailOnceTheOnlineStateIsHeard() {
        FragmentActivity activity = pages.open();
        SFHomePresenter presenter = new SFHomePresenter(activity);
        presenter.onCreate(activity);
        assertNull(presenter.getItem(false));
        OnlineStatusManager.getInstance().notifyListenersStartOff(true, null);
        assertNotNull(presenter.getItem(false));
        presenter.onDestroy(activity);
    }

    @Test
    public void eachColumnShowsItsMenusOfTheSettingsThatTheHomePagePosts() {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        activity.setContentView((View) root.createView());
        ViewGroup menu = activity.findViewById(R.id.side_tool_left_menu);
        ViewGroup right = activity.findViewById(R.id.side_tool_right_menu);
        assertEquals(0, menu.getChildCount());
        assertEquals(0, right.getChildCount());

        NIndexSettingInfoV2 settings = new Gson().fromJson("{\"index_menu_left_group\":[{\"menu_id\":1},null,{\"menu_id\":2}],"
                + "\"index_menu_right_group\":[{\"menu_id\":3}]}", NIndexSettingInfoV2.class);
        SettingInfoHolder.getInstance().setSettingInfo(settings);
        EventBus.getDefault().post(new IndexSettingEvent(settings, true));

        assertEquals(2, menu.getChildCount());
        assertEquals(1, right.getChildCount());
        root.release();
    }

    @Test
    public void theSideToolsHideWhileTheMessageHallIsOpen() {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        activity.setContentView((View) root.createView());
        View tools = (View) activity.findViewById(R.id.side_tool_left_menu).getParent();
        while (!(tools instanceof PelreTraView)) {
            tools = (View) tools.getParent();
        }
        assertEquals(View.VISIBLE, tools.getVisibility());

        // The hall opens only with two cards held; with none it closes at once.
        PushMessage first = new PushMessage();
        first.setMsgId("n1");
        PushMessage second = new PushMessage();
        second.setMsgId("n2");
        List<TimedMessage> held = List.of(new TimedMessage(5, 300, first), new TimedMessage(5, 300, second));
        held.forEach(MessageManager.getInstance()::addMessage);
        // The home card that posts the entry is not in yet; a tap outside the open hall closes it.
        EventBus.getDefault().post(new MessageHallEnterEvent());
        assertEquals(View.GONE, tools.getVisibility());
        long now = SystemClock.uptimeMillis();
        EventBus.getDefault().post(new MotionEventHolder(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)));
        assertEquals(View.VISIBLE, tools.getVisibility());
        held.forEach(message -> MessageManager.getInstance().removeMessage(message.getUuid(), message));
        MessageManager.getInstance().setCardListener(null);
        root.release();
    }

    private static SFHomeView find(View view) {
        if (view instanceof SFHomeView) {
            return (SFHomeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SFHomeView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
