package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui2.VisibilityListener;
import map.nav.NavStateHolder;

/** The dialog that asks whether to leave the trip screen for the default navigation app. */
@RunWith(RobolectricTestRunner.class)
public class MultiDialogHelperTest {

    static class Calls implements VisibilityListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onShow() {
            calls.add("navigate");
        }

        @Override
        public void onHide() {
            calls.add("stay");
        }
    }

    @After
    public void closeTheLastDialog() {
        // The helper keeps its dialog in a static field: it is closed here, in its own test.
        shadowOf(Looper.getMainLooper()).idle();
        MultiDialogHelper.dismissDialog();
    }

    @Test
    public void stayingClosesTheDialogAndTheFirstAskIsOncePerOrder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Calls listener = new Calls();
        NavStateHolder.getInstance().setValue("order-1");

        assertTrue(MultiDialogHelper.showSaveDialog(true, activity, "com.google.android.apps.maps", listener));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_local).performClick();
        assertEquals(List.of("stay"), listener.calls);
        assertFalse(dialog.isShowing());

        // A second first-time ask for the same order is not shown; for a new order it is.
        assertFalse(MultiDialogHelper.showSaveDialog(true, activity, "com.waze", listener));
        NavStateHolder.getInstance().setValue("order-2");
        assertTrue(MultiDialogHelper.showSaveDialog(true, activity, "com.waze", listener));
        // Another app as default never asks.
        assertFalse(MultiDialogHelper.showSaveDialog(false, activity, "com.other.nav", listener));
    }

    @Test
    public void askingAgainClosesTheEarlierDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Calls listener = new Calls();

        assertTrue(MultiDialogHelper.showSaveDialog(false, activity, "com.waze", listener));
        Dialog earlier = ShadowDialog.getLatestDialog();
        assertTrue(MultiDialogHelper.showSaveDialog(false, activity, "com.waze", listener));
        Dialog later = ShadowDialog.getLatestDialog();

        assertFalse(earlier.isShowing());
        assertTrue(later.isShowing());
        later.findViewById(R.id.tv_local).performClick();
        assertFalse(later.isShowing());
    }
}
