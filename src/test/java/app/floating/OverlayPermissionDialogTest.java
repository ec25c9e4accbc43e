package app.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating window's permission prompt: back does not close it, its guide button hands the
 * choice to the listener and stays open, its close button closes it and tells the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionDialogTest {

    @Test
    public void onlyTheTwoButtonsEndThePrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        OverlayPermissionDialog dialog = new OverlayPermissionDialog(activity);
        dialog.setListener(new OverlayPermissionDialog.OverlayPermissionListener() {
            @Override
            public void onConfirm(OverlayPermissionDialog overlayPermissionDialog) {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_overlay_guide).performClick();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_overlay_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, calls.size());
        assertEquals("confirm", calls.get(0));
        assertEquals("cancel", calls.get(1));
    }
}
