/*
 * Singleton whose a() compiles and returns a new Pattern from one fixed literal on every call.
 */
package config;

import com.google.android.libraries.navigation.internal.aak.cc_2;

import java.util.regex.Pattern;

public final class PatternProvider implements cc_2 {
    public static final PatternProvider INSTANCE = new PatternProvider();

    @Override
    public final Object a() {
        return Pattern.compile("");
    }
}
