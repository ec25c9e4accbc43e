package flutter;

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

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The engine's channel registration binds the payment channel: the Dart side's payment method
 * change reaches the order pages as the payment method change broadcast, and is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentChangeChannelTest {

    @Test
    public void paymentMethodChangeIsBroadcastToTheOrderPages() {
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        AtomicInteger received = new AtomicInteger();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.incrementAndGet();
            }
        }, new IntentFilter("action_payment_method_change"));

        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.PayUniNative.sendPaymentMethodChangedBroadcast",
                StandardMessageCodec.INSTANCE).send(Collections.emptyMap(), reply::set);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.get());
        assertEquals(Collections.singletonMap("result", null), reply.get());
    }
}
