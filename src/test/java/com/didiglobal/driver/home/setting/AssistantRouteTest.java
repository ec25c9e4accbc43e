package com.didiglobal.driver.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;
import com.didiglobal.driver.home.setting.settingDrawer.SettingInfoHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.router.RouterFacade;
import map.settings.TrafficEnableEvent;

/**
 * The settings drawer as the route unidriver://assistant opens it: AssistantActivity shows the
 * drawer's groups from the latest settings, and a tap on another map type stores it and posts the
 * TrafficEnableEvent that clears the map's resources.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantRouteTest {

    private final List<TrafficEnableEvent> events = new ArrayList<>();

    @Subscribe
    public void onTraffic(TrafficEnableEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static NIndexSettingInfoV2.MenuItem item(int id, String title) {
        NIndexSettingInfoV2.MenuItem item = new NIndexSettingInfoV2.MenuItem();
        item.id = id;
        item.menuTitle = title;
        item.menuStyle = NIndexSettingInfoV2.STYLE_ARROW;
        return item;
    }

    private static NIndexSettingInfoV2.MenuGroup group(int id, String title, NIndexSettingInfoV2.MenuItem... items) {
        NIndexSettingInfoV2.MenuGroup group = new NIndexSettingInfoV2.MenuGroup();
        group.groupId = id;
        group.title = title;
        group.indexMenus = new ArrayList<>(Arrays.asList(items));
        return group;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void routeShowsTheDrawerRowsAndAMapTypeTapPostsTheTrafficEvent() {
        NIndexSettingInfoV2 info = new NIndexSettingInfoV2();
        info.sideBarMenus = new ArrayList<>(Arrays.asList(
                group(NIndexSettingInfoV2.GROUP_ID_MAP_MODE, "Map", item(0, "Price heat"), item(1, "Order heat")),
                group(5, "Tools", item(NIndexSettingInfoV2.GO_HOME_SETTING, "Go home"))));
        SettingInfoHolder.getInstance().setSettingInfo(info);
        DriverHeatMapPrefs.obtain().setReqType(0);
        EventBus.getDefault().register(this);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterFacade.build("unidriver://assistant").start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AssistantActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AssistantActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = page.getWindow().getDecorView();
        for (String text : new String[]{"Map", "Tools", "Price heat", "Order heat", "Go home"}) {
            assertNotNull(text, find(root, text));
        }

        // Row 0 is the price heat map (type 1); the stored type is 0, so the tap changes it.
        View row = (View) find(root, "Price heat").getParent();
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(1, DriverHeatMapPrefs.obtain().getReqType());
        assertEquals(1, events.size());
        assertFalse(events.get(0).getEnabled());
        assertTrue(events.get(0).getClearResources());
        assertTrue(events.get(0).getForceUpdate());
    }
}
