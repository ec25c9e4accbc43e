package com.didi.payment.pix.repeat;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.pix.R;
import com.didi.payment.pix.net.response.PixRepeatInfoCycleType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import kotlin.Triple;

/** The frequency picker of a repeating transfer, with the frequencies that the server gives. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyViewTest {

    private ActivityController<FragmentActivity> page;

    @After
    public void stop() {
        if (page != null) page.pause().stop().destroy();
    }

    /** A list without custom days leaves that option without a type: a tap on it picks none. */
    @Test
    public void theOptionThatTheServerLeavesOutPicksNoType() {
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<PixRepeatInfoCycleType> types = Arrays.asList(
                new PixRepeatInfoCycleType("WEEKLY", "Every week", 2, 12, null),
                new PixRepeatInfoCycleType("MONTHLY", "Every month", 2, 12, null),
                new PixRepeatInfoCycleType("YEARLY", "Every year", 2, 12, null));
        FrequencyView view = new FrequencyView(page.get(), null, 0, 0, new Triple<>(2025, 3, 10), null, "", null, types, 10, 0);
        page.get().setContentView(view);

        view.findViewById(R.id.tv_customized).performClick();
        assertEquals("", view.getFrequentlyType());
    }
}
