package com.didiglobal.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoPageRoute;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.router.RouterFacade;
import experiment.ExperimentManager;

/**
 * The settings and menu links that open their Flutter pages, started through the route table as
 * the program starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRoutesTest {

    private ActivityController<FragmentActivity> page;
    private FragmentActivity activity;

    @Before
    public void startFlutter() throws Exception {
        // Each test has a new application: Nacho follows its activities only once it starts again.
        java.lang.reflect.Field initialized = Nacho.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(Nacho.getInstance(), false);
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/about_page", "/payment_setting_page", "/message_center_page",
                "/notice_setting_page", "/income_center_page", "/listen_mode_setting_page", "/preference_page"));
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = page.get();
    }

    @After
    public void forgetExperiments() throws Exception {
        page.pause().stop().destroy();
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    private Intent open(String uri) {
        RouterFacade.build(uri).start(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutLinkOpensTheAboutPage() {
        assertEquals("/about_page", open("unidriver://setting/about").getStringExtra("_nacho_routerName"));
    }

    @Test
    public void payTypeLinkOpensThePaymentSettingPage() {
        assertEquals("/payment_setting_page",
                open("unidriver://setting/paytype").getStringExtra("_nacho_routerName"));
    }

    @Test
    public void ttsLinkOpensTheNoticeSettingPage() {
        assertEquals("/notice_setting_page", open("unidriver://setting/tts").getStringExtra("_nacho_routerName"));
    }

    @Test
    public void messageLinkOpensTheMessageCenter() {
        assertEquals("/message_center_page", open("unidriver://didimsg").getStringExtra("_nacho_routerName"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void incomeLinkOpensTheIncomeCenterWithItsQuery() {
        Intent intent = open("unidriver://income/center?tab=week");

        assertEquals("/income_center_page", intent.getStringExtra("_nacho_routerName"));
        assertEquals("week", ((Map<String, Object>) intent.getSerializableExtra("_params")).get("tab"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderSettingLinkHandsTheAutoAcceptFlagOnAsANumber() {
        Intent intent = open("unidriver://menu/orderSettingV2?isFlutter=1&isAutoAcceptTop=1");

        assertEquals("/listen_mode_setting_page", intent.getStringExtra("_nacho_routerName"));
        assertEquals(1, ((Map<String, Object>) intent.getSerializableExtra("_params")).get("isAutoAcceptTop"));
    }

    @Test
    public void settingsLinkOpensTheNativeScreenWhileTheFlutterToggleIsOff() {
        Intent intent = open("unidriver://setting");

        assertEquals("com.didiglobal.driver.gsui.more.settings.SettingsActivity",
                intent.getComponent().getClassName());
    }

    @Test
    public void settingsLinkOpensTheFlutterPreferencePageWhileTheToggleIsOn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_flutter_person_center_settings_toggle", "{\"allow\":true,\"params\":{}}")
                .commit();
        ExperimentManager.init(RuntimeEnvironment.getApplication());

        Intent intent = open("unidriver://setting");

        assertEquals("/preference_page", intent.getStringExtra("_nacho_routerName"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
