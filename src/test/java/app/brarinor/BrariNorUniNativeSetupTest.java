package app.brarinor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The trip picker's channels: the Flutter page (played through the messenger's Dart end) reaches
 * the native side under the channel names, some of which differ from the method names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrariNorUniNativeSetupTest {

    private static final String API = "com.didi.flutter.uni_api.BrariNorUniNative.";

    private static Object dartSends(DartExecutor executor, String channel, Object message) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(), API + channel, StandardMessageCodec.INSTANCE)
                .send(message, reply::set);
        return reply.get();
    }

    @Test
    public void channelsRouteToTheNativeMethodsAndReply() {
        AtomicReference<Object> got = new AtomicReference<>();
        BrariNorUniNative nativeSide = new BrariNorUniNative() {
            @Override
            public void enterServingFlow(String oid) {
                got.set(oid);
            }

            @Override
            public void isVisibleBrariNorPage(ResultCallback<Boolean> resultCallback) {
                resultCallback.success(true);
            }

            @Override
            public void requestOrderDetail(String oid, String orderJsonStr, ResultCallback<String> resultCallback) {
                resultCallback.success(oid + "|" + orderJsonStr);
            }

            @Override
            public void setBargainDialogShowing(boolean isShowing) {
                got.set(isShowing);
            }

            @Override
            public void syncOidList(List<String> oidList) {
                got.set(oidList);
            }

            @Override
            public void syncTripMatchLimit(long tripLimit) {
                got.set(tripLimit);
            }
        };
        DartExecutor executor = new DartExecutor();
        BrariNorUniNativeSetup.setUp(executor, nativeSide);

        Map<String, Object> limit = new HashMap<>();
        limit.put("tripLimit", 3);
        assertEquals(Collections.singletonMap("result", null), dartSends(executor, "syncTripMatchLimit", limit));
        assertEquals(3L, got.get());

        Map<String, Object> oids = new HashMap<>();
        oids.put("oidList", Arrays.asList("a", "b"));
        dartSends(executor, "syncTripMatchingOidList", oids);
        assertEquals(Arrays.asList("a", "b"), got.get());

        Map<String, Object> showing = new HashMap<>();
        showing.put("isShowing", true);
        dartSends(executor, "isDisplayBargainDialog", showing);
        assertEquals(true, got.get());

        // A missing order JSON arrives as an empty string; the callback's answer is the reply.
        Map<String, Object> detail = new HashMap<>();
        detail.put("oid", "o1");
        assertEquals(Collections.singletonMap("result", "o1|"), dartSends(executor, "requestOrderDetail", detail));
        assertEquals(Collections.singletonMap("result", true), dartSends(executor, "isVisibleBrariNorPage", new HashMap<>()));
    }

    /** The order detail call fails at once: the page gets the error instead of waiting for a detail. */
    @Test
    public void aFailedOrderDetailRequestIsAnsweredWithAnError() {
        BrariNorUniNative nativeSide = new BrariNorUniNative() {
            @Override
            public void enterServingFlow(String oid) {
            }

            @Override
            public void isVisibleBrariNorPage(ResultCallback<Boolean> resultCallback) {
                throw new IllegalStateException("no page");
            }

            @Override
            public void requestOrderDetail(String oid, String orderJsonStr, ResultCallback<String> resultCallback) {
                throw new IllegalStateException("no order " + oid);
            }

            @Override
            public void setBargainDialogShowing(boolean isShowing) {
                throw new IllegalStateException("no dialog");
            }

            @Override
            public void syncOidList(List<String> oidList) {
            }

            @Override
            public void syncTripMatchLimit(long tripLimit) {
            }
        };
        DartExecutor executor = new DartExecutor();
        BrariNorUniNativeSetup.setUp(executor, nativeSide);

        Map<?, ?> detail = (Map<?, ?>) dartSends(executor, "requestOrderDetail", Collections.singletonMap("oid", "o1"));
        assertEquals("IllegalStateException", ((Map<?, ?>) detail.get("error")).get("code"));
        Map<?, ?> visible = (Map<?, ?>) dartSends(executor, "isVisibleBrariNorPage", new HashMap<>());
        assertEquals("IllegalStateException", ((Map<?, ?>) visible.get("error")).get("code"));
        Map<?, ?> showing = (Map<?, ?>) dartSends(executor, "isDisplayBargainDialog", Collections.singletonMap("isShowing", true));
        assertEquals("IllegalStateException", ((Map<?, ?>) showing.get("error")).get("code"));
    }
}
