package com.didiglobal.biz.soltetix.orderrefused.taxireject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.didiglobal.biz.soltetix.vm.SolteTixCloseChannel;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Taxi rejections are counted per day: the rejection that reaches the configured limit opens the
 * frequent-rejection page with its tips, and a count left from an earlier day starts over.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiRejectManagerTest {

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_taxi_reject_order_auto",
                        "{\"allow\":true,\"params\":{\"limit_count\":2,\"upper_limit_prompt\":\"Too many\"}}")
                .commit();
    }

    @Test
    public void limitOpensThePageWithinADayAndAnEarlierDayStartsOver() {
        SolteTixViewModel viewModel = new SolteTixViewModel();
        TaxiRejectManager manager = new TaxiRejectManager(viewModel);

        Bundle first = new Bundle();
        manager.addCounter(false, first);
        assertTrue(viewModel.getState().getValue() instanceof SolteTixState.EmptyState);
        assertEquals(SolteTixCloseChannel.REFUSE_ORDER_NO_DUTY.name(), first.getString("params_broad_order_close_channel"));

        Bundle second = new Bundle();
        manager.addCounter(false, second);
        assertTrue(viewModel.getState().getValue() instanceof SolteTixState.IdleState);
        assertEquals("Too many", second.getString("params_tips"));
        assertEquals(2, second.getInt("params_counter"));
        manager.release();

        ImConfigPreferences.getInstance().putInt("taxi_reject_counter", 1);
        ImConfigPreferences.getInstance().putLong("taxi_reject_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        TaxiRejectManager nextDay = new TaxiRejectManager(viewModel);
        Bundle third = new Bundle();
        nextDay.addCounter(false, third);
        assertTrue(viewModel.getState().getValue() instanceof SolteTixState.EmptyState);
        nextDay.release();
    }
}
