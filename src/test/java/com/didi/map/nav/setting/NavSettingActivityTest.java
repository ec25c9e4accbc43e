package com.didi.map.nav.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.navi.track.NavManager;
import app.navi.track.NavManagerTest;
import settings.PermissionSettings;
import settings.SettingsProvider;

/**
 * The navigation settings screen that NavManager.openNavSetting opens: it lists the navigation
 * apps, and the installed app the driver taps becomes the saved default.
 */
@RunWith(RobolectricTestRunner.class)
public class NavSettingActivityTest {

    @Test
    public void theTappedAppBecomesTheDefault() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        NavManagerTest.install(app, "com.google.android.apps.maps");
        NavManagerTest.install(app, "com.waze");
        NavManager.init(app, "BR", "1001", "5511999990000", "1.0");
        PermissionSettings settings = SettingsProvider.getInstance(app);
        settings.setDriveTitle("com.google.android.apps.maps");

        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NavManager.openNavSetting(host);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        // The page answers through the manifest, not only through Robolectric's explicit start.
        org.junit.Assert.assertNotNull(host.getPackageManager().resolveActivity(opened, 0));
        NavSettingActivity page = Robolectric.buildActivity(NavSettingActivity.class, opened).setup().get();

        RecyclerView list = page.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        View waze = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.settings_item_title);
            if (title != null) {
                titles.add(String.valueOf(title.getText()));
                if ("Waze".contentEquals(title.getText())) {
                    waze = row.findViewById(R.id.container);
                }
            }
        }
        assertTrue(titles.toString(), titles.contains("Google Maps") && waze != null);

        waze.performClick();

        assertEquals("com.waze", settings.getDriveText());
    }

    /**
     * The page's in-app navigation switch is the auto-start setting that NaviDispatcher reads: a
     * tap is kept, and the page opened again shows it.
     */
    @Test
    public void theAutoStartSwitchKeepsItsTap() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PermissionSettings settings = SettingsProvider.getInstance(app);
        boolean before = settings.isDriveMode();
        try {
            View toggle = openAndFindSwitch();
            toggle.performClick();
            boolean tapped = toggle.isSelected();
            assertEquals(!before, tapped);
            assertEquals(tapped, settings.isDriveMode());

            assertEquals(tapped, openAndFindSwitch().isSelected());
        } finally {
            settings.setDriveFlag(before);
            for (org.robolectric.android.controller.ActivityController<?> opened : pages) {
                opened.destroy();
            }
        }
    }

    private final List<org.robolectric.android.controller.ActivityController<?>> pages = new ArrayList<>();

    private View openAndFindSwitch() {
        org.robolectric.android.controller.ActivityController<android.app.Activity> host =
                Robolectric.buildActivity(android.app.Activity.class).setup();
        pages.add(host);
        NavManager.openNavSetting(host.get());
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(host.get()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<NavSettingActivity> page =
                Robolectric.buildActivity(NavSettingActivity.class, opened).setup();
        pages.add(page);
        RecyclerView list = page.get().findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return page.get().findViewById(R.id.iv_google);
    }
}
