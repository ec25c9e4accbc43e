package com.didiglobal.driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.DispatchStartOffLooper;
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.router.RouterFacade;
import driver.home.menu.IndexSettingEvent;
import driver.home.menu.MenuItemState;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The route "/main/homepage" gives the home page; the home settings it is told of set its bottom
 * menu, and a stay-area entry in the side bar lets start-off dispatch offer stay regions, while a
 * settings answer without a side bar forbids them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageNewFragmentTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    public static class MenuRecorder {
        MenuItemState menu;

        @Subscribe
        public void onMenu(MenuItemState state) {
            menu = state;
        }
    }

    private static NIndexSettingInfoV2.MenuItem item(int id, String router) {
        NIndexSettingInfoV2.MenuItem item = new NIndexSettingInfoV2.MenuItem();
        item.id = id;
        item.menuRouter = router;
        return item;
    }

    @Test
    public void routeGivesTheHomePageAndItsSettingsDriveMenuAndStayRegions() {
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        FragmentActivity activity = pages.open();
        Result[] result = new Result[1];
        RouterFacade.build("/main/homepage").start(activity, r -> result[0] = r);
        Fragment page = result[0].getFragment();
        assertTrue(page instanceof HomePageNewFragment);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView());

        MenuRecorder recorder = new MenuRecorder();
        EventBus.getDefault().register(recorder);
        NIndexSettingInfoV2 info = new NIndexSettingInfoV2();
        info.indexBottomMenus = Collections.singletonList(item(3, "unidriver://tripPicker"));
        NIndexSettingInfoV2.MenuGroup group = new NIndexSettingInfoV2.MenuGroup();
        group.groupId = 2;
        group.indexMenus = Collections.singletonList(item(14, "unidriver://menu/stayArea"));
        info.sideBarMenus = Collections.singletonList(group);
        EventBus.getDefault().post(new IndexSettingEvent(info, true));

        assertTrue(recorder.menu.isEnabled());
        assertEquals("unidriver://tripPicker", recorder.menu.getMenuRouter());
        assertEquals(Boolean.TRUE, DispatchStartOffLooper.getInstance().getStayRegionAllowed());

        info.sideBarMenus = null;
        EventBus.getDefault().post(new IndexSettingEvent(info, true));
        assertEquals(Boolean.FALSE, DispatchStartOffLooper.getInstance().getStayRegionAllowed());
        EventBus.getDefault().unregister(recorder);
    }
}
