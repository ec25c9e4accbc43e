package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.didiglobal.driverfloatingwindows.customview.CommonTipsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.logger.Logger;
import app.logger.LoggerDelegate;
import flutter.plugins.FlutterPluginRegistry;
import floatwindow.DriverFloatViewManager;
import floatwindow.FloatConfig;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The engine's channel registration binds the payment change channel (NavigationRegistrar): a
 * payment method change that the Dart side sends while the app is in the background shows as the
 * floating tip, with the change's title.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentNotifierTest {

    @Test
    public void aPaymentChangeShowsTheFloatingTip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Earlier tests' screens stay counted by the shared manager's tracker: start from a new one.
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
            AtomicReference<Object> reply = new AtomicReference<>();
            new BasicMessageChannel<>(executor.dartSide(),
                    "com.didi.flutter.uni_api.PaymentChangeUniNative.showPaymentChangeInBackground",
                    new StandardMessageCodec()).send(Collections.singletonMap("payload",
                    "{\"oid\":\"TK-9\",\"title\":\"Now paid in cash\",\"subtitle\":\"Collect the fare\",\"back_time\":5,\"out_icon_url\":\"\"}"),
                    reply::set);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Collections.singletonMap("result", null), reply.get());
            assertTrue(manager.isCustomViewShown());
            WindowManager windows = (WindowManager) app.getSystemService(android.content.Context.WINDOW_SERVICE);
            List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
            CommonTipsView tip = (CommonTipsView) shown.get(shown.size() - 1);
            assertEquals("Now paid in cash", ((TextView) tip.findViewById(
                    com.didiglobal.driverfloatingwindows.R.id.title)).getText().toString());
        } finally {
            manager.hideCustomView2();
            delegate.set(LoggerDelegate.getInstance(), null);
            instance.set(null, previousManager);
        }
    }
}
