package app.cybeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import listenmodeldata.CybeNo;

/** The listen-mode channels: a handler's answer, or its failure, comes back to the Dart side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CybeNoChannelHandlerTest {

    private static Object dartSends(DartExecutor executor, String method, Object message) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.CybeNoUniNative." + method,
                StandardMessageCodec.INSTANCE).send(message, reply::set);
        return reply.get();
    }

    @Test
    public void aFailingHandlerIsAnsweredWithAnError() {
        CybeNoHandler handler = new CybeNoHandler() {
            @Override
            public void getItemNewFlag(String menuId, SuccessCallback<Boolean> callback) {
                callback.success("night".equals(menuId));
            }

            @Override
            public void requestListenModeData(SuccessCallback<String> callback) {
                throw new IllegalStateException("no listen mode");
            }

            @Override
            public void submitListenModeInfo(String menuId, String menuStatus, String menuValue, SuccessCallback<String> callback) {
                throw new IllegalStateException("no listen mode");
            }

            @Override
            public void syncCybeNo(CybeNo modelWrapper) {
                throw new IllegalStateException("no listen mode");
            }
        };
        DartExecutor executor = new DartExecutor();
        CybeNoChannelHandler.registerCybeNoChannels(executor, handler);

        assertEquals(Collections.singletonMap("result", true),
                dartSends(executor, "getItemNewFlag", Collections.singletonMap("menuId", "night")));
        Map<?, ?> data = (Map<?, ?>) dartSends(executor, "requestListenModeData", Collections.emptyMap());
        assertTrue(String.valueOf(data), String.valueOf(data.get("error")).contains("no listen mode"));
        Map<?, ?> submit = (Map<?, ?>) dartSends(executor, "submitListenModeInfo", Collections.singletonMap("menuId", "night"));
        assertTrue(String.valueOf(submit), String.valueOf(submit.get("error")).contains("no listen mode"));
        Map<?, ?> sync = (Map<?, ?>) dartSends(executor, "sysListenModeData", Collections.emptyMap());
        assertTrue(String.valueOf(sync), String.valueOf(sync.get("error")).contains("no listen mode"));
    }
}
