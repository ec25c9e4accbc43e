package com.didiglobal.bomber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.flutter.bomber.entity.ActionEntity;
import app.flutter.bomber.entity.ClickActionEntity;
import app.flutter.bomber.entity.DidShowEntity;
import app.flutter.bomber.entity.FailedEntity;
import app.proxy.ResultNotifierProxy;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * A reported result (through the registry's ResultNotifier) waits until the Flutter side says it
 * is ready, then goes out as a start event; the popup channels answer from the host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BomberTest {

    @Test
    public void reportedEventsWaitForReadyAndPopupChannelsAskTheHost() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        BinaryMessenger dart = engine.getDartExecutor().dartSide();
        List<Object> started = new ArrayList<>();
        new BasicMessageChannel<>(dart, "com.didi.flutter.uni_api.BomberUniFlutter.sendStartEvent",
                new StandardMessageCodec()).setMessageHandler((message, reply) -> {
                    started.add(message);
                    reply.reply(null);
                });
        List<String> openedUrls = new ArrayList<>();
        Bomber.getInstance().setHost(new Bomber.BomberHost() {
            @Override
            public Map<String, Object> getPopupParams() {
                Map<String, Object> params = new HashMap<>();
                params.put("city", "12");
                params.put("token", null);
                return params;
            }

            @Override
            public void onPageEvent(ActionEntity pageEvent) {
                openedUrls.add(pageEvent.getUrl());
            }

            @Override
            public void onStateEvent(FailedEntity stateEvent) {
            }

            @Override
            public void onStatusEvent(DidShowEntity statusEvent) {
            }

            @Override
            public void onResultEvent(ClickActionEntity resultEvent) {
            }

            @Override
            public String getUid() {
                return "42";
            }
        });
        Bomber.getInstance().attachMessenger(engine.getDartExecutor());

        ResultNotifierProxy.getInstance().onResult("dHome", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started.isEmpty());

        List<Object> answers = new ArrayList<>();
        call(dart, "initCompleted", Collections.emptyMap(), answers);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, started.size());
        Map<?, ?> event = (Map<?, ?>) ((Map<?, ?>) started.get(0)).get("event");
        assertEquals("dHome", event.get("eventId"));
        assertEquals(Boolean.TRUE, event.get("isSystem"));

        call(dart, "getPopupRequestParams", Collections.emptyMap(), answers);
        call(dart, "getCacheKey", Collections.emptyMap(), answers);
        call(dart, "handleSceneAction", Collections.singletonMap("actionEntity",
                Map.of("action", "openUrl", "url", "unidriver://home")), answers);
        Map<?, ?> popup = (Map<?, ?>) ((Map<?, ?>) answers.get(1)).get("result");
        assertEquals("driver_popup", popup.get("scene"));
        assertEquals(Collections.singletonMap("city", "12"), popup.get("params"));
        assertEquals("42", ((Map<?, ?>) answers.get(2)).get("result"));
        assertEquals(Collections.singletonList("unidriver://home"), openedUrls);
    }

    private static void call(BinaryMessenger dart, String method, Object message, List<Object> answers) {
        new BasicMessageChannel<>(dart, "com.didi.flutter.uni_api.BomberUniNative." + method,
                new StandardMessageCodec()).send(message, answers::add);
    }
}
