package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.multicloud.PushMessageRouterTest;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import okio.ByteString;

/**
 * The start-up jobs register the push router (job "PushRegister"): a common push message that
 * arrives after the application is created reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PushInitTest {

    private final List<String> received = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getAction());
        }
    };
    private DriverApplication application;

    @Before
    public void setUp() {
        application = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(application, new LoggerConfig.b_2().q(true).p());
        application.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}").commit();
        InitJobManager manager = InitJobManager.getInstance();
        ReflectionHelpers.setField(manager, "enabled", null);
        ReflectionHelpers.setField(manager, "config", null);
        ReflectionHelpers.setField(manager, "jobs", new ArrayList<>());
        PushMessageRouterTest.dropRouterListeners();
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, new IntentFilter("action_open_ride_notice"));
    }

    @After
    public void tearDown() throws Exception {
        LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver);
        InitJobCleanup.undo();
        PushMessageRouterTest.dropRouterListeners();
    }

    @Test
    public void aCommonPushReachesItsHandlerOnceTheJobsHaveRun() {
        InitJobManager manager = InitJobManager.getInstance();
        assertTrue(manager.isEnabled());
        manager.onAppAttach(application);
        manager.onAppCreate();

        byte[] notice = new CommonMsgReq(3001, "{\"msg_type\":2,\"pid\":\"p7\",\"name\":\"Ana\"}").toByteArray();
        byte[] frame = new BinaryMsg.Builder().type(PushMessageType.kPushMessageTypeCommonMsgReq.getValue())
                .payload(ByteString.of(notice)).build().toByteArray();
        PushClient.getInstance().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(), frame);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("action_open_ride_notice"), received);
    }
}
