package flutter.wallet.handlers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.wallet.channel.WalletCallChannel;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * The wallet's red point shows until it has been asked for once: the first call answers true,
 * every later one false.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPointHandlerTest {

    @Test
    public void redPointShowsOnlyOnFirstAsk() {
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                replies.add(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
        MethodChannel wallet = new MethodChannel(walletChannel(), WalletCallChannel.NAME);
        wallet.invokeMethod("redPoint", null, result);
        wallet.invokeMethod("redPoint", null, result);

        assertEquals(List.of(true, false), replies);
    }

    /** Dart's end of the main engine's messenger, with the registry's channel set-ups on it. */
    private static BinaryMessenger walletChannel() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        return engine.getDartExecutor().dartSide();
    }
}
