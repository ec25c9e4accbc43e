package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.driver.gsui.statedetected.StateDetectManager;
import com.didiglobal.driver.gsui.statedetected.StateDetectResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

/**
 * The state check: the request starts it, its result comes as push 34, which the registry's
 * handler hands to StateDetectManager; a result that does not come within 20 s ends the check.
 */
@RunWith(RobolectricTestRunner.class)
public class StateDetectedHandlerTest {

    private final List<String> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent.getAction());
        }
    };

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        ReflectionHelpers.callInstanceMethod(StateDetectManager.getInstance(), "cancelTimeout");
        ReflectionHelpers.setStaticField(StateDetectManager.class, "instance", null);
    }

    private MessageHandler handlerFor34() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter());
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 34) {
                return each;
            }
        }
        return null;
    }

    private static IntentFilter filter() {
        IntentFilter filter = new IntentFilter("didi.intent.action.detect.begin");
        filter.addAction("didi.intent.action.detect.result");
        filter.addAction("didi.intent.action.detect.timeout");
        return filter;
    }

    @Test
    public void thePushedResultIsKeptAndAnnounced() {
        MessageHandler handler = handlerFor34();
        assertNotNull(handler);
        StateDetectManager.getInstance().requestDetect();

        handler.handle("{\"status\":1,\"summary\":\"No orders nearby\","
                + "\"subitems\":[{\"status\":1,\"desc\":\"GPS\"}],\"details\":[{\"title\":\"Low demand\"}]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));

        StateDetectResult result = StateDetectManager.getInstance().getResult();
        assertEquals("No orders nearby", result.mSummary);
        assertEquals("GPS", result.mSubItems.get(0).mName);
        assertEquals("Low demand", result.mDetials.get(0).mTitle);
        assertEquals(List.of("didi.intent.action.detect.begin", "didi.intent.action.detect.result"), broadcasts);
    }

    @Test
    public void aResultAfterTheTimeoutIsDropped() {
        MessageHandler handler = handlerFor34();
        StateDetectManager.getInstance().requestDetect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        StateDetectResult before = StateDetectManager.getInstance().getResult();

        handler.handle("{\"status\":1,\"summary\":\"late\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, StateDetectManager.getInstance().getResult());
        assertEquals(List.of("didi.intent.action.detect.begin", "didi.intent.action.detect.timeout"), broadcasts);
    }
}
