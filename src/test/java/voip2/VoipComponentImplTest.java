package voip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.router.RouterFacade;
import voip.VoipSdk;
import voipapi.VoipComponent;

/**
 * The VoIP component as the service registry hands it out: its first call sets up the calling
 * engine (type 3, on the app's clock), and the call method chooser's close reaches the
 * caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class VoipComponentImplTest {

    @Test
    public void firstCallSetsUpTheEngineAndTheChooserCloses() {
        VoipComponent component = RouterFacade.getService(VoipComponent.class).get();
        assertTrue(component instanceof VoipComponentImpl);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] closed = new boolean[1];
        assertTrue(component.showCallMethodDialog(activity, new HashMap<>(), v -> closed[0] = true));

        assertTrue(closed[0]);
        assertTrue(VoipSdk.status.isInitialized());
        assertEquals(3, VoipSdk.getConfig().type);
        long engineTime = VoipSdk.getConfig().callback.getCurrentTime();
        assertTrue(Math.abs(engineTime - System.currentTimeMillis()) < 60_000L);
    }
}
