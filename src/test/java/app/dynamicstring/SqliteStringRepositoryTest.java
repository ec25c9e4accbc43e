package app.dynamicstring;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.didiglobal.dynamicstring.JalneVel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.startup3.InitJobCleanup;
import jalnevel.StringsLoader;

/** The dynamic strings' Room storage, read back as after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SqliteStringRepositoryTest {

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void styledTextComesBackStyledAndPlainTextAsItWasStored() {
        Application app = RuntimeEnvironment.getApplication();
        JalneVel.setLoaderConfig(StringsLoader.HotfixConfig.Factory.create(app)
                .setBuildNumber(12).setChannel("gp").build());
        SpannableString styled = new SpannableString("Tap Go to start");
        styled.setSpan(new StyleSpan(Typeface.BOLD), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Map<String, CharSequence> texts = new HashMap<>();
        texts.put("styled", styled);
        texts.put("plain", "Line one\nA & B");
        new SqliteStringRepository(app).putTexts(Locale.US, texts);

        Map<String, CharSequence> loaded = new SqliteStringRepository(app).getTexts(Locale.US);
        assertEquals("Line one\nA & B", loaded.get("plain").toString());
        Spanned back = (Spanned) loaded.get("styled");
        assertEquals("Tap Go to start", back.toString());
        StyleSpan[] bold = back.getSpans(0, back.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(4, back.getSpanStart(bold[0]));
        assertEquals(6, back.getSpanEnd(bold[0]));
    }

    @Test
    public void aKeyStoredForTwoLanguagesKeepsBoth() {
        Application app = RuntimeEnvironment.getApplication();
        JalneVel.setLoaderConfig(StringsLoader.HotfixConfig.Factory.create(app)
                .setBuildNumber(12).setChannel("gp").build());
        Map<String, CharSequence> english = new HashMap<>();
        english.put("go", "Go");
        Map<String, CharSequence> french = new HashMap<>();
        french.put("go", "Aller");
        SqliteStringRepository repository = new SqliteStringRepository(app);
        repository.putTexts(Locale.US, english);
        repository.putTexts(Locale.FRANCE, french);

        assertEquals("Go", repository.getText(Locale.US, "go").toString());
        assertEquals("Aller", repository.getText(Locale.FRANCE, "go").toString());
    }
}
