package com.didichuxing.diface.appeal.mexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The appeal's leave confirmation: its buttons tell the host screen to leave or to stay. */
@RunWith(RobolectricTestRunner.class)
public class BackConfirmDFragmentTest {

    public static class Host extends FragmentActivity implements AppealCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onFailed() {
            calls.add("failed");
        }

        @Override
        public void onCanceled() {
            calls.add("canceled");
        }
    }

    private BackConfirmDFragment show(Host host) {
        BackConfirmDFragment dialog = new BackConfirmDFragment();
        dialog.show(host.getSupportFragmentManager(), "back");
        host.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    @Test
    public void leavingAndStayingReachTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        BackConfirmDFragment stay = show(host);
        stay.getDialog().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(stay.isAdded());

        BackConfirmDFragment leave = show(host);
        leave.getDialog().findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("canceled", "failed"), host.calls);
        assertFalse(leave.isAdded());
    }
}
