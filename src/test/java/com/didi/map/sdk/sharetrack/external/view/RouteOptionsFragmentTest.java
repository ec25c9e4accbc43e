package com.didi.map.sdk.sharetrack.external.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import nav.skin.NavSettingListener;

/**
 * The route option dialog that the navigation's settings open: a choice counts only once it is
 * confirmed, and confirming hands it to the listener and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteOptionsFragmentTest {

    @Test
    public void confirmedOptionReachesListenerAndClosesDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        RouteOptionsFragment fragment = new RouteOptionsFragment();
        fragment.setListener(new Listener(chosen));

        fragment.showSafely(activity.getSupportFragmentManager(), "route_options");
        // A second show with the same tag adds nothing.
        new RouteOptionsFragment().showSafely(activity.getSupportFragmentManager(), "route_options");
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        Dialog dialog = fragment.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_option_toll).performClick();
        assertTrue(chosen.isEmpty());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), chosen);
        assertFalse(dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("route_options"));
    }

    private static final class Listener implements NavSettingListener {
        private final List<Integer> chosen;

        Listener(List<Integer> chosen) {
            this.chosen = chosen;
        }

        @Override
        public void onSettingIndex(int index) {
            chosen.add(index);
        }

        @Override
        public void onSettingToggled(boolean enabled) {
        }

        @Override
        public void onSettingValue(int value) {
        }

        @Override
        public void onSettingChecked(boolean checked) {
        }

        @Override
        public void onLaunchThirdNav(Activity activity) {
        }
    }
}
