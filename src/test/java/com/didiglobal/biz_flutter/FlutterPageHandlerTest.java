package com.didiglobal.biz_flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didi.flutter.nacho.NachoPageRoute;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.router.RouterFacade;
import io.flutter.plugin.common.MethodChannel;

/**
 * A "flutter://" link, in the form the income card's wallet entry uses ("flutter://&path=/page"),
 * opens its page in the Flutter container with the link's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterPageHandlerTest {

    @Test
    public void walletLinkOpensItsPageInTheContainer() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/wallet_home_page"));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();

        RouterFacade.build("flutter://&path=/wallet_home_page")
                .putExtra("only_omega_open_source", "income_drawer").start(host.get());

        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(NachoFlutterActivity.class.getName(), intent.getComponent().getClassName());
        List<Object[]> events = new ArrayList<>();
        new MethodChannel(Nacho.getInstance().getEngine("_NACHO_ENGINE").getDartExecutor().dartSide(), "nacho_lifecycle")
                .setMethodCallHandler((call, result) -> events.add(new Object[]{call.method, call.arguments}));
        ActivityController<NachoFlutterActivity> page = Robolectric.buildActivity(NachoFlutterActivity.class, intent).setup();

        Map<?, ?> args = (Map<?, ?>) events.get(0)[1];
        assertEquals("/wallet_home_page", args.get("initial_route"));
        assertEquals("income_drawer", ((Map<?, ?>) args.get("params")).get("only_omega_open_source"));
        page.destroy();
        host.destroy();
    }
}
