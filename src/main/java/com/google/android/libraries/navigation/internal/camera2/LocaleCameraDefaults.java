/*
 * Picks a default camera position for a device from a region code and the default locale.
 * cameraForRegion first looks the region up in a fixed country-to-center table. If the region is
 * null, empty, unknown or absent from the table, it falls back to a center chosen from the default
 * locale's language and country. The zoom always comes from the default locale alone, never from
 * the region, and buildCamera combines the chosen center and zoom into a CameraPosition2. All
 * tables and centers are static and built once when the class loads.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.region.CountryCode;
import com.google.android.libraries.navigation.internal.base.LocaleMatcher;
import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.position.CameraPosition2;
import com.google.android.libraries.navigation.internal.position.CameraPositionBuilder;

import java.util.Locale;

public final class LocaleCameraDefaults {
    /**
     * Country-to-center table used by cameraForRegion; filled once by the static block and read
     * only after the containsKey check.
     */
    private static final CategoryMap<CountryCode, LatLng2> REGION_CENTERS;
    private static final LatLng2 CENTER_US = new LatLng2(40.0d, -94.0d);
    private static final LatLng2 CENTER_BEIJING = new LatLng2(39.937795d, 116.387224d);
    private static final LatLng2 CENTER_BERN = new LatLng2(46.94802d, 7.448206d);
    private static final LatLng2 CENTER_BREDA = new LatLng2(51.589256d, 4.774396d);
    private static final LatLng2 CENTER_BRUSSELS = new LatLng2(50.854509d, 4.376678d);
    private static final LatLng2 CENTER_SOFIA = new LatLng2(42.733883d, 25.48583d);
    private static final LatLng2 CENTER_AUSTRALIA = new LatLng2(-26.037042d, 137.197266d);
    private static final LatLng2 CENTER_COPENHAGEN = new LatLng2(55.679423d, 12.577114d);
    /**
     * Not in the region table; reached only when the default locale's language is "ar".
     */
    private static final LatLng2 CENTER_CAIRO = new LatLng2(26.820553d, 30.802498d);
    private static final LatLng2 CENTER_ATHENS = new LatLng2(39.074208d, 21.824312d);
    private static final LatLng2 CENTER_BERLIN = new LatLng2(52.372026d, 9.735672d);
    private static final LatLng2 CENTER_HELSINKI = new LatLng2(60.169653d, 24.93948d);
    private static final LatLng2 CENTER_HONG_KONG = new LatLng2(22.325862d, 114.165532d);
    private static final LatLng2 CENTER_BUDAPEST = new LatLng2(47.162494d, 19.503304d);
    private static final LatLng2 CENTER_INDIA = new LatLng2(20.593684d, 78.96288d);
    private static final LatLng2 CENTER_INDONESIA = new LatLng2(-0.789275d, 113.921327d);
    private static final LatLng2 CENTER_ISRAEL = new LatLng2(31.046051d, 34.851612d);
    private static final LatLng2 CENTER_ANKARA = new LatLng2(41.034435d, 28.977556d);
    private static final LatLng2 CENTER_JOHANNESBURG = new LatLng2(-26.202886d, 28.039753d);
    private static final LatLng2 CENTER_RIGA = new LatLng2(56.879635d, 24.603189d);
    private static final LatLng2 CENTER_LISBON = new LatLng2(38.707163d, -9.135517d);
    private static final LatLng2 CENTER_VILNIUS = new LatLng2(55.169438d, 23.881275d);
    private static final LatLng2 CENTER_LONDON = new LatLng2(51.500208d, -0.126729d);
    /**
     * Not in the region table; reached only for "es" locales other than es-MX and es-US.
     */
    private static final LatLng2 CENTER_MADRID = new LatLng2(40.420006d, -3.709924d);
    private static final LatLng2 CENTER_MEXICO_CITY = new LatLng2(19.42705d, -99.127571d);
    private static final LatLng2 CENTER_MOSCOW = new LatLng2(55.750449d, 37.621136d);
    private static final LatLng2 CENTER_OSLO = new LatLng2(59.910761d, 10.749092d);
    private static final LatLng2 CENTER_PARIS = new LatLng2(48.859972d, 2.34026d);
    private static final LatLng2 CENTER_PHILIPPINES = new LatLng2(12.879721d, 121.774017d);
    private static final LatLng2 CENTER_PRAGUE = new LatLng2(50.087811d, 14.42046d);
    private static final LatLng2 CENTER_BUCHAREST = new LatLng2(45.943161d, 24.96676d);
    private static final LatLng2 CENTER_ROME = new LatLng2(41.889998d, 12.500162d);
    private static final LatLng2 CENTER_RIO_DE_JANEIRO = new LatLng2(-22.863878d, -43.244097d);
    private static final LatLng2 CENTER_SEOUL = new LatLng2(37.560908d, 126.987705d);
    private static final LatLng2 CENTER_BELGRADE = new LatLng2(44.016521d, 21.005859d);
    private static final LatLng2 CENTER_BRATISLAVA = new LatLng2(48.669026d, 19.699024d);
    private static final LatLng2 CENTER_LJUBLJANA = new LatLng2(46.151241d, 14.995463d);
    /**
     * Not in the region table; reached only when the default locale's language is "ca".
     */
    private static final LatLng2 CENTER_ANDORRA = new LatLng2(40.463667d, -3.74922d);
    private static final LatLng2 CENTER_STOCKHOLM = new LatLng2(59.33065d, 18.06736d);
    private static final LatLng2 CENTER_TAIPEI = new LatLng2(25.022112d, 121.478019d);
    private static final LatLng2 CENTER_BANGKOK = new LatLng2(15.870032d, 100.992541d);
    private static final LatLng2 CENTER_TOKYO = new LatLng2(35.670267d, 139.769955d);
    private static final LatLng2 CENTER_TULSA = new LatLng2(36.149777d, -95.993398d);
    private static final LatLng2 CENTER_KYIV = new LatLng2(48.379433d, 31.16558d);
    private static final LatLng2 CENTER_VADUZ = new LatLng2(47.141076d, 9.521482d);
    private static final LatLng2 CENTER_VIENNA = new LatLng2(48.209206d, 16.372778d);
    private static final LatLng2 CENTER_HANOI = new LatLng2(14.058324d, 108.277199d);
    private static final LatLng2 CENTER_WARSAW = new LatLng2(52.235474d, 21.004057d);
    private static final LatLng2 CENTER_WELLINGTON = new LatLng2(-41.28648d, 174.776217d);
    private static final LatLng2 CENTER_WINNIPEG = new LatLng2(49.875832d, -97.150726d);

    static {
        // Each put links a country code to one of the centers above; several codes share a center
        // with the locale chain, so GB and an en-GB locale both give the London center.
        CategoryMapBuilder<CountryCode, LatLng2> categoryMapBuilder = new CategoryMapBuilder<>();
        categoryMapBuilder.put(CountryCode.GB, CENTER_LONDON);
        categoryMapBuilder.put(CountryCode.AU, CENTER_AUSTRALIA);
        categoryMapBuilder.put(CountryCode.IN, CENTER_INDIA);
        categoryMapBuilder.put(CountryCode.NZ, CENTER_WELLINGTON);
        categoryMapBuilder.put(CountryCode.ZA, CENTER_JOHANNESBURG);
        categoryMapBuilder.put(CountryCode.AT, CENTER_VIENNA);
        categoryMapBuilder.put(CountryCode.LI, CENTER_VADUZ);
        categoryMapBuilder.put(CountryCode.CA, CENTER_WINNIPEG);
        categoryMapBuilder.put(CountryCode.BE, CENTER_BRUSSELS);
        categoryMapBuilder.put(CountryCode.CH, CENTER_BERN);
        categoryMapBuilder.put(CountryCode.BG, CENTER_SOFIA);
        categoryMapBuilder.put(CountryCode.CZ, CENTER_PRAGUE);
        categoryMapBuilder.put(CountryCode.DK, CENTER_COPENHAGEN);
        categoryMapBuilder.put(CountryCode.DE, CENTER_BERLIN);
        categoryMapBuilder.put(CountryCode.GR, CENTER_ATHENS);
        categoryMapBuilder.put(CountryCode.MX, CENTER_MEXICO_CITY);
        // US maps to the same Tulsa center that centerForLocale returns when nothing matches.
        categoryMapBuilder.put(CountryCode.US, CENTER_TULSA);
        categoryMapBuilder.put(CountryCode.FI, CENTER_HELSINKI);
        categoryMapBuilder.put(CountryCode.PH, CENTER_PHILIPPINES);
        categoryMapBuilder.put(CountryCode.FR, CENTER_PARIS);
        categoryMapBuilder.put(CountryCode.IL, CENTER_ISRAEL);
        categoryMapBuilder.put(CountryCode.HU, CENTER_BUDAPEST);
        categoryMapBuilder.put(CountryCode.ID, CENTER_INDONESIA);
        categoryMapBuilder.put(CountryCode.IT, CENTER_ROME);
        categoryMapBuilder.put(CountryCode.JP, CENTER_TOKYO);
        categoryMapBuilder.put(CountryCode.KR, CENTER_SEOUL);
        categoryMapBuilder.put(CountryCode.LT, CENTER_VILNIUS);
        categoryMapBuilder.put(CountryCode.LV, CENTER_RIGA);
        categoryMapBuilder.put(CountryCode.NL, CENTER_BREDA);
        categoryMapBuilder.put(CountryCode.NO, CENTER_OSLO);
        categoryMapBuilder.put(CountryCode.PL, CENTER_WARSAW);
        categoryMapBuilder.put(CountryCode.BR, CENTER_RIO_DE_JANEIRO);
        categoryMapBuilder.put(CountryCode.PT, CENTER_LISBON);
        categoryMapBuilder.put(CountryCode.RO, CENTER_BUCHAREST);
        categoryMapBuilder.put(CountryCode.RU, CENTER_MOSCOW);
        categoryMapBuilder.put(CountryCode.SK, CENTER_BRATISLAVA);
        categoryMapBuilder.put(CountryCode.SI, CENTER_LJUBLJANA);
        categoryMapBuilder.put(CountryCode.RS, CENTER_BELGRADE);
        categoryMapBuilder.put(CountryCode.SE, CENTER_STOCKHOLM);
        categoryMapBuilder.put(CountryCode.TH, CENTER_BANGKOK);
        categoryMapBuilder.put(CountryCode.TR, CENTER_ANKARA);
        categoryMapBuilder.put(CountryCode.UA, CENTER_KYIV);
        categoryMapBuilder.put(CountryCode.VN, CENTER_HANOI);
        categoryMapBuilder.put(CountryCode.CN, CENTER_BEIJING);
        categoryMapBuilder.put(CountryCode.HK, CENTER_HONG_KONG);
        categoryMapBuilder.put(CountryCode.TW, CENTER_TAIPEI);
        REGION_CENTERS = categoryMapBuilder.build();
    }

    /**
     * Any "en" locale, es-US and fr-CA get zoom 3; every other locale gets 5, e.g. de-DE gives 5
     * while fr-CA gives 3 and fr-FR gives 5.
     */
    private static int zoomForLocale(Locale locale) {
        if (localeMatches("en", null, locale)) {
            return 3;
        }
        return (localeMatches("es", "US", locale) || localeMatches("fr", "CA", locale)) ? 3 : 5;
    }

    /**
     * Walks an ordered chain where the first match wins, so each language-and-country or
     * country-only check must stay above the broader language check it would otherwise lose to.
     */
    private static LatLng2 centerForLocale(Locale locale) {
        // Only the listed English countries match here; any other "en" locale, such as en-US,
        // falls through every check to the Tulsa default.
        if (localeMatches("en", "GB", locale)) {
            return CENTER_LONDON;
        }
        if (localeMatches("en", "AU", locale)) {
            return CENTER_AUSTRALIA;
        }
        if (localeMatches("en", "IN", locale)) {
            return CENTER_INDIA;
        }
        if (localeMatches("en", "NZ", locale)) {
            return CENTER_WELLINGTON;
        }
        if (localeMatches("en", "ZA", locale)) {
            return CENTER_JOHANNESBURG;
        }
        if (localeMatches("de", "AT", locale)) {
            return CENTER_VIENNA;
        }
        if (localeMatches("de", "LI", locale)) {
            return CENTER_VADUZ;
        }
        // Country-only checks run before the language checks, so fr-CA gets Winnipeg rather than
        // Paris and nl-BE or fr-BE get Brussels.
        if (localeMatches(null, "CA", locale)) {
            return CENTER_WINNIPEG;
        }
        if (localeMatches(null, "BE", locale)) {
            return CENTER_BRUSSELS;
        }
        // Placed before the "de" check, so de-CH gets Bern instead of Berlin.
        if (localeMatches(null, "CH", locale)) {
            return CENTER_BERN;
        }
        if (localeMatches("ar", null, locale)) {
            return CENTER_CAIRO;
        }
        if (localeMatches("bg", null, locale)) {
            return CENTER_SOFIA;
        }
        if (localeMatches("ca", null, locale)) {
            return CENTER_ANDORRA;
        }
        if (localeMatches("cs", null, locale)) {
            return CENTER_PRAGUE;
        }
        if (localeMatches("da", null, locale)) {
            return CENTER_COPENHAGEN;
        }
        if (localeMatches("de", null, locale)) {
            return CENTER_BERLIN;
        }
        if (localeMatches("el", null, locale)) {
            return CENTER_ATHENS;
        }
        // es-MX and es-US are checked before plain "es", which otherwise maps to Madrid.
        if (localeMatches("es", "MX", locale)) {
            return CENTER_MEXICO_CITY;
        }
        if (localeMatches("es", "US", locale)) {
            return CENTER_TULSA;
        }
        if (localeMatches("es", null, locale)) {
            return CENTER_MADRID;
        }
        if (localeMatches("fi", null, locale)) {
            return CENTER_HELSINKI;
        }
        // Each of these pairs accepts either of two language codes for the same center.
        if (localeMatches("fil", null, locale) || localeMatches("tl", null, locale)) {
            return CENTER_PHILIPPINES;
        }
        if (localeMatches("fr", null, locale)) {
            return CENTER_PARIS;
        }
        if (localeMatches("iw", null, locale) || localeMatches("he", null, locale)) {
            return CENTER_ISRAEL;
        }
        if (localeMatches("hi", null, locale)) {
            return CENTER_INDIA;
        }
        if (localeMatches("hu", null, locale)) {
            return CENTER_BUDAPEST;
        }
        if (localeMatches("id", null, locale) || localeMatches("in", null, locale)) {
            return CENTER_INDONESIA;
        }
        if (localeMatches("it", null, locale)) {
            return CENTER_ROME;
        }
        if (localeMatches("ja", null, locale)) {
            return CENTER_TOKYO;
        }
        if (localeMatches("ko", null, locale)) {
            return CENTER_SEOUL;
        }
        if (localeMatches("lt", null, locale)) {
            return CENTER_VILNIUS;
        }
        if (localeMatches("lv", null, locale)) {
            return CENTER_RIGA;
        }
        if (localeMatches("nl", null, locale)) {
            return CENTER_BREDA;
        }
        if (localeMatches("no", null, locale)) {
            return CENTER_OSLO;
        }
        if (localeMatches("pl", null, locale)) {
            return CENTER_WARSAW;
        }
        // Only pt-BR and pt-PT match; a "pt" locale with any other country ends at the Tulsa
        // default.
        if (localeMatches("pt", "BR", locale)) {
            return CENTER_RIO_DE_JANEIRO;
        }
        if (localeMatches("pt", "PT", locale)) {
            return CENTER_LISBON;
        }
        if (localeMatches("ro", null, locale)) {
            return CENTER_BUCHAREST;
        }
        if (localeMatches("ru", null, locale)) {
            return CENTER_MOSCOW;
        }
        if (localeMatches("sk", null, locale)) {
            return CENTER_BRATISLAVA;
        }
        if (localeMatches("sl", null, locale)) {
            return CENTER_LJUBLJANA;
        }
        if (localeMatches("sr", null, locale)) {
            return CENTER_BELGRADE;
        }
        if (localeMatches("sv", null, locale)) {
            return CENTER_STOCKHOLM;
        }
        if (localeMatches("th", null, locale)) {
            return CENTER_BANGKOK;
        }
        if (localeMatches("tr", null, locale)) {
            return CENTER_ANKARA;
        }
        if (localeMatches("uk", null, locale)) {
            return CENTER_KYIV;
        }
        if (localeMatches("vi", null, locale)) {
            return CENTER_HANOI;
        }
        // Chinese matches only with CN, HK or TW as country; other "zh" locales reach the default.
        if (localeMatches("zh", "CN", locale)) {
            return CENTER_BEIJING;
        }
        if (localeMatches("zh", "HK", locale)) {
            return CENTER_HONG_KONG;
        }
        if (localeMatches("zh", "TW", locale)) {
            return CENTER_TAIPEI;
        }
        // Reached when no check above matches, so this method never returns null.
        return CENTER_TULSA;
    }

    /**
     * The int zoom from zoomForLocale widens to the builder's float zoom; only target and zoom are
     * set here.
     */
    private static CameraPosition2 buildCamera(LatLng2 latLng2, float f) {
        CameraPositionBuilder cameraPositionBuilder = new CameraPositionBuilder().setTarget(latLng2);
        cameraPositionBuilder.zoom = f;
        return cameraPositionBuilder.build();
    }

    /**
     * A null or empty code is treated as ZZ and skips the table. E.g. "JP" under an en-US default
     * locale gives the Tokyo center at zoom 3, while "" under de-AT gives Vienna at zoom 5.
     */
    public static CameraPosition2 cameraForRegion(String str) {
        CountryCode countryCode = StringUtils2.isNullOrEmpty(str) ? CountryCode.ZZ : CountryCode.fromString(str);
        LatLng2 latLng2 = null;
        // The lookup runs only for a known code that has a table entry, so any other code falls
        // through to the locale-based center below.
        if (!countryCode.equals(CountryCode.ZZ) && REGION_CENTERS.containsKey(countryCode)) {
            latLng2 = REGION_CENTERS.get(countryCode);
        }
        if (latLng2 == null) {
            latLng2 = centerForLocale(Locale.getDefault());
        }
        if (latLng2 == null) {
            latLng2 = CENTER_TULSA;
        }
        // The default locale is read again here for the zoom, separate from the center choice.
        return buildCamera(latLng2, zoomForLocale(Locale.getDefault()));
    }

    // A null language or country matches any value.
    private static boolean localeMatches(String str, String str2, Locale locale) {
        // Language is checked first; a non-null language that fails ends the test without looking
        // at the country.
        if (str != null && !LocaleMatcher.matches(str, locale.getLanguage())) {
            return false;
        }
        // The match needs both the language and the country condition to hold.
        return str2 == null || LocaleMatcher.matches(str2, locale.getCountry());
    }
}
