package com.didi.beatles.im.manager;

import static org.junit.Assert.assertEquals;

import com.didi.beatles.im.access.core.IMCommandMsgListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A command message reaches every listener, also when one of them leaves on hearing it. */
@RunWith(RobolectricTestRunner.class)
public class IMCommandMsgListenerManagerTest {

    @Test
    public void aListenerLeavingOnItsMessageLetsTheOthersHearIt() {
        IMCommandMsgListenerManager manager = IMCommandMsgListenerManager.INSTANCE;
        List<String> heard = new ArrayList<>();
        IMCommandMsgListener once = new IMCommandMsgListener() {
            @Override
            public void dispatchIMMessage(String eventId, String content, long time) {
                heard.add("once");
                manager.removeCommandMsgListener(this);
            }
        };
        IMCommandMsgListener first = (eventId, content, time) -> heard.add("first");
        IMCommandMsgListener second = (eventId, content, time) -> heard.add("second");
        manager.addCommandMsgListener(once);
        manager.addCommandMsgListener(first);
        manager.addCommandMsgListener(second);
        try {
            manager.notifyListeners("order_status", "{}", 1L);
        } finally {
            manager.removeCommandMsgListener(once);
            manager.removeCommandMsgListener(first);
            manager.removeCommandMsgListener(second);
        }

        assertEquals(Arrays.asList("once", "first", "second"), heard);
    }
}
