package app.driver2;

import static org.junit.Assert.assertEquals;

import com.didichuxing.driver.sdk.lang.LanguageManager;

import java.util.TimeZone;

import app.driver.proxy.CountryInfo;
import app.tracking2.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's country facts (CountryInfo, served by the registry's LocaleInfoProvider): with no
 * signed-in or located country, the country of the app's locale, and the device's offset from UTC
 * in minutes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LocaleInfoProviderTest {
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void withNothingLocatedTheAppLocalesCountryAndTheDevicesOffset() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));

        assertEquals(LanguageManager.getInstance().getCurrentLocale().getCountry(), CountryInfo.getInstance().getCountryCode());
        assertEquals("-180", CountryInfo.getInstance().getUtcOffset());
    }
}
