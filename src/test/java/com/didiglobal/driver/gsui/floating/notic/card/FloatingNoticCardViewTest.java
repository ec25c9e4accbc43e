package com.didiglobal.driver.gsui.floating.notic.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logger.Logger;
import app.logger.LoggerDelegate;
import flutter.plugins.FlutterPluginRegistry;
import floatwindow.DriverFloatViewManager;
import floatwindow.FloatConfig;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * A pickup point that the passenger changed, told on the engine's channel while the app is in the
 * background, reaches the service registry's matcher (app.bridge.PermissionChecker2), which shows
 * the change as a floating notice card with its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingNoticCardViewTest {

    @Test
    public void aChangedPickupPointShowsTheNoticeCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manager is this process's; earlier tests' screens stay counted by its tracker (the
        // app would read as in the foreground), so this test starts from a new one.
        Field instance = DriverFloatViewManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object previousManager = instance.get(null);
        instance.set(null, null);
        DriverFloatViewManager manager = DriverFloatViewManager.getInstance(app);
        manager.setConfig(new FloatConfig());
        manager.getLifecycleTracker();
        ShadowSettings.setCanDrawOverlays(true);
        // The host's logger (FloatingCallbackImpl) is out of the build: an active one stands in.
        Field delegate = LoggerDelegate.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        delegate.set(LoggerDelegate.getInstance(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? "isActive".equals(method.getName()) : null));
        try {
            DartExecutor executor = new DartExecutor();
            FlutterPluginRegistry.INSTANCE.registerChannels(executor);
            Map<String, Object> args = new HashMap<>();
            args.put("jsonString", "{\"oid\":\"TK-7\",\"title\":\"Pickup changed\",\"detail\":\"Main St 5\"}");
            new BasicMessageChannel<>(executor.dartSide(),
                    "com.didi.flutter.uni_api.ChangePickupDestinationUniNative.showChangePickupFloatWindow",
                    new StandardMessageCodec()).send(args, reply -> { });
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(manager.isCustomViewShown());
            WindowManager windows = (WindowManager) app.getSystemService(android.content.Context.WINDOW_SERVICE);
            List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
            FloatingNoticCardView card = (FloatingNoticCardView) shown.get(shown.size() - 1);
            assertEquals("Pickup changed", ((TextView) card.findViewById(androidx.constraintlayout.widget.R.id.title)).getText().toString());
            assertEquals("Main St 5", ((TextView) card.findViewById(2131297491)).getText().toString());
        } finally {
            manager.hideCustomView2();
            delegate.set(LoggerDelegate.getInstance(), null);
            instance.set(null, previousManager);
        }
    }
}
