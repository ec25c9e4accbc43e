package push.zeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import activity.ActivityManager2;
import app.services.ServiceLocator;
import zeusapi.ZeusCommandApi;

/** A Zeus command, handed to the handler that the registry lists for ZeusCommandApi, runs on the screen on top; an intercepting instruction makes it handled. */
@RunWith(RobolectricTestRunner.class)
public class ZeusCommandHandlerTest {

    @Test
    public void aCommandRunsItsInstructionsOnTheTopScreen() {
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();

        List<ZeusCommandApi> handlers = ServiceLocator.getServices(ZeusCommandApi.class);
        assertEquals(1, handlers.size());
        boolean handled = handlers.get(0).handle("driver", "c1",
                JsonParser.parseString("[{\"id\":\"z1\",\"type\":\"toast\",\"intercept\":true,\"data\":{\"text\":\"Route updated\"}}]"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handled);
        assertEquals("Route updated", ShadowToast.getTextOfLatestToast());
    }
}
