package fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didiglobal.driver.ServerUrlProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/** Flutter's app config channel, set up on the main engine, answers with the app's fee detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeeDetailDataSourceTest {

    @Test
    public void theAppConfigChannelAnswersWithTheFeeDetailPage() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());

        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.AppConfigUniNative.feeDetailH5Url", StandardMessageCodec.INSTANCE)
                .send(new HashMap<>(), reply::set);

        Object page = ((Map<?, ?>) reply.get()).get("result");
        assertEquals(new ServerUrlProvider().getBirthday(), page);
        assertTrue(((String) page).endsWith("fee_detail_h5_url"));
    }
}
