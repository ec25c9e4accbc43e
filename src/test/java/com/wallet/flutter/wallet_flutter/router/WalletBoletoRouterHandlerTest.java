package com.wallet.flutter.wallet_flutter.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.robolectric.annotation.Config;

import java.util.Map;

import app.router.RouterFacade;
import io.flutter.embedding.android.FlutterActivity2;

/**
 * A wallet "one/flutter" link opens the Flutter page in its "path" parameter in the container, its
 * other parameters as the page's params; a link whose page no route answers opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletBoletoRouterHandlerTest {

    @Test
    public void linkOpensThePageInItsPathWithTheOtherParameters() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/wallet_home_page"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("99pay://one/flutter?path=/wallet_home_page&from=card").start(activity);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NachoFlutterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/wallet_home_page", intent.getStringExtra(FlutterActivity2.EXTRA_INITIAL_ROUTE));
        Map<?, ?> params = (Map<?, ?>) intent.getSerializableExtra("_params");
        assertEquals("card", params.get("from"));
        assertFalse(params.containsKey("path"));

        RouterFacade.build("99pay://one/flutter?path=/no_such_page").start(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.finish();
    }
}
