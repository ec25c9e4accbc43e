package app.flutter2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.LoginFacade;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import melbeza.DriverPreferences;

/**
 * The registry's login listener LoginServiceImpl tells the main engine's Flutter side when the
 * driver signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceImplTest {

    @Test
    public void signingOutTellsFlutterToTearDown() throws Exception {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-5");
        DriverPreferences.getInstance2().setUid("6120");
        DriverPreferences.getInstance2().apply();
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        List<String> heard = new ArrayList<>();
        for (String call : new String[] {"willLogOut", "didLogIn"}) {
            new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.LoginUniFlutter." + call,
                    new StandardMessageCodec()).setMessageHandler((message, reply) -> {
                        heard.add(call);
                        reply.reply(null);
                    });
        }

        LoginFacade.getInstance().logout(null);
        for (int i = 0; i < 50 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("willLogOut", heard.get(0));
    }
}
