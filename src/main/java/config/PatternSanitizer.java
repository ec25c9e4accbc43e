/*
 * Strips every match of a supplied regex from a String via replaceAll.
 */
package config;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;

import java.util.regex.Pattern;

public final class PatternSanitizer implements ae {
    /**
     * Built by cf_2.a around PatternProvider.INSTANCE and shared by all instances of this class.
     */
    private static final cc_2<Pattern> patternSupplier = cf_2.a(PatternProvider.INSTANCE);

    PatternSanitizer() {
    }

    @Override
    public final Object a(Object obj) {
        String input = (String) obj;
        String sanitized = patternSupplier.a().matcher(input).replaceAll("");
        // Returning input itself when nothing changed hands back the caller's own String object; a
        // non-String argument fails the cast above with ClassCastException.
        if (sanitized.equals(input)) {
            return input;
        }
        return sanitized;
    }
}
