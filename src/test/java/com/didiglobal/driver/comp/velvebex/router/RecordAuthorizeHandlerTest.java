package com.didiglobal.driver.comp.velvebex.router;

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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.router.RouterFacade;
import io.flutter.plugin.common.MethodChannel;

/** "unidriver://record/privacyAuth" opens the recording consent page with the law link it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordAuthorizeHandlerTest {

    @Test
    public void privacyAuthLinkOpensTheConsentPageWithItsLawUrl() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/record_authorize_page"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://record/privacyAuth").putExtra("law_url", "https://law.test/record").start(activity);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NachoFlutterActivity.class.getName(), intent.getComponent().getClassName());
        List<Object[]> events = new ArrayList<>();
        new MethodChannel(Nacho.getInstance().getEngine("_NACHO_ENGINE").getDartExecutor().dartSide(), "nacho_lifecycle")
                .setMethodCallHandler((call, result) -> events.add(new Object[]{call.method, call.arguments}));
        Robolectric.buildActivity(NachoFlutterActivity.class, intent).setup();

        Map<?, ?> args = (Map<?, ?>) events.get(0)[1];
        assertEquals("/record_authorize_page", args.get("initial_route"));
        assertEquals("https://law.test/record", ((Map<?, ?>) args.get("params")).get("law_url"));
    }
}
