package com.didiglobal.driver.main.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.order.broad.model.CardData;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import activity.ActivityManager2;
import app.flutter4.FlutterInit;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.order.presenter.FlutterOrderDialog;
import app.proxy.DialogControllerProxy;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import app.galmedor.SolteTixCache;
import iz.OrderCache;
import soltetix.parser.SolteTixDispatcher;

/**
 * A serial broadcast that arrives during a trip, drawn by the Flutter page: the dispatcher hands it
 * to the order flow, which shows it through the registry's dialog controller
 * (FlutterOrderWindowHandler) as the half-screen Flutter dialog over the app's page, the order sent
 * to the broadcast engine.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialBroadcastWindowTest {

    private ActivityController<FragmentActivity> page;

    @After
    public void tearDown() {
        DialogControllerProxy.getInstance().dismiss();
        page.pause().stop().destroy();
        OrderCache.clear();
        SolteTixCache.getInstance().clear();
    }

    @Test
    public void aSerialFlutterBroadcastShowsInTheOrderDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // The start's Flutter setup: the engines, the broadcast engine's channels.
        new FlutterInit().init(new ApplicationHost() {
            @Override
            public boolean isMainProcess() {
                return true;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public Application getApplication() {
                return app;
            }
        });
        FlutterEngine engine = FlutterEngineCache.getInstance().get("_BROAD_ORDER_ENGINE");
        List<Object> sentToDart = new ArrayList<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.startListenOrderTimer",
                StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
                    sentToDart.add(message);
                    reply.reply(null);
                });
        // The start attaches the activity stack (LifecycleInit); one application a process.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register(app);
        page = Robolectric.buildActivity(FragmentActivity.class).setup();

        SolteTix order = new SolteTix();
        order.mOid = "s-9";
        order.mSerialOrder = 1;
        order.orderJsonStr = "{\"data\":{\"data\":{\"oid\":\"s-9\"}}}";
        order.cardData = new CardData();
        SolteTixDispatcher.getInstance().showNewOrder(order);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FlutterOrderDialog);
        assertTrue(dialog.isShowing());
        assertTrue(DialogControllerProxy.getInstance().isShowing());
        assertEquals(order.orderJsonStr, ((Map<?, ?>) sentToDart.get(0)).get("orderJson"));
    }
}
