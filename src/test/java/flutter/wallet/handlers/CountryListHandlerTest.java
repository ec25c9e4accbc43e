package flutter.wallet.handlers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.wallet.channel.WalletCallChannel;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** Flutter's country picker asks for the country list: the host's requester ("walletFlutter") gives the sign-in's countries. */
@RunWith(RobolectricTestRunner.class)
public class CountryListHandlerTest {

    @Test
    public void repliesWithTheSignInCountries() {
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
        new MethodChannel(walletChannel(), WalletCallChannel.NAME).invokeMethod("countryList", null, result);

        assertEquals(1, replies.size());
        List<?> countries = (List<?>) ((Map<?, ?>) replies.get(0)).get("country_list");
        Map<?, ?> first = (Map<?, ?>) countries.get(0);
        assertEquals("55", first.get("code"));
        assertEquals("+", first.get("area"));
        assertEquals(76, first.get("country_id"));
        assertEquals(11, countries.size());
    }

    /** Dart's end of the main engine's messenger, with the registry's channel set-ups on it. */
    private static BinaryMessenger walletChannel() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        return engine.getDartExecutor().dartSide();
    }
}
