package com.didiglobal.driver.component.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didiglobal.driver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.listen.OrderSettings;
import app.order.filter.PendingOrderFilter;
import melbeza.DriverPreferences;

/** The old order settings page (its manifest entry) with its panel, OrderSettingFragment. */
@RunWith(RobolectricTestRunner.class)
public class OrderSettingActivityTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private ActivityController<OrderSettingActivity> page;
    private int remaining;
    private int assignGrab;
    private long startStamp;
    private int pendingStatus;

    @Before
    public void keepSettings() {
        remaining = OrderSettings.getInstance().getDestRemainingNum();
        assignGrab = OrderSettings.getInstance().getOrderAssignGrab();
        startStamp = DriverPreferences.getInstance2().getStartAppTimestamp();
        pendingStatus = PendingOrderFilter.pendingStatus;
    }

    @After
    public void restoreSettings() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        OrderSettings.getInstance().setDestRemainingNum(remaining);
        OrderSettings.getInstance().setOrderAssignGrab(assignGrab);
        OrderSettings.getInstance().setOrderShowDest(1);
        OrderSettings.getInstance().setOrderCompetShowDest(1);
        OrderSettings.getInstance().clear();
        DriverPreferences.getInstance2().setStartAppTimestamp(startStamp);
        PendingOrderFilter.pendingStatus = pendingStatus;
        OrderSettingActivity.orderSettingMode = 3;
    }

    private OrderSettingActivity open() {
        page = Robolectric.buildActivity(OrderSettingActivity.class).setup();
        return page.get();
    }

    @Test
    public void thePageShowsThePanelWithTodaysDestinationPicksAndHoldsPendingOrders() {
        OrderSettings.getInstance().setDestRemainingNum(2);
        DriverPreferences.getInstance2().setStartAppTimestamp(System.currentTimeMillis());

        OrderSettingActivity activity = open();

        TextView count = activity.findViewById(R.id.dest_limit_count_tv);
        assertEquals(activity.getString(R.string.rest_dest_num, 2), count.getText().toString());
        assertEquals(1, PendingOrderFilter.pendingStatus);
        page.pause().stop().destroy();
        page = null;
        assertEquals(2, PendingOrderFilter.pendingStatus);
    }

    @Test
    public void thePicksTakeTheStoredModeOnlyOnceADay() {
        // Without a timing store the stored mode is 0.
        OrderSettings.getInstance().setDestRemainingNum(2);
        DriverPreferences.getInstance2().setStartAppTimestamp(System.currentTimeMillis() - 2 * DAY);

        open();

        assertEquals(0, OrderSettings.getInstance().getDestRemainingNum());
        long today = DriverPreferences.getInstance2().getStartAppTimestamp();
        assertEquals(true, System.currentTimeMillis() - today < DAY);

        // A second mismatch on the same day is left as it is.
        page.pause().stop().destroy();
        OrderSettings.getInstance().setDestRemainingNum(2);
        open();
        assertEquals(2, OrderSettings.getInstance().getDestRemainingNum());
        assertEquals(today, DriverPreferences.getInstance2().getStartAppTimestamp());
    }

    @Test
    public void slidingToGrabModeShowsTheDestinationOnlyWhereThatModeShowsIt() {
        DriverPreferences.getInstance2().setStartAppTimestamp(System.currentTimeMillis());
        OrderSettings.getInstance().setOrderAssignGrab(0);
        OrderSettings.getInstance().setOrderCompetShowDest(1);
        OrderSettings.getInstance().setOrderShowDest(0);
        OrderSettings.getInstance().clear();

        OrderSettingActivity activity = open();
        View destination = activity.findViewById(R.id.rule_layout);
        assertEquals(View.VISIBLE, destination.getVisibility());

        // Mode 0 stands on the right; a tap slides to the left, grab mode 1, whose destination is off.
        activity.findViewById(R.id.slide_switch).performClick();
        assertEquals(View.GONE, destination.getVisibility());
    }

    @Test
    public void confirmingWithNothingChangedClosesThePageWithoutSaving() {
        DriverPreferences.getInstance2().setStartAppTimestamp(System.currentTimeMillis());
        OrderSettingActivity activity = open();

        activity.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(true, activity.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
