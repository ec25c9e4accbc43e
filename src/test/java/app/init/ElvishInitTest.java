package app.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.driver.sdk.DriverApplication;
import com.global.didi.elvish.DistanceStyle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.driver.proxy.CountryInfo;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import formatter.DistanceFormatter;

/**
 * The registry's start-up job "Elvish" sets the distance formatter up with the driver's country,
 * so distances are written in that country's units.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvishInitTest {

    private static Field initialized() throws Exception {
        Field field = ElvishInit.class.getDeclaredField("initialized");
        field.setAccessible(true);
        return field;
    }

    @After
    public void tearDown() throws Exception {
        DistanceFormatter.INSTANCE.init(RuntimeEnvironment.getApplication(), "", "", "");
        initialized().set(null, false);
    }

    @Test
    public void distancesAreWrittenInTheDriversCountrysUnits() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Miles in the driver's country or not: the formatter starts set up the other way.
        boolean miles = Arrays.asList("US", "GB", "LR", "MM").contains(CountryInfo.getInstance().getCountryCode());
        String inTheCountry = miles ? "1.2 mi" : "2.0 km";
        DistanceFormatter.INSTANCE.init(app, "", miles ? "BR" : "US", "");
        initialized().set(null, false);
        assertEquals(miles ? "2.0 km" : "1.2 mi", DistanceFormatter.INSTANCE.formatDistance(2000, DistanceStyle.AUTO, 1, false));

        int run = 0;
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if ("Elvish".equals(job.getName())) {
                job.init(app);
                run++;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, run);
        assertEquals(inTheCountry, DistanceFormatter.INSTANCE.formatDistance(2000, DistanceStyle.AUTO, 1, false));
    }
}
