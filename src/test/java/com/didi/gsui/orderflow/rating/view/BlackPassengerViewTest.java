package com.didi.gsui.orderflow.rating.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.didi.gsui.orderflow.rating.RatingData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import blacklist.OrderUtil;
import driver.response.TripEndInfo;

/**
 * The rating row's blacklist part: hidden unless the trip end's label asks for it; it offers the
 * blacklist with the guide's texts, and once the order is blacklisted shows the back end's
 * message, as a tip when the order is rated and as a hint before.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackPassengerViewTest {

    @After
    public void clear() {
        OrderUtil.clear();
    }

    private static RatingData order(String id) {
        RatingData data = new RatingData();
        data.orderId = id;
        return data;
    }

    @Test
    public void theOfferFollowsTheLabelAndABlacklistedOrderShowsTheMessage() {
        BlackPassengerView view = new BlackPassengerView(RuntimeEnvironment.getApplication());
        TripEndInfo.BlackListLabel label = new TripEndInfo.BlackListLabel();
        label.guide_msg = new TripEndInfo.PopupGuide();
        label.guide_msg.show_msg = "Never match this passenger again?";
        label.guide_msg.button_msg = "Block";

        OrderUtil.handleBlackListLabel(label, false);
        view.refresh(true, order("oid-1"), false);
        assertEquals(View.GONE, view.getVisibility());

        label.is_show = 0;
        OrderUtil.handleBlackListLabel(label, true);
        view.refresh(true, order("oid-1"), false);
        assertEquals(View.GONE, view.getVisibility());

        label.is_show = 1;
        view.refresh(true, order("oid-1"), false);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.tipLayout.getVisibility());
        assertEquals("Never match this passenger again?", view.messageText.getText().toString());
        assertEquals("Block", view.actionButton.getText().toString());

        OrderUtil.markOrderBlacklisted("oid-1");
        OrderUtil.setUnmatchedMessage("You will not be matched again");
        view.refresh(false, order("oid-1"), false);
        assertEquals(View.GONE, view.tipLayout.getVisibility());
        assertEquals(View.VISIBLE, view.hintLayout.getVisibility());
        assertEquals("You will not be matched again", view.hintText.getText().toString());

        view.refresh(true, order("oid-1"), false);
        assertEquals(View.GONE, view.hintLayout.getVisibility());
        assertEquals(View.VISIBLE, view.tipText.getVisibility());
        assertEquals("You will not be matched again", ((TextView) view.tipText).getText().toString());
    }
}
