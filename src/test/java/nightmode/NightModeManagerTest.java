package nightmode;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.didichuxing.nightmode.sdk.NightModeState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The day/night switch that the map settings drive: each listener hears a change once, a listener
 * added with the current state hears it at once, and a removed one hears nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NightModeManagerTest {

    @Test
    public void listenersHearEachChangeOnce() {
        NightModeManager manager = NightModeManager.getInstance(RuntimeEnvironment.getApplication());
        List<NightModeState> first = new ArrayList<>();
        List<NightModeState> second = new ArrayList<>();
        NavSkinListener a = first::add;
        NavSkinListener b = second::add;

        manager.addListener(a, true);
        manager.register(b, false);
        manager.setNightMode(true);
        manager.setNightModeState(NightModeState.NIGHT);
        manager.unregister(b);
        manager.setNightMode(false);

        assertEquals(List.of(NightModeState.DAY, NightModeState.NIGHT, NightModeState.DAY), first);
        assertEquals(List.of(NightModeState.NIGHT), second);
        assertEquals(NightModeState.DAY, manager.getNightModeState());
        manager.removeListener(a);
    }
}
