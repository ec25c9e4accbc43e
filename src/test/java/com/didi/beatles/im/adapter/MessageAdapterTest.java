package com.didi.beatles.im.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.didi.beatles.im.api.entity.IMComplainMsgInfo;
import com.didi.beatles.im.api.entity.IMConfig;
import com.didi.beatles.im.module.entity.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chat page's message list: history pages go above, new messages below, none twice; a long
 * press starts picking messages, and the picks go to the complaint page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAdapterTest {

    private int multiSelectStarts;

    private final MessageAdapter.AdapterCallback callback = new MessageAdapter.AdapterCallback() {
        @Override public void onResend(IMMessage message) { }
        @Override public void onMultiSelectStart() { multiSelectStarts++; }
        @Override public void onAddCommonWord(String id, String skin, String jump, int skinId) { }
        @Override public void onShowEggs(IMConfig.EggsInfo data) { }
        @Override public boolean interceptUrl(String jumpUrl) { return false; }
    };

    /** A message as the messaging server hands it: its text and server id. */
    private static IMMessage message(long msgId, String text) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(text);
        parcel.writeParcelable(null, 0);
        parcel.writeInt(65536);
        parcel.writeInt(0);
        parcel.writeLong(1L);
        parcel.writeLong(msgId);
        parcel.writeLong(0L);
        parcel.writeLong(0L);
        parcel.writeLong(0L);
        parcel.writeInt(0);
        parcel.writeString(null);
        parcel.writeInt(0);
        parcel.writeLong(0L);
        parcel.setDataPosition(0);
        IMMessage message = IMMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return message;
    }

    @Test
    public void historyGoesAboveNewMessagesBelowAndNoneTwice() {
        MessageAdapter adapter = new MessageAdapter(null, callback, 2, 0, null, null);
        adapter.addMessages(Arrays.asList(message(5, "e"), message(6, "f")), true);
        List<IMMessage> added = adapter.addMessages(Arrays.asList(message(3, "c"), message(4, "d")), false);
        adapter.appendMessages(Arrays.asList(message(6, "f"), message(7, "g")));

        assertEquals(2, added.size());
        assertEquals(5, adapter.getItemCount());
        assertEquals(3L, adapter.getOldestMessageId());
        assertEquals(7L, adapter.getLatestMessageId());
        assertTrue(adapter.hasMoreHistory());
        adapter.addMessages(Arrays.asList(message(2, "b")), false);
        assertFalse(adapter.hasMoreHistory());
        assertEquals("b", adapter.getMessage(0).getContent());
    }

    @Test
    public void aLongPressStartsPickingAndThePicksGoToTheComplaint() {
        MessageAdapter adapter = new MessageAdapter(null, callback, 20, 0, null, null);
        adapter.addMessages(Arrays.asList(message(1, "a"), message(2, "b"), message(3, "c")), true);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        MessageAdapter.MessageHolder[] rows = new MessageAdapter.MessageHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(rows[i], i);
        }

        rows[0].text.performClick();
        assertFalse(adapter.isMultiSelectMode());
        rows[1].text.performLongClick();
        rows[2].text.performClick();
        rows[0].text.performClick();
        rows[0].text.performClick();

        assertEquals(1, multiSelectStarts);
        assertEquals(Arrays.asList(2L, 3L), adapter.getSelectedMessageIds());
        ArrayList<IMComplainMsgInfo> picked = adapter.finishMultiSelect();
        assertEquals("2", picked.get(0).id);
        assertEquals("3", picked.get(1).id);
        assertFalse(adapter.isMultiSelectMode());
        assertNull(adapter.finishMultiSelect());
    }
}
