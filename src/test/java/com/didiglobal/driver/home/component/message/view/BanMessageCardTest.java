package com.didiglobal.driver.home.component.message.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ban.BanInfo;
import app.ban.BanMessage;

/**
 * The ban card in the message hall: a tap opens the bound message's link, and a message without
 * one opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BanMessageCardTest {

    @Test
    public void aTapOnAMessageWithoutALinkOpensNotThePreviousMessagesLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        BanMessageCard card = new BanMessageCard(activity, 2);
        card.bindMessage(message("{\"title\":\"On hold\",\"jump_link\":\"https://example.com/rules\"}"));
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        card.bindMessage(message("{\"title\":\"Hold lifted\"}"));
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static BanMessage message(String json) {
        return new BanMessage(new Gson().fromJson(json, BanInfo.class));
    }
}
