package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui2.ConfirmListener;

/** The navigation-app choice that the map settings list and the nav list show. */
@RunWith(RobolectricTestRunner.class)
public class InTripTipsDialogTest {

    static class Calls implements ConfirmListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onConfirm() {
            calls.add("confirm");
        }

        @Override
        public void onDismiss() {
            calls.add("dismiss");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    }

    @Test
    public void choosingWazeInTheDialogConfirmsAndCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Calls listener = new Calls();

        assertTrue(InTripTipsDialog.showNavigateConfirm(activity, "com.waze", listener));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView navigate = dialog.findViewById(R.id.tv_navigate_title);
        assertEquals(activity.getString(R.string.map_util_navigate_to_waze), navigate.getText().toString());
        navigate.performClick();

        assertEquals(List.of("confirm"), listener.calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherAppsAndInAppNavigationConfirmWithoutADialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Calls listener = new Calls();

        assertFalse(InTripTipsDialog.showNavigateConfirm(activity, "com.other.nav", listener));
        assertFalse(InTripTipsDialog.showInTripTips(activity, "local_google", listener));
        // The revision switch is off by default, so the in-trip tip is not shown for Waze either.
        assertFalse(InTripTipsDialog.showInTripTips(activity, "com.waze", listener));

        assertEquals(List.of("confirm", "confirm", "confirm"), listener.calls);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
