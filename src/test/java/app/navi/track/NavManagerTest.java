package app.navi.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import reminder.Reminder;
import settings.SettingsProvider;

/**
 * Starting navigation through NavManager: the navigation app list opens, and the app the driver
 * taps is opened at the destination, in-app navigation is handed to the caller, and an app that
 * is not installed is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NavManagerTest {

    private FragmentActivity activity;
    private final List<String> calls = new ArrayList<>();
    private final HawaiiYawHandler.Holder holder = new HawaiiYawHandler.Holder() {
        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onResult(boolean launched) {
            calls.add("result " + launched);
        }
    };

    /** Makes {@code pkg} an installed app with a launcher entry. */
    public static void install(Context context, String pkg) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        install(activity, "com.waze");
        // As the home page does at start; the list offers the apps of the driver's country.
        NavManager.init(activity, "BR", "1001", "5511999990000", "1.0");
    }

    private void startNavAndTap(String title) {
        NavManager.startNav(activity, new Reminder(-23.5, -46.6).setLabel("order-1"), false, holder);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup list = dialog.findViewById(R.id.nav_body);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) list.getChildAt(i);
                String rowTitle = String.valueOf(((TextView) row.getChildAt(1)).getText());
                titles.add(rowTitle);
                if (rowTitle.equals(title)) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    assertFalse(dialog.isShowing());
                    return;
                }
            }
        }
        throw new AssertionError(title + " not among " + titles);
    }

    @Test
    public void theTappedAppIsOpenedAtTheDestination() {
        startNavAndTap("Waze");

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.waze", opened.getPackage());
        assertEquals("waze://?ll=-23.5,-46.6&navigate=yes", opened.getDataString());
        assertEquals(Collections.singletonList("result true"), calls);
    }

    @Test
    public void inAppNavigationIsHandedToTheCaller() {
        // Local navigation is offered in the list only while the driver has it on.
        SettingsProvider.getInstance(activity).setDriveSound(true);

        startNavAndTap("In-app navigation");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Collections.singletonList("start"), calls);
    }

    @Test
    public void anAppThatIsNotInstalledIsRefused() {
        startNavAndTap("Google Maps");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(), calls);
        assertEquals(activity.getString(R.string.nav_not_support_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localNavigationGetsTheDestinationLabelWhole() {
        NavManager.openLocalNav(activity, new Reminder(-23.5, -46.6).setLabel("Rua A & B=2"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("Rua A & B=2", opened.getData().getQueryParameter("query"));
        assertEquals("-46.6", opened.getData().getQueryParameter("lon"));
    }

    @Test
    public void theNavigationVoiceSwitchIsReadBack() {
        NavManager.setVoiceEnabledSilently(activity, true);
        assertTrue(NavManager.isNavEnabled(activity));

        NavManager.setVoiceEnabledSilently(activity, false);
        assertFalse(NavManager.isNavEnabled(activity));
    }
}
