package com.didi.global.fintech.cashier.ui.dialog.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.ui.R;
import com.didi.global.fintech.cashier.ui.dialog.RefundMethodVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A reused refund method row. */
@RunWith(RobolectricTestRunner.class)
public class RefundMethodAdapterTest {

    @Test
    public void aRowReusedForAMethodWithoutDescriptionHidesTheOldOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RefundMethodAdapter adapter = new RefundMethodAdapter();
        RefundMethodAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);

        holder.bind(new RefundMethodVo("Card", false, null, "card", "Back in {3} days", null));
        View desc = holder.itemView.findViewById(R.id.tv_desc);
        assertEquals(View.VISIBLE, desc.getVisibility());

        holder.bind(new RefundMethodVo("Balance", true, null, "balance", null, null));
        assertEquals(View.GONE, desc.getVisibility());
    }
}
