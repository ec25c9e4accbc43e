package com.didi.beatles.im.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.beatles.im.event.IMAddCustomWordEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import im2.IMUtils;
import melbeza.DriverPreferences;

/**
 * The chat's add common word dialog (the driver's messaging engine started), opened with the message the driver offered to keep: its count
 * (half-width units, halved) allows at most 30, and confirm posts the word without its line breaks
 * under the business's word type, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class IMAddCommonWordDialogTest {

    public static class Words {
        final List<IMAddCommonWordDialog.CommonWord> added = new ArrayList<>();

        @Subscribe
        public void onAdded(IMAddCustomWordEvent event) {
            added.add(event.commonWord);
        }
    }

    @Test
    public void aWordWithinTheLimitIsAddedWithoutItsLineBreaks() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("7001");
        IMUtils.initEngine();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        IMAddCommonWordDialog.show(chat, 260, "On my\nway", 0, null, null, 0, 2, -1, null);
        Intent started = shadowOf(chat).getNextStartedActivity();
        ActivityController<IMAddCommonWordDialog> controller = Robolectric.buildActivity(IMAddCommonWordDialog.class, started).setup();
        IMAddCommonWordDialog dialog = controller.get();
        Words words = new Words();
        EventBus.getDefault().register(words);
        try {
            EditText input = dialog.findViewById(im.commonword.R.id.edt_add_common_word_input);
            TextView confirm = dialog.findViewById(im.commonword.R.id.tv_common_word_confirm);
            assertEquals("On my\nway", input.getText().toString());
            assertEquals("4/30", ((TextView) dialog.findViewById(im.commonword.R.id.tv_add_common_word_count)).getText().toString());
            assertTrue(confirm.isEnabled());

            input.setText(new String(new char[62]).replace('\0', 'a'));
            assertFalse(confirm.isEnabled());
            input.setText("On my\nway");
            confirm.performClick();

            assertEquals(1, words.added.size());
            assertEquals("On myway", words.added.get(0).text);
            assertEquals(2, words.added.get(0).wordTag);
            assertTrue(dialog.isFinishing());
        } finally {
            EventBus.getDefault().unregister(words);
            controller.pause().stop().destroy();
        }
    }
}
