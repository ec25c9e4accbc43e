package com.didichuxing.driver.sdk.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The language choice, with the languages of the build (DriverAppConfig through AppInfo2): an
 * exact match, else the first supported tag of the same language (mapped), else the default; a
 * saved language wins and is applied to the contexts that are wrapped.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** A new manager, as at the next start, reading the system language set by the qualifiers. */
    private LanguageManager startWithSystemLanguage(String qualifiers) throws Exception {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Field instance = LanguageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return LanguageManager.getInstance(app);
    }

    @Test
    public void choosesTheExactMatchThenTheSameLanguageThenTheDefault() throws Exception {
        assertEquals("es-CO", startWithSystemLanguage("es-rCO").getLanguageOrDefault());
        assertEquals("es-MX", startWithSystemLanguage("es-rES").getLanguageOrDefault());
        assertEquals("ar-EG", startWithSystemLanguage("ar-rSA").getLanguageOrDefault());
        assertEquals("uk-UA", startWithSystemLanguage("uk").getLanguageOrDefault());
        assertEquals("en-US", startWithSystemLanguage("fr-rFR").getLanguageOrDefault());
        assertEquals(Locale.forLanguageTag("en-US"), LanguageManager.getInstance().getLocale());
    }

    @Test
    public void aChosenLanguageIsSavedAppliedAndKeptAcrossStarts() throws Exception {
        LanguageManager manager = startWithSystemLanguage("es-rCO");
        // On the first run nothing is wrapped until the driver chooses.
        assertTrue(manager.shouldSkipLocalization());
        assertSame(app, manager.wrapContext(app));

        List<Locale> heard = new ArrayList<>();
        manager.addListener(heard::add);
        manager.setLanguage("ja-JP");

        assertEquals("ja-JP", manager.getLanguageOrDefault());
        assertEquals(1, heard.size());
        assertEquals(Locale.forLanguageTag("ja-JP"), heard.get(0));
        assertEquals("ja", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        LanguageManager restarted = startWithSystemLanguage("es-rCO");
        assertFalse(restarted.shouldSkipLocalization());
        assertEquals("ja-JP", restarted.getLanguageOrDefault());
        Context wrapped = restarted.wrapContext(app);
        assertEquals(Locale.forLanguageTag("ja-JP"), wrapped.getResources().getConfiguration().getLocales().get(0));
    }
}
