package omega;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.didichuxing.omega.sdk.analysis.OmegaEventHub;
import com.didiglobal.api.hybrid.HybridService;
import com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.services.ServiceLocator;
import app.tracking2.ShadowMMKV;
import omegaevent.OmegaEvent;

/** A page in the app's web page tracks its events as the app does, through window.Omega. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JsOmegaTest {

    private final List<OmegaEvent> events = new ArrayList<>();
    // The page's events only: the start's background work tracks its own (the font scale) at any moment.
    private final OmegaEventHub.Listener listener = event -> {
        if (event.getEventId().startsWith("gd_faq_")) {
            events.add(event);
        }
    };

    @After
    public void removeListener() throws Exception {
        Field listeners = OmegaEventHub.class.getDeclaredField("LISTENERS");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).remove(listener);
    }

    @Test
    public void thePageTracksAnEventWithItsAttributes() throws Exception {
        ServiceLocator.of(HybridService.class).getFirst().openWebView(RuntimeEnvironment.getApplication(), "https://help.example/faq");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GlobalHybridActivity> controller = Robolectric.buildActivity(GlobalHybridActivity.class, started).setup();
        OmegaEventHub.addListener(listener);

        Object omega = shadowOf(controller.get().getWebView()).getJavascriptInterface("Omega");
        Method trackEvent = omega.getClass().getMethod("trackEvent", String.class, String.class);
        trackEvent.setAccessible(true);
        trackEvent.invoke(omega, "gd_faq_sw", "{\"topic\":\"fare\"}");
        trackEvent.invoke(omega, "gd_faq_ck", "not json");

        assertEquals(2, events.size());
        assertEquals("gd_faq_sw", events.get(0).getEventId());
        assertEquals("fare", events.get(0).getAttr("topic"));
        assertEquals("gd_faq_ck", events.get(1).getEventId());
        controller.destroy();
    }
}
