package driver.downgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.flutter3.FeatureDownGradeUtil;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The engine's channel registration binds the downgrade channel: a shutdown notice (level 1) from
 * the Dart side turns its feature off for the account and runs the feature's callback; other
 * features stay on.
 */
@RunWith(RobolectricTestRunner.class)
public class DownGradeChannelTest {

    @Test
    public void shutdownNoticeTurnsTheFeatureOffAndRunsItsCallback() {
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        FeatureDownGradeUtil util = FeatureDownGradeUtil.Companion.getInstance();
        AtomicBoolean called = new AtomicBoolean();
        util.registerCallback("home_flutter", () -> {
            called.set(true);
            return kotlin.Unit.INSTANCE;
        });
        Map<String, Object> notice = new HashMap<>();
        notice.put("key", "home_flutter");
        notice.put("downGradeLevel", 1);

        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.DownGradeUniNative.onDowngrade",
                StandardMessageCodec.INSTANCE).send(Collections.singletonMap("downgradeInfo", notice), reply -> { });

        assertTrue(called.get());
        assertFalse(util.checkFeature("home_flutter", ""));
        assertTrue(util.isDisabled("home_flutter"));
        assertFalse(util.isDisabled("wallet_flutter"));
    }
}
