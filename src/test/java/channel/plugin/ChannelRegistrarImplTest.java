package channel.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.didichuxing.driver.sdk.BaseRawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.services.ServiceLocator;
import calratro.ListenerRegistrar;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's orientation listener, which the plugin registry runs on each engine, answers the
 * Flutter pages' questions about the window from the page on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRegistrarImplTest {

    public static class Page extends BaseRawActivity {
    }

    private final DartExecutor executor = new DartExecutor();

    private Object ask(String method) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.OrientationUniNative." + method,
                new StandardMessageCodec()).send(null, replies::add);
        return ((Map<?, ?>) replies.get(0)).get("result");
    }

    @Test
    public void theOrientationChannelTellsThePagesMultiWindowMode() {
        for (ListenerRegistrar registrar : ServiceLocator.of(ListenerRegistrar.class)) {
            if (registrar instanceof ChannelRegistrarImpl) {
                registrar.registerListener(executor);
            }
        }
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        shadowOf(page).setInMultiWindowMode(true);

        assertEquals(true, ask("getMultiWindowMode"));
        assertEquals(false, ask("getTabletLandscapeEnable"));
        assertEquals(0.0, (Double) ask("getWindowRightScale"), 0.0);
    }
}
