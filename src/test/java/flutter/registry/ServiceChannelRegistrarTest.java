package flutter.registry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.order3.OrderCache;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job ServiceChannelRegistrar, run on an engine's messenger, takes the
 * serving page's order from the Dart side (ServingOrderUniNative) into the order cache and tells
 * the order pages of its status.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceChannelRegistrarTest {

    @Test
    public void aServingOrderFromDartBecomesTheCurrentOrderAndIsBroadcast() {
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("action_order_status_changed"));

        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.ServingOrderUniNative.servingOrderDataDidChanged", new StandardMessageCodec())
                .send(Collections.singletonMap("jsonStr", "{\"oid\":\"TK-5120\",\"status\":4}"), replies::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonMap("result", null), replies.get(0));
        assertEquals("TK-5120", OrderCache.getInstance().getCurrentOrder().mOrderId);
        assertEquals(1, received.size());
        Bundle bundle = received.get(0).getBundleExtra("parameter_status_changed_bundle");
        assertEquals("TK-5120", bundle.getString("parameter_order_change_oid"));
        assertEquals(4, bundle.getInt("parameter_order_change_status"));
    }
}
