package com.didi.global.fintech.cashier.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.fintech.cashier.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * The refund drawer: the picked refund method is handed on with OK, and a method whose terms ask
 * for consent first shows the tip until its box is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierRefundDrawerTest {

    private static void idle() {
        // Past the buttons' 3 s double-click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void okHandsOnThePickedMethodOnceItsTermsAreAgreed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RefundTermData terms = new RefundTermData(true, true, "I agree to the refund terms", false, "Please agree first", null, null, null);
        RefundMethodVo card = new RefundMethodVo("Card", false, Arrays.asList("Fast"), "card", "Back in {3} days", null);
        RefundMethodVo balance = new RefundMethodVo("Balance", true, null, "balance", null, terms);
        List<String> picked = new ArrayList<>();
        GlobalCashierRefundDrawer drawer = new GlobalCashierRefundDrawer();
        drawer.setTitleTxt("Refund to");
        drawer.setButtonTxt("OK");
        drawer.setMethodList(Arrays.asList(card, balance));
        drawer.setOnOkClick(type -> {
            picked.add(type);
            return Unit.INSTANCE;
        });
        drawer.show(host.getSupportFragmentManager(), "refund");
        idle();

        View root = drawer.requireView();
        View ok = root.findViewById(R.id.cashierOkBtn);
        // The method rows hold boxes with the same id, so the terms box is found beside its text.
        CheckBox agree = ((ViewGroup) root.findViewById(R.id.tvAgreeTerms).getParent()).findViewById(R.id.checkbox);
        TextView tip = root.findViewById(R.id.popTipTV);
        assertTrue(ok.isEnabled());
        assertTrue(agree.getVisibility() == View.VISIBLE && !agree.isChecked());

        ok.performClick();
        idle();
        assertTrue(picked.isEmpty());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Please agree first", tip.getText().toString());

        agree.setChecked(true);
        assertEquals(View.GONE, tip.getVisibility());
        ok.performClick();
        idle();
        assertEquals(Arrays.asList("balance"), picked);

        RecyclerView list = root.findViewById(R.id.cashierList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertFalse(agree.getVisibility() == View.VISIBLE);
        ok.performClick();
        idle();
        assertEquals(Arrays.asList("balance", "card"), picked);
    }
}
