package com.didi.gsui.orderflow2.traveldetail.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import im2.IMUtils;

/**
 * An order's card on the travel detail page: its chat entry follows the order it was last given,
 * hidden while the order allows no chat and shown again once it does.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailViewV2Test {
    private Field imEnabled;
    private boolean wasEnabled;

    /** Chat is on for the app, as after a login; what it was goes back after. */
    @Before
    public void setUp() throws Exception {
        imEnabled = IMUtils.class.getDeclaredField("enabled");
        imEnabled.setAccessible(true);
        wasEnabled = imEnabled.getBoolean(null);
        imEnabled.setBoolean(null, true);
    }

    @After
    public void tearDown() throws Exception {
        imEnabled.setBoolean(null, wasEnabled);
    }

    private static NTripInfoResponse.OrderInfo order(boolean showIm) {
        return new Gson().fromJson("{\"order_detail\":{\"oid\":\"o1\",\"status\":4,\"sid\":3},"
                + "\"passenger\":{\"passenger_id\":7,\"nickname\":\"Ana\"},\"show_im\":" + showIm + "}",
                NTripInfoResponse.OrderInfo.class);
    }

    @Test
    public void theChatEntryShowsAgainWhenTheOrderAllowsChat() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderDetailViewV2 card = new OrderDetailViewV2(activity);
        View entry = card.findViewById(R.id.ll_im_msg_layout);

        card.setData(order(false), null);
        assertEquals(View.GONE, entry.getVisibility());
        card.setData(order(true), null);
        assertEquals(View.VISIBLE, entry.getVisibility());
    }
}
