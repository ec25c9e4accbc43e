package com.didi.global.fintech.cashier.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback drawer lets a message be sent only once typed, thanks the user and reports closing. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierFeedbackDrawerTest {

    @Test
    public void sendsTypedFeedbackThenCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GlobalCashierFeedbackDrawer drawer = new GlobalCashierFeedbackDrawer();
        AtomicInteger dismissed = new AtomicInteger();
        drawer.setDismissCallback(() -> {
            dismissed.incrementAndGet();
            return null;
        });

        drawer.show(host.getSupportFragmentManager(), "ibtFeedback");
        shadowOf(Looper.getMainLooper()).idle();

        View root = drawer.requireView();
        View ok = root.findViewById(R.id.okBtn);
        assertFalse(ok.isEnabled());
        ((EditText) root.findViewById(R.id.inputET)).setText("late");
        assertTrue(ok.isEnabled());
        assertEquals("4/500", ((TextView) root.findViewById(R.id.countTV)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.hintTV).getVisibility());

        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(host.getString(R.string.fintech_cashier_wallet_feedback_opition_success), ShadowToast.getTextOfLatestToast());
        assertFalse(drawer.isAdded());
        assertEquals(1, dismissed.get());
    }
}
