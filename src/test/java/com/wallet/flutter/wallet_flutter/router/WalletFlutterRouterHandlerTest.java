package com.wallet.flutter.wallet_flutter.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Request;
import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didi.flutter.nacho.NachoPageRoute;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.router.RouterFacade;
import io.flutter.embedding.android.FlutterActivity2;

/**
 * A "wallet://flutter" link opens the wallet's Flutter page at the link's path in the container,
 * with the request's additions as the page's params; a link to a path that no page route answers
 * opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletFlutterRouterHandlerTest {

    @Test
    public void linkOpensTheWalletPageWithItsParams() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/wallet_home_page"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Request request = RouterFacade.build("wallet://flutter/wallet_home_page");
        request.c.put("from", "card");
        request.start(activity);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NachoFlutterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/wallet_home_page", intent.getStringExtra(FlutterActivity2.EXTRA_INITIAL_ROUTE));
        assertEquals("card", ((Map<?, ?>) intent.getSerializableExtra("_params")).get("from"));

        RouterFacade.build("wallet://flutter/no_such_page").start(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
