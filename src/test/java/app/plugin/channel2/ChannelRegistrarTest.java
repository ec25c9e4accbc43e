package app.plugin.channel2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job ChannelRegistrar, run on an engine's messenger, tells the order pages
 * (local broadcast) that the passenger changed the trip's end point (OrderChangeReceiver).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRegistrarTest {

    @Test
    public void aChangedEndPointIsBroadcastToTheOrderPages() {
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("action_order_modify_by_passenger"));

        Map<String, Object> args = new HashMap<>();
        args.put("changeType", 2);
        args.put("oid", "TK-4411");
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.ChangePickupDestinationUniNative.updateMapSctx", new StandardMessageCodec())
                .send(args, replies::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        assertEquals(true, ((Map<?, ?>) replies.get(0)).containsKey("result"));
        assertEquals(1, received.size());
        assertEquals("TK-4411", received.get(0).getStringExtra("params_oid"));
        assertEquals(10003, received.get(0).getIntExtra("params_action_type", -1));
        assertEquals(app.order.R.drawable.change_tip_endpoint,
                received.get(0).getIntExtra("params_icon_resource_id", -1));
    }
}
