package map.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.didi.map.sdk.proto.driver_gl.TravelMode;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.quarovan.MapType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import session.DriverSession;

/**
 * What the app pushes through NavSetter is what the map code reads back from the driver session:
 * the country, language, travel id and the order's travel mode under the setters its callers use,
 * blank names leave the stored value, and the nav model and orientation decide the checks.
 */
@RunWith(RobolectricTestRunner.class)
public class NavSetterTest {

    /** The session is one per process: give back the values that a fresh one holds. */
    @After
    public void resetTheSession() throws Exception {
        Constructor<DriverSession> make = DriverSession.class.getDeclaredConstructor();
        make.setAccessible(true);
        DriverSession fresh = make.newInstance();
        for (Field field : DriverSession.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(DriverSession.getInstance(), field.get(fresh));
            }
        }
    }

    @Test
    public void pushedValuesAreReadBackFromTheSession() {
        DriverSession session = DriverSession.getInstance();

        NavSetter.setEndName("BR");
        NavSetter.setEndName("");
        NavSetter.setPlateNumber("pt-BR");
        NavSetter.setSearchKeyword("travel-7");
        assertEquals("BR", session.getCountryCode());
        assertEquals("BR", session.getCountryId());
        assertEquals("pt-BR", session.getLanguage());
        assertEquals("travel-7", session.getTraverId());

        NavSetter.setVoiceMode(1);
        assertEquals(TravelMode.TWOWHEELER, session.getTravelMode());
        NavSetter.setVoiceMode(-1);
        assertNull(session.getTravelMode());

        NavSetter.setNavModel(MapNavModel.GMap_GNav);
        NavSetter.setMapType(MapType.google);
        assertTrue(NavModelChecker.isGMapGNav());
        assertFalse(NavModelChecker.isDMapGNav());
        assertEquals(MapType.google, session.getMapType());

        NavSetter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        assertTrue(session.isLandscape());
        NavSetter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertFalse(session.isLandscape());

        // No one is signed in in this host.
        assertNull(session.getDriverId());
        assertFalse(session.isLoggedIn());
    }
}
