package com.didi.global.fintech.cashier.ui.viewholder.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.fintech.cashier.ui.viewholder.item.PaymentCycleInstallmentVo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The installment period names list. */
@RunWith(RobolectricTestRunner.class)
public class InstallmentCycleNameAdapterTest {

    @Test
    public void anEmptyUpdateAfterRowsWereShownTellsTheListToDropThem() {
        InstallmentCycleNameAdapter adapter = new InstallmentCycleNameAdapter(null);
        adapter.updateData(Collections.singletonList(new PaymentCycleInstallmentVo.InstallmentPlanVo()));
        final boolean[] changed = {false};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });

        adapter.updateData(null);

        assertEquals(0, adapter.getItemCount());
        assertTrue(changed[0]);
    }
}
