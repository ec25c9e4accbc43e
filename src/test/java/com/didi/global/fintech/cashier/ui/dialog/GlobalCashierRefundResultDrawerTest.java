package com.didi.global.fintech.cashier.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The refund result drawer shows the texts set before it opened and reports the OK button. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierRefundResultDrawerTest {

    @Test
    public void showsEarlierTextsAndReportsOkThenCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GlobalCashierRefundResultDrawer drawer = new GlobalCashierRefundResultDrawer();
        List<Integer> clicks = new ArrayList<>();
        drawer.setTitleTxt("Refunded");
        drawer.setSubTitleTxt("To your balance");
        drawer.setOnOkClick(code -> {
            clicks.add(code);
            return null;
        });

        drawer.show(host.getSupportFragmentManager(), "refundResult");
        shadowOf(Looper.getMainLooper()).idle();

        View root = drawer.requireView();
        assertEquals("Refunded", ((TextView) root.findViewById(R.id.tvCashierTitle)).getText().toString());
        assertEquals("To your balance", ((TextView) root.findViewById(R.id.tvCashierSubTitle)).getText().toString());
        assertFalse(drawer.isCancelable());

        root.findViewById(R.id.cashierOkBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), clicks);
        assertFalse(drawer.isAdded());
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }
}
