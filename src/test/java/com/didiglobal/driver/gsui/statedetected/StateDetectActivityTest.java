package com.didiglobal.driver.gsui.statedetected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;

import melbeza.DriverPreferences;

import com.didiglobal.driver.gsui.R;
import com.didiglobal.driver.main.HomePageActivity;

import app.darkmode.DarkModeManager;
import app.push2.MessageHandler;
import app.router.RouterFacade;
import app.services.ServiceLocator;

/**
 * The state check page (unidriver://menu/stateDetect): it asks for a check, shows its steps one
 * by one when the result comes as push 34, then the findings, the full clean view, or the
 * settings panel when no result came.
 */
@RunWith(RobolectricTestRunner.class)
public class StateDetectActivityTest {

    private ActivityController<FragmentActivity> home;
    private ActivityController<StateDetectActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        home.pause().stop().destroy();
        ReflectionHelpers.callInstanceMethod(StateDetectManager.getInstance(), "cancelTimeout");
        ReflectionHelpers.setStaticField(StateDetectManager.class, "instance", null);
    }

    private StateDetectActivity openThroughTheRoute() {
        home = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("unidriver://menu/stateDetect").start(home.get());
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(StateDetectActivity.class, opened).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void push(String result) {
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 34) {
                each.handle(result);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theRouteOpensThePageThatShowsTheStepsThenTheFindings() {
        StateDetectActivity page = openThroughTheRoute();
        assertEquals(View.VISIBLE, page.findViewById(R.id.container).getVisibility());
        page.onBackPressed();
        assertFalse(page.isFinishing());

        push("{\"status\":1,\"summary\":\"No orders nearby\","
                + "\"subitems\":[{\"status\":0,\"desc\":\"GPS\"},{\"status\":0,\"desc\":\"Network\"}],"
                + "\"details\":[{\"title\":\"Low demand\",\"item_status\":2,\"content\":\"Move closer\","
                + "\"util_title\":\"Open map\",\"util_url\":\"unidriver://modesetting\"}],"
                + "\"feedback\":{\"title\":\"Feedback\",\"url\":\"https://feedback.invalid\"}}");
        RecyclerView list = page.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("GPS", text(list.getChildAt(0), R.id.tv_status_item_name));
        // One step at a time: the first is being checked, the second waits.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.pb_detecting).getVisibility());
        assertEquals("Waiting", text(list.getChildAt(1), R.id.tv_status_item_flag));

        waitFor(4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getAdapter() instanceof DetectedResultAdapter);
        assertEquals("No orders nearby", text(list.getChildAt(0), R.id.tv_state_detect_result_summary));
        assertEquals("Low demand", text(list.getChildAt(1), R.id.tv_overitem_title_text));
        assertEquals("Open map", text(list.getChildAt(1), R.id.tv_overitem_button));
        // Once the check is over, the title bar offers the result's feedback page.
        assertEquals("Feedback", text(page.getWindow().getDecorView(), com.didiglobal.R.id.right_button));
    }

    @Test
    public void aStepBeingCheckedShowsTheDarkSpinnerInTheDarkThemeAndTheNormalOneInTheDayTheme() {
        DarkModeManager themes = DarkModeManager.INSTANCE;
        ReflectionHelpers.setField(themes, "darkModeChecked", false);
        ReflectionHelpers.setField(themes, "darkModeCache", true);
        themes.setNightMode(true);
        try {
            StateDetectActivity page = openThroughTheRoute();
            push("{\"status\":1,\"subitems\":[{\"status\":0,\"desc\":\"GPS\"}]}");
            RecyclerView list = page.findViewById(R.id.rv);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            ProgressBar spinner = list.getChildAt(0).findViewById(R.id.pb_detecting);
            assertEquals(R.drawable.pb_detecting_dark, shadowOf(spinner.getIndeterminateDrawable()).getCreatedFromResId());

            themes.setNightMode(false);
            assertEquals(R.drawable.pb_detecting, shadowOf(spinner.getIndeterminateDrawable()).getCreatedFromResId());
        } finally {
            themes.setNightMode(false);
            ReflectionHelpers.setField(themes, "darkModeChecked", true);
        }
    }

    @Test
    public void aCheckedStepsNameFollowsTheThemeBesideItsIcon() {
        DarkModeManager themes = DarkModeManager.INSTANCE;
        ReflectionHelpers.setField(themes, "darkModeChecked", false);
        ReflectionHelpers.setField(themes, "darkModeCache", true);
        try {
            StateDetectActivity page = openThroughTheRoute();
            push("{\"status\":1,\"subitems\":[{\"status\":0,\"desc\":\"GPS\"},{\"status\":0,\"desc\":\"Network\"}]}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            RecyclerView list = page.findViewById(R.id.rv);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            themes.setNightMode(true);
            TextView name = list.getChildAt(0).findViewById(R.id.tv_status_item_name);
            assertEquals(page.getColor(R.color.standard_text_1), name.getCurrentTextColor());
        } finally {
            themes.setNightMode(false);
            ReflectionHelpers.setField(themes, "darkModeChecked", true);
        }
    }

    @Test
    public void aFindingsGoOnlineButtonOpensTheHomePageInItsPlace() {
        StateDetectActivity page = openThroughTheRoute();
        push("{\"status\":1,\"subitems\":[{\"status\":1,\"desc\":\"Online\"}],"
                + "\"details\":[{\"title\":\"You are offline\",\"item_status\":2,"
                + "\"content\":\"Tap to go online\",\"util_title\":\"Go online\",\"util_url\":\"function://chuche\"}]}");
        waitFor(4);
        RecyclerView list = page.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(1).findViewById(R.id.tv_overitem_button).performClick();

        assertEquals(HomePageActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFindingsHeatMapLinkEndsThePageAndSwitchesTheMapWhereTheHeatMapIsSupported() {
        DriverHeatMapPrefs heatMap = DriverHeatMapPrefs.obtain();
        int before = heatMap.getReqType();
        heatMap.setReqType(0);
        DIndexInfoData.HeatMapInfo config = new DIndexInfoData.HeatMapInfo();
        config.defaultMap = 1;
        config.supportMapList = Arrays.asList(1, 2);
        DriverPreferences.getInstance2().saveDIndexHeatMapConfig(config);
        try {
            StateDetectActivity page = openThroughTheRoute();
            push("{\"status\":1,\"subitems\":[{\"status\":1,\"desc\":\"Demand\"}],"
                    + "\"details\":[{\"title\":\"Few orders here\",\"item_status\":2,\"content\":\"See the heat map\","
                    + "\"util_title\":\"Heat map\",\"util_type\":1,\"util_url\":\"unidriver://home/orderheatmap\"}]}");
            waitFor(4);
            RecyclerView list = page.findViewById(R.id.rv);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);

            list.getChildAt(1).findViewById(R.id.tv_overitem_button).performClick();

            assertTrue(page.isFinishing());
            assertEquals(1, heatMap.getReqType());
        } finally {
            heatMap.setReqType(before);
            DriverPreferences.getInstance2().saveDIndexHeatMapConfig(DIndexInfoData.HeatMapInfo.getInstance());
        }
    }

    @Test
    public void aCleanResultShowsTheFullViewWhoseCloseEndsThePage() {
        StateDetectActivity page = openThroughTheRoute();

        push("{\"status\":0,\"summary\":\"All good\",\"subitems\":[{\"status\":0,\"desc\":\"GPS\"}]}");
        waitFor(4);

        View full = page.findViewById(R.id.state_detect_full_result_ok);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals("All good", text(full, R.id.tv_state_detect_result_summary));
        full.findViewById(R.id.tv_state_detect_result_close_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutAResultIn20SecondsTheSettingsPanelShowsAndComingBackChecksAgain() {
        StateDetectActivity page = openThroughTheRoute();
        waitFor(21);

        assertEquals(View.VISIBLE, page.findViewById(R.id.failure_container).getVisibility());
        page.findViewById(R.id.failure_close_text).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.failure_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void aResultWithoutStepsClosesThePage() {
        StateDetectActivity page = openThroughTheRoute();

        push("{\"status\":1,\"summary\":\"Nothing to check\",\"subitems\":[]}");

        assertTrue(page.isFinishing());
    }
}
