package com.didi.global.globaluikit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Of two kit dialogs shown, only the newest is visible; dismissing it brings back the other. */
@RunWith(RobolectricTestRunner.class)
public class LEGODialogFragmentTest {

    private static float alpha(LEGOBaseDialogFragment dialog) {
        return dialog.getDialog().getWindow().getAttributes().alpha;
    }

    @Test
    public void newestDialogCoversTheOneBelowUntilDismissed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LEGODialogFragment first = new LEGODialogFragment();
        LEGOCustomFragment second = new LEGOCustomFragment();

        first.show(host.getSupportFragmentManager(), "first");
        shadowOf(Looper.getMainLooper()).idle();
        second.show(host.getSupportFragmentManager(), "second");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.getDialog().isShowing());
        assertTrue(second.getDialog().isShowing());
        assertEquals(0f, alpha(first), 0f);

        second.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(second.isAdded());
        assertEquals(1f, alpha(first), 0f);
    }
}
