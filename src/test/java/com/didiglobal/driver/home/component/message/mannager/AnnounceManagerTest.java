package com.didiglobal.driver.home.component.message.mannager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.DriverMsgBroadcastReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.core.support.model.BaseAnnounce;
import com.didiglobal.driver.core.support.model.BroadcastAnnounce;
import com.didiglobal.driver.core.support.model.TextAnnounce;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.announce.AnnounceRepository;
import db.async.AsyncSqlite;
import app.net.multicloud.PushMessageRouter;
import okio.ByteString;

/**
 * The receiver of msg_action_announce while the message area is up: a broadcast push frame that the
 * push router announces, and a text that a push handler announces, are stored as announcements and
 * the repository tells its listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnounceManagerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<BaseAnnounce> latest = new ArrayList<>();
    private int changes;

    private final AnnounceRepository.AnnounceListener listener = new AnnounceRepository.AnnounceListener() {
        @Override
        public void onAnnouncesChanged() {
            changes++;
        }

        @Override
        public void onLatestAnnounces(ArrayList<BaseAnnounce> list) {
            latest.addAll(list);
        }

        @Override
        public void onAnnounceList(ArrayList<BaseAnnounce> list) {
        }
    };

    @Before
    public void setUp() {
        // The announce store is the process's one, and tests before this one (the message center's
        // channels) made it on their application: this test's application gets its own.
        ReflectionHelpers.setStaticField(AnnounceRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(AsyncSqlite.class, "instance", null);
        AnnounceRepository.getInstance(app).addListener(listener);
        AnnounceManager.getInstance().start();
    }

    @After
    public void tearDown() {
        AnnounceManager.getInstance().stop();
        AnnounceRepository.getInstance(app).removeListener(listener);
    }

    private BaseAnnounce storedAnnouncement() throws InterruptedException {
        for (int i = 0; i < 800 && changes == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(changes > 0);
        AnnounceRepository.getInstance(app).loadLatest();
        for (int i = 0; i < 800 && latest.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, latest.size());
        return latest.get(0);
    }

    @Test
    public void aBroadcastPushIsStoredAsAnAnnouncement() throws Exception {
        PushMessageRouter.getInstance().register();
        DriverMsgBroadcastReq.Builder req = new DriverMsgBroadcastReq.Builder();
        req.msg_id = "imc#7";
        req.showType = 2;
        req.title = "Airport";
        req.text = "Long queue at the airport";
        req.pushTime = 1700000000L;
        byte[] frame = new BinaryMsg.Builder().type(PushMessageType.kPushMessageTypeDriverMsgBroadcastReq.getValue())
                .payload(ByteString.of(req.build().toByteArray())).build().toByteArray();
        PushClient.getInstance().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(), frame);

        BroadcastAnnounce stored = (BroadcastAnnounce) storedAnnouncement();
        assertEquals("Airport", stored.getTitle());
        assertEquals("Long queue at the airport", stored.getContent());
    }

    @Test
    public void aTextAnnouncementIsStoredWithItsTitleAndContent() throws Exception {
        Intent intent = new Intent("msg_action_announce");
        intent.putExtra("msg_extra_text",
                "{\"title\":\"Hourly rental\",\"content\":\"Your block starts at 10:00\",\"tts\":false,\"push_time\":1700000100}");
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);

        TextAnnounce stored = (TextAnnounce) storedAnnouncement();
        assertEquals("Hourly rental", stored.getTitle());
        assertEquals("Your block starts at 10:00", stored.getContent());
        assertEquals(1700000100L, stored.getPushTime());
    }
}
